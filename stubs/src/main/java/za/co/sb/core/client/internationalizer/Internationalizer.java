// Stand-in for the framework's text look-up: reads payments_i18n.properties; a missing key comes back as itself.
package za.co.sb.core.client.internationalizer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.Properties;

public final class Internationalizer {

    private static final Internationalizer INSTANCE = new Internationalizer();

    private final Properties texts = new Properties();

    private Internationalizer() {
        try (InputStream in = Internationalizer.class.getResourceAsStream("/payments_i18n.properties")) {
            if (in != null) {
                texts.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static Internationalizer getInstance() {
        return INSTANCE;
    }

    public String retrieveValue(String key) {
        return key == null ? null : texts.getProperty(key, key);
    }

    /** The text of key with {0}, {1}, ... replaced by params. */
    public String retrieveValue(String key, String[] params) {
        String text = retrieveValue(key);
        return text == null || params == null || params.length == 0 ? text : MessageFormat.format(text, (Object[]) params);
    }

    /** The text of the key prefix + key. */
    public String retrieveValue(String prefix, String key) {
        return retrieveValue(prefix + key);
    }

    /** A server message: the text of key domain.number, formatted with params. */
    public String retrieveAndFormatMessage(String domain, String number, String... params) {
        return retrieveValue(domain + "." + number, params);
    }

    public String retreiveIssueValue(String domain, String number, String[] params) {
        return retrieveAndFormatMessage(domain, number, params);
    }

    /** The BOP entity status of an action: key PAY_INIentityStatus.<action>. */
    public String retreiveEntityStatus(String action) {
        return retrieveValue("PAY_INIentityStatus." + action);
    }

    /** The BOP status of an action and its authorisation status: key PAY_INIauthorisationStatus.<action>.<status>. */
    public String retreiveAuthorisationStatus(String action, String authorisationStatus) {
        return retrieveValue("PAY_INIauthorisationStatus." + action + "." + authorisationStatus);
    }
}
