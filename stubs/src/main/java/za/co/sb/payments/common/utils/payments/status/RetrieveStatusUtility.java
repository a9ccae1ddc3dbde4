// Stand-in for the payments status look-up: turns a status code into its display text through the texts file.
package za.co.sb.payments.common.utils.payments.status;

import za.co.sb.core.client.internationalizer.Internationalizer;

/**
 * The text of code C in status mapping M is the text of key "PAY_INI" + M + "." + C, e.g.
 * "PAY_INIcvainstructionstatus.S". Lookups give null when the texts file has no such key.
 */
public final class RetrieveStatusUtility {

    private static final String PREFIX = "PAY_INI";

    private RetrieveStatusUtility() {
    }

    public static String retrieveTransactionStatus(String mappingId, String code) {
        return lookUp(mappingId, code);
    }

    public static String retrieveInstructionStatus(String mappingId, String code) {
        return lookUp(mappingId, code);
    }

    public static String retrieveInstructionGroupStatus(String mappingId, String code) {
        return lookUp(mappingId, code);
    }

    /** The interchange status filter needs a name for every code, so an unknown code is shown as itself. */
    public static String retrieveInterchangeStatus(String mappingName, String physicalCode) {
        String text = lookUp(mappingName, physicalCode);
        return text == null ? physicalCode : text;
    }

    private static String lookUp(String mapping, String code) {
        if (mapping == null || code == null) {
            return null;
        }
        String key = PREFIX + mapping + "." + code;
        String text = Internationalizer.getInstance().retrieveValue(key);
        return text == null || text.equals(key) ? null : text;
    }
}
