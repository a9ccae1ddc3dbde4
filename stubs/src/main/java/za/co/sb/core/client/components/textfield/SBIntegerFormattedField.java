// Stand-in for the in-house UI framework: a text field that takes digits only, up to a maximum length.
package za.co.sb.core.client.components.textfield;

public class SBIntegerFormattedField extends SBTextField {

    private static final long serialVersionUID = 1L;

    public SBIntegerFormattedField(int maxLength) {
        super();
        setInputFilter(text -> text.matches("\\d{0," + maxLength + "}"));
    }
}
