// Stand-in for the framework's screen message: a level (0 error, 1 info, 2 warning, -1 success) and an i18n key.
package za.co.sb.core.client.components.navigation;

import za.co.sb.core.client.internationalizer.Internationalizer;

public class SBMessage {

    private final int level;
    private final String key;
    private final String[] params;
    private final String text;
    private final String domain;

    public SBMessage(int level, String key) {
        this(level, key, null, null, null, null);
    }

    public SBMessage(int level, String key, String[] params) {
        this(level, key, null, null, params, null);
    }

    /** A server issue: the text of domain.code where the texts have it, otherwise the server's message. */
    public SBMessage(int level, String code, String message, String domain, String[] params, String constraint) {
        this.level = level;
        this.key = code;
        this.params = params;
        this.text = message;
        this.domain = domain;
    }

    public int getLevel() {
        return level;
    }

    /** The translated text with its parameters filled in. */
    public String getMessage() {
        if (key == null) {
            return text;
        }
        String lookup = domain == null ? key : domain + "." + key;
        String found = Internationalizer.getInstance().retrieveValue(lookup, params);
        return text != null && lookup.equals(found) ? text : found;
    }
}
