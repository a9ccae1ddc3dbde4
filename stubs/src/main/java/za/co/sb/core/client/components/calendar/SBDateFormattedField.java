// Stand-in for the in-house UI framework: a text field for a dd/MM/yyyy date.
package za.co.sb.core.client.components.calendar;

import za.co.sb.core.client.components.textfield.SBTextField;

public class SBDateFormattedField extends SBTextField {

    private static final long serialVersionUID = 1L;

    /** How a date read from the field is taken: as typed, at start of day or at end of day. */
    public enum DateType {
        DATE, FROM_DATE, TO_DATE
    }

    public SBDateFormattedField() {
        super(10);
        setInputFilter(text -> text.matches("[\\d/ ]{0,10}"));
    }

    /** True when no date is entered (only blanks and slashes). */
    public boolean checkIfNull() {
        return getText().replace("/", "").trim().isEmpty();
    }
}
