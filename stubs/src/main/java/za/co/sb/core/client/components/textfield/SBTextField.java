// Stand-in for the in-house UI framework: a text field with an error state and an optional length limit.
package za.co.sb.core.client.components.textfield;

import java.awt.Color;
import java.util.function.Predicate;

import javax.swing.BorderFactory;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.text.AbstractDocument;

import za.co.sb.core.client.components.utility.UIUtilities;

/** In error the field has a red border and the translated message as tooltip until resetError. */
public class SBTextField extends JTextField {

    private static final long serialVersionUID = 1L;

    private boolean inError;
    private Border normalBorder;
    private String normalToolTip;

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
        if (!inError) {
            normalBorder = getBorder();
            normalToolTip = getToolTipText();
            inError = true;
        }
        setBorder(BorderFactory.createLineBorder(Color.RED, 2));
        setToolTipText(UIUtilities.translate(key, params));
    }

    public void resetError() {
        if (inError) {
            setBorder(normalBorder);
            setToolTipText(normalToolTip);
            inError = false;
        }
    }
}
