package za.co.sb.payments.beneficiary.country.classification.xml;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface in this package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and
 * classes representing the binding of schema type definitions, element declarations and model groups. Factory methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for this package.
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link DisplayCriteriaFxInternational }
     *
     */
    public DisplayCriteriaFxInternational createDisplayCriteriaFxInternational() {
        // Registry JAXB uses for this package. Each create method returns a fresh empty instance.
        // List properties stay null until their getter first creates them.
        return new DisplayCriteriaFxInternational();
    }

    /**
     * Create an instance of {@link DisplayCriteriaDomestic }
     *
     */
    public DisplayCriteriaDomestic createDisplayCriteriaDomestic() {
        return new DisplayCriteriaDomestic();
    }

    /**
     * Create an instance of {@link Countries }
     *
     */
    public Countries createCountries() {
        return new Countries();
    }

    /**
     * Create an instance of {@link BeneficiaryCountryClassifications }
     *
     */
    public BeneficiaryCountryClassifications createBeneficiaryCountryClassifications() {
        // Factory for the root element that holds the list of classifications.
        return new BeneficiaryCountryClassifications();
    }

    /**
     * Create an instance of {@link BeneficiaryCountryClassification }
     *
     */
    public BeneficiaryCountryClassification createBeneficiaryCountryClassification() {
        return new BeneficiaryCountryClassification();
    }

}
