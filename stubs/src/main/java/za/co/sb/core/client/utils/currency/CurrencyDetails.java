// Stand-in for the framework's currency formatter: amounts with thousands separators and two decimals.
package za.co.sb.core.client.utils.currency;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class CurrencyDetails {
    private static final CurrencyDetails INSTANCE = new CurrencyDetails();

    private CurrencyDetails() {
    }

    public static CurrencyDetails getInstance() {
        return INSTANCE;
    }

    /** "1234.5" gives "1,234.50"; null or text that is no number gives null. */
    public String getformattedAmount(String amount) {
        if (amount == null) {
            return null;
        }
        try {
            DecimalFormat format = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
            format.setRoundingMode(RoundingMode.HALF_UP);
            return format.format(new BigDecimal(amount.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
