package za.co.sb.payments.beneficiary.country.classification.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for display_criteria_domestic complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "display_criteria_domestic", propOrder = {"bicDisplay", "sortCodeDisplay"})
public class DisplayCriteriaDomestic {

    // Elements are bic_display then sortCode_display, in that order. Note the mixed-case
    // sortCode_display name, which must match the XML exactly.
    @XmlElement(name = "bic_display", required = true)
    protected DisplayType bicDisplay;
    @XmlElement(name = "sortCode_display", required = true)
    protected DisplayType sortCodeDisplay;

    /**
     * Gets the value of the bicDisplay property.
     *
     * @return possible object is {@link DisplayType }
     *
     */
    public DisplayType getBicDisplay() {
        return bicDisplay;
    }

    /**
     * Sets the value of the bicDisplay property.
     *
     * @param value allowed object is {@link DisplayType }
     *
     */
    public void setBicDisplay(DisplayType value) {
        // Null is stored as given. The required flag is not checked here.
        this.bicDisplay = value;
    }

    /**
     * Gets the value of the sortCodeDisplay property.
     *
     * @return possible object is {@link DisplayType }
     *
     */
    public DisplayType getSortCodeDisplay() {
        return sortCodeDisplay;
    }

    /**
     * Sets the value of the sortCodeDisplay property.
     *
     * @param value allowed object is {@link DisplayType }
     *
     */
    public void setSortCodeDisplay(DisplayType value) {
        this.sortCodeDisplay = value;
    }

}
