/*
 * Maps a debtor authentication code to an origination type name. getTypeName returns the name of
 * the first constant whose code set contains the value, in declaration order. An unmatched value,
 * including null, falls back to "DebiCheck". For example "0998" gives "AEDO", and an unlisted code
 * gives "DebiCheck".
 */
package za.co.sb.payments.common.client.authenticatedmandates;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public enum OriginationType {

    NAEDO("NAEDO", "0999"),
    AEDO("AEDO", "0998"),
    DEBICHECK("DebiCheck", "0226", "0227", "0228", "0229", "0230");

    private Set<String> debtorAuthRequired;
    private String  type;

    OriginationType(String type, String... debtorAuthCodes) {
        this.type = type;
        this.debtorAuthRequired = new HashSet<String>( Arrays.asList(debtorAuthCodes));
    }

    public Set<String> getDebtorAuthRequired() {
        return debtorAuthRequired;
    }

    public String getType() {
        return type;
    }

    public static String getTypeName(String value) {
        for (OriginationType type: values()) {
            if (type.getDebtorAuthRequired().contains(value)) {
                return type.getType();
            }
        }
        return DEBICHECK.getType();
    }
}
