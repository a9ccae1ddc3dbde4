/*
 * Tests the lookup of beneficiary field display rules by country code from the bundled
 * classification file. setupClassificationInfo has to run before findClassification. The lookup
 * returns the same instance for every country in one entry, and a shared default entry for any
 * country not listed.
 */
package za.co.sb.payments.client.beneficiaries.classification;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import org.junit.jupiter.api.Test;

import za.co.sb.payments.beneficiary.country.classification.xml.BeneficiaryCountryClassification;
import za.co.sb.payments.beneficiary.country.classification.xml.DisplayType;

class BeneficiaryCountryClassificationUtilityTest {

    @Test
    void classifiesACountryFromTheBundledFile() {
        BeneficiaryCountryClassificationUtility utility = new BeneficiaryCountryClassificationUtility();
        // Loads the bundled file. The lookups below depend on it being called first.
        utility.setupClassificationInfo();
        BeneficiaryCountryClassification za = utility.findClassification("ZA");
        assertEquals(DisplayType.OPTIONAL, za.getDomestic().getBicDisplay());
        assertEquals(DisplayType.MANDATORY, za.getDomestic().getSortCodeDisplay());
        assertEquals(DisplayType.OPTIONAL_MANDATORY, za.getFxInternational().getIntermediaryDisplay());
        // ZA and NA resolve to the very same object, so they share one entry in the file.
        assertSame(za, utility.findClassification("NA"));
        assertEquals(DisplayType.DISABLED, utility.findClassification("GB").getDomestic().getSortCodeDisplay());
    }

    @Test
    void anUnlistedCountryGetsTheDefaultEntry() {
        BeneficiaryCountryClassificationUtility utility = new BeneficiaryCountryClassificationUtility();
        utility.setupClassificationInfo();
        BeneficiaryCountryClassification other = utility.findClassification("US");
        // The fallback entry lists the single country "default".
        assertEquals(List.of("default"), other.getCountries().getCountry());
        assertEquals(DisplayType.OPTIONAL, other.getFxInternational().getIntermediaryDisplay());
        // A lower-case unlisted code also gets the default, the same instance that "US" got.
        assertSame(other, utility.findClassification("zz"));
    }
}
