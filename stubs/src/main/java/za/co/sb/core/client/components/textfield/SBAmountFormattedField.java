// Stand-in for the in-house UI framework: an amount field holding plain decimal text such as 1234.50.
package za.co.sb.core.client.components.textfield;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import org.apache.commons.lang.StringUtils;

/**
 * Input is limited to maxIntegerDigits digits, optionally followed by a point and up to
 * maxFractionDigits digits (no sign, no grouping). On leaving a non-empty field its text is padded
 * with zeros to the minimum digit counts.
 */
public class SBAmountFormattedField extends SBTextField {

    private static final long serialVersionUID = 1L;

    public SBAmountFormattedField(int maxIntegerDigits, int minIntegerDigits, int maxFractionDigits, int minFractionDigits) {
        super();
        setInputFilter(text -> text.matches("\\d{0," + maxIntegerDigits + "}(\\.\\d{0," + maxFractionDigits + "})?"));
        addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent event) {
                String text = getText();
                if (text.isEmpty()) {
                    return;
                }
                String[] parts = text.split("\\.", -1);
                String padded = StringUtils.leftPad(parts[0], minIntegerDigits, '0');
                if (parts.length > 1 || minFractionDigits > 0) {
                    padded += "." + StringUtils.rightPad(parts.length > 1 ? parts[1] : "", minFractionDigits, '0');
                }
                if (!padded.equals(text)) {
                    setText(padded);
                }
            }
        });
    }
}
