/*
 * Loads country classification entries from the classpath resource
 * beneficiary_country_classification.xml with JAXB and looks up the entry for a country code.
 * setupClassificationInfo fills the shared classifications field, and findClassification then
 * scans its entries in document order.
 */
package za.co.sb.payments.client.beneficiaries.classification;

import java.io.InputStream;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import za.co.sb.payments.beneficiary.country.classification.xml.BeneficiaryCountryClassification;
import za.co.sb.payments.beneficiary.country.classification.xml.BeneficiaryCountryClassifications;
import za.co.sb.platform.common.utils.StreamUtils;

public class BeneficiaryCountryClassificationUtility {
    private static final Logger log = Logger.getLogger(BeneficiaryCountryClassificationUtility.class.getName());

    private BeneficiaryCountryClassifications classifications = null;

    /**
     * Must be called before findClassification. If unmarshalling fails, only a warning is logged
     * and classifications stays null, so findClassification returns null.
     */
    public void setupClassificationInfo(){
        InputStream inputStream = null;
        try {
            JAXBContext jaxbContext = JAXBContext.newInstance(
                    "za.co.sb.payments.beneficiary.country.classification.xml");
            Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
            // The resource is read through the current thread's context class loader, so it must
            // be visible on that loader's classpath.
            inputStream = Thread.currentThread().getContextClassLoader().getResourceAsStream("beneficiary_country_classification.xml");
            classifications = (BeneficiaryCountryClassifications) unmarshaller.unmarshal(inputStream);
        } catch (JAXBException e) {
            log.warning("JAXBException occurred in BeneficiaryCountryClassificationUtility.setupClassificationInfo()" + e.getMessage());
        } finally {
            // Closing in finally releases the stream whether unmarshalling succeeded or failed.
            StreamUtils.close(inputStream);
        }
    }


    /**
     * Returns the first entry whose country list holds countryCode. If none does, it returns the
     * last entry whose list holds "default", or null when there is neither. For example, with
     * entries [ZA, NA] then [default], code ZA gives the first entry and code US gives the second.
     */
    public BeneficiaryCountryClassification findClassification(String countryCode){
    BeneficiaryCountryClassification default_class = null;
        if (classifications == null) {
            return null;
        }
        for (BeneficiaryCountryClassification co_class : classifications.getBeneficiaryCountryClassification()) {
            List<String>  countryList = co_class.getCountries().getCountry();
            // Because of the continue, an entry listing "default" is never returned as a direct
            // match, even if it also lists countryCode.
            if(countryList.contains("default")){
                default_class = co_class;
                continue;
            }
            if(countryList.contains(countryCode)){
                return co_class;
            }
        }
        return default_class;
    }
}
