// Stand-in for the in-house UI framework: the error state of a field (red border, message as tooltip).
package za.co.sb.core.client.components.utility;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;

/** Keeps the field's own border and tooltip while it is in error, and gives them back on reset. */
public class ErrorState {

    private final JComponent field;
    private boolean inError;
    private Border normalBorder;
    private String normalToolTip;

    public ErrorState(JComponent field) {
        this.field = field;
    }

    /** Red border and the translated message as tooltip until reset. */
    public void setInError(String key, String[] params) {
        if (!inError) {
            normalBorder = field.getBorder();
            normalToolTip = field.getToolTipText();
            inError = true;
        }
        field.setBorder(BorderFactory.createLineBorder(Color.RED, 2));
        field.setToolTipText(UIUtilities.translate(key, params));
    }

    public void reset() {
        if (inError) {
            field.setBorder(normalBorder);
            field.setToolTipText(normalToolTip);
            inError = false;
        }
    }
}
