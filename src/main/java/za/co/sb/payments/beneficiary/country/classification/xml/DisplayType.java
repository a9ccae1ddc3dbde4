/*
 * Maps each allowed display_type XML string to a constant. JAXB binds through the XmlEnumValue
 * strings, and value and fromValue convert between constant and string.
 */
package za.co.sb.payments.beneficiary.country.classification.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for display_type.
 *
 * <p>
 * Allowed values: Mandatory, Optional, Optional_Mandatory, Disabled.
 *
 */
@XmlType(name = "display_type")
@XmlEnum
public enum DisplayType {

    @XmlEnumValue("Mandatory")
    MANDATORY("Mandatory"), @XmlEnumValue("Optional")
    OPTIONAL("Optional"), @XmlEnumValue("Optional_Mandatory")
    OPTIONAL_MANDATORY("Optional_Mandatory"), @XmlEnumValue("Disabled")
    DISABLED("Disabled");
    private final String value;

    DisplayType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear, case-sensitive search over the constants: "Optional" returns OPTIONAL, while
     * "optional" or null matches none and throws IllegalArgumentException.
     */
    public static DisplayType fromValue(String v) {
        for (DisplayType c : DisplayType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
