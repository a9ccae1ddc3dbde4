// Stand-in for the in-house UI framework: From/To amount fields with a range check.
package za.co.sb.core.client.components.containers;

import java.math.BigDecimal;

import za.co.sb.core.client.components.label.SBI18NLabel;
import za.co.sb.core.client.components.navigation.SBMessage;
import za.co.sb.core.client.components.textfield.SBAmountFormattedField;
import za.co.sb.core.client.components.utility.UIUtilities;

public class NumberRangePanel extends SBPanel {

    private static final long serialVersionUID = 1L;
    private static final String ERR_AMOUNT = "gERRinvalidAmount";
    private static final String ERR_RANGE = "gERRinvalidAmountRange";

    private final SBAmountFormattedField fromField = new SBAmountFormattedField(13, 0, 2, 0);
    private final SBAmountFormattedField toField = new SBAmountFormattedField(13, 0, 2, 0);

    public NumberRangePanel() {
        fromField.setColumns(8);
        toField.setColumns(8);
        add(new SBI18NLabel("INIfrom"));
        add(fromField);
        add(new SBI18NLabel("INIto"));
        add(toField);
    }

    /** The from amount as plain decimal text, or null when blank. */
    public String getFromAmount() {
        return textOf(fromField);
    }

    public String getToAmount() {
        return textOf(toField);
    }

    /** An error message (and marked fields) for an amount that is not a number or from > to; else null. */
    public SBMessage validateRange() {
        fromField.resetError();
        toField.resetError();
        SBMessage message = checkAmount(fromField, "INIfrom");
        if (message == null) {
            message = checkAmount(toField, "INIto");
        }
        if (message == null && getFromAmount() != null && getToAmount() != null
                && new BigDecimal(getFromAmount()).compareTo(new BigDecimal(getToAmount())) > 0) {
            fromField.setInError(ERR_RANGE);
            toField.setInError(ERR_RANGE);
            message = new SBMessage(0, ERR_RANGE);
        }
        return message;
    }

    @Override
    public void reset() {
        fromField.setText("");
        toField.setText("");
        fromField.resetError();
        toField.resetError();
    }

    private SBMessage checkAmount(SBAmountFormattedField field, String nameKey) {
        String text = textOf(field);
        try {
            if (text != null) {
                new BigDecimal(text);
            }
            return null;
        } catch (NumberFormatException e) {
            String[] params = { UIUtilities.translate(nameKey) };
            field.setInError(ERR_AMOUNT, params);
            return new SBMessage(0, ERR_AMOUNT, params);
        }
    }

    private static String textOf(SBAmountFormattedField field) {
        String text = field.getText().trim();
        return text.isEmpty() ? null : text;
    }
}
