package za.co.sb.payments.beneficiary.country.classification.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for display_criteria_fx_international complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "display_criteria_fx_international", propOrder = {"bicDisplay", "sortCodeDisplay",
        "intermediaryDisplay"})
public class DisplayCriteriaFxInternational {

    // This class repeats the bic_display and sortCode_display elements of DisplayCriteriaDomestic
    // rather than extending it, so a change to either shared element must be made in both classes.
    @XmlElement(name = "bic_display", required = true)
    protected DisplayType bicDisplay;
    @XmlElement(name = "sortCode_display", required = true)
    protected DisplayType sortCodeDisplay;
    // intermediary_display comes last, after bic_display and sortCode_display, per propOrder.
    @XmlElement(name = "intermediary_display", required = true)
    protected DisplayType intermediaryDisplay;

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

    /**
     * Gets the value of the intermediaryDisplay property.
     *
     * @return possible object is {@link DisplayType }
     *
     */
    public DisplayType getIntermediaryDisplay() {
        return intermediaryDisplay;
    }

    /**
     * Sets the value of the intermediaryDisplay property.
     *
     * @param value allowed object is {@link DisplayType }
     *
     */
    public void setIntermediaryDisplay(DisplayType value) {
        // Null is stored as given. The required flag is not checked here.
        this.intermediaryDisplay = value;
    }

}
