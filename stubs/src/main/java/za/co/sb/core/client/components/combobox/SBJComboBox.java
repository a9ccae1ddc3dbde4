// Stand-in for the in-house UI framework: a combo box with an error state.
package za.co.sb.core.client.components.combobox;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.border.Border;

import za.co.sb.core.client.components.utility.UIUtilities;

/** Raw, as callers fill it with Strings and item objects alike. */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class SBJComboBox extends JComboBox {

    private static final long serialVersionUID = 1L;

    private boolean inError;
    private Border normalBorder;
    private String normalToolTip;

    public SBJComboBox() {
        super();
    }

    public SBJComboBox(ComboBoxModel model) {
        super(model);
    }

    /** lightWeightPopup chooses a lightweight (true) or heavyweight popup list. */
    public SBJComboBox(boolean lightWeightPopup) {
        super();
        setLightWeightPopupEnabled(lightWeightPopup);
    }

    /** Red border and the translated message as tooltip until resetError. */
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
