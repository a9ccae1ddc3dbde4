// Stand-in for the in-house UI framework: a combo box with an error state.
package za.co.sb.core.client.components.combobox;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

import za.co.sb.core.client.components.utility.ErrorState;

/** Raw, as callers fill it with Strings and item objects alike. */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class SBJComboBox extends JComboBox {

    private static final long serialVersionUID = 1L;

    private final ErrorState errorState = new ErrorState(this);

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
        errorState.setInError(key, params);
    }

    public void resetError() {
        errorState.reset();
    }
}
