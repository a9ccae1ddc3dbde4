package za.co.sb.payments.beneficiary.country.classification.xml;

import java.util.ArrayList;
import java.util.List;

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
@XmlType(name = "", propOrder = {"beneficiaryCountryClassification"})
@XmlRootElement(name = "beneficiary_country_classifications")
public class BeneficiaryCountryClassifications {

    // Each repeated beneficiary_country_classification element becomes one list entry, in document
    // order.
    @XmlElement(name = "beneficiary_country_classification", required = true)
    protected List<BeneficiaryCountryClassification> beneficiaryCountryClassification;

    /**
     * Gets the value of the beneficiaryCountryClassification property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the beneficiaryCountryClassification property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getBeneficiaryCountryClassification().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link BeneficiaryCountryClassification }
     *
     *
     */
    public List<BeneficiaryCountryClassification> getBeneficiaryCountryClassification() {
        // The list is created on first access, so this never returns null, even when the document
        // had no entries. Add or remove through the returned list, since there is no setter.
        if (beneficiaryCountryClassification == null) {
            beneficiaryCountryClassification = new ArrayList<BeneficiaryCountryClassification>();
        }
        return this.beneficiaryCountryClassification;
    }

}
