// Stand-in for the framework's country entry: the English name of a country.
package za.co.sb.core.client.utils.country;

public class Country {
    private final String countryName;

    public Country(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryName() {
        return countryName;
    }
}
