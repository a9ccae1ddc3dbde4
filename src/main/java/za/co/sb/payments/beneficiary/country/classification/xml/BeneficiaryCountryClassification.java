package za.co.sb.payments.beneficiary.country.classification.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"countries", "domestic", "fxInternational"})
@XmlRootElement(name = "beneficiary_country_classification")
public class BeneficiaryCountryClassification {

    // Root element beneficiary_country_classification. Children are written in propOrder:
    // countries, domestic, fx_International. Field access means JAXB reads and writes the fields
    // directly, not through these accessors.
    @XmlElement(required = true)
    protected Countries countries;
    @XmlElement(required = true)
    protected DisplayCriteriaDomestic domestic;
    // The element name is fx_International with a capital I. Renaming the field leaves the XML
    // name unchanged.
    @XmlElement(name = "fx_International", required = true)
    protected DisplayCriteriaFxInternational fxInternational;

    /**
     * Gets the value of the countries property.
     *
     * @return possible object is {@link Countries }
     *
     */
    public Countries getCountries() {
        return countries;
    }

    /**
     * Sets the value of the countries property.
     *
     * @param value allowed object is {@link Countries }
     *
     */
    public void setCountries(Countries value) {
        // Null is stored as given. The required flag is not checked by this setter.
        this.countries = value;
    }

    /**
     * Gets the value of the domestic property.
     *
     * @return possible object is {@link DisplayCriteriaDomestic }
     *
     */
    public DisplayCriteriaDomestic getDomestic() {
        return domestic;
    }

    /**
     * Sets the value of the domestic property.
     *
     * @param value allowed object is {@link DisplayCriteriaDomestic }
     *
     */
    public void setDomestic(DisplayCriteriaDomestic value) {
        this.domestic = value;
    }

    /**
     * Gets the value of the fxInternational property.
     *
     * @return possible object is {@link DisplayCriteriaFxInternational }
     *
     */
    public DisplayCriteriaFxInternational getFxInternational() {
        return fxInternational;
    }

    /**
     * Sets the value of the fxInternational property.
     *
     * @param value allowed object is {@link DisplayCriteriaFxInternational }
     *
     */
    public void setFxInternational(DisplayCriteriaFxInternational value) {
        this.fxInternational = value;
    }

}
