// Stand-in for the framework's regex helper: escapes text so a regular expression matches it literally.
package za.co.sb.core.client.utils.regex;

public final class RegexUtility {
    private static final String META = "\\.[]{}()*+?^$|";

    private RegexUtility() {
    }

    /** Puts a backslash before each regex metacharacter (spaces stay as they are); null stays null. */
    public static String quoteReplacement(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder quoted = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            if (META.indexOf(c) >= 0) {
                quoted.append('\\');
            }
            quoted.append(c);
        }
        return quoted.toString();
    }
}
