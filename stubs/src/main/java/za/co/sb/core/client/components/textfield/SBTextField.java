// Stand-in for the in-house UI framework: a text field with an error state and an optional length limit.
package za.co.sb.core.client.components.textfield;

import java.util.function.Predicate;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;

import za.co.sb.core.client.components.utility.ErrorState;

/** In error the field has a red border and the translated message as tooltip until resetError. */
public class SBTextField extends JTextField {

    private static final long serialVersionUID = 1L;

    private final ErrorState errorState = new ErrorState(this);

    public SBTextField() {
        super();
    }

    /** name is the component name. */
    public SBTextField(String name) {
        super();
        setName(name);
    }

    public SBTextField(int columns) {
        super(columns);
    }

    public void setMaxLength(int maxLength) {
        setInputFilter(text -> text.length() <= maxLength);
    }

    /** Refuses typing or pasting that would leave text the test rejects. */
    protected void setInputFilter(Predicate<String> accepts) {
        ((AbstractDocument) getDocument()).setDocumentFilter(new TextInputFilter(accepts));
    }

    public void setInError(String key) {
        setInError(key, null);
    }

    public void setInError(String key, String[] params) {
        errorState.setInError(key, params);
    }

    public void resetError() {
        errorState.reset();
    }
}
