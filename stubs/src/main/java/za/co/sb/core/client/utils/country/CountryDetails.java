// Stand-in for the framework's country directory: names countries by ISO code through java.util.Locale.
package za.co.sb.core.client.utils.country;

import java.util.Locale;

public final class CountryDetails {
    private static final CountryDetails INSTANCE = new CountryDetails();

    private CountryDetails() {
    }

    public static CountryDetails getInstance() {
        return INSTANCE;
    }

    /** The country of a two-letter code; a code Locale does not know is named by the code itself. */
    public Country getCountry(String code) {
        String key = code == null ? "" : code.trim().toUpperCase(Locale.ROOT);
        return new Country(new Locale("", key).getDisplayCountry(Locale.ENGLISH));
    }
}
