// Stand-in for the in-house UI framework: a combo box model holding the texts of i18n keys, in order.
package za.co.sb.core.client.components.combobox;

import javax.swing.DefaultComboBoxModel;

import za.co.sb.core.client.components.utility.UIUtilities;

public class SBI18NComboBoxModel extends DefaultComboBoxModel<String> {

    private static final long serialVersionUID = 1L;

    public SBI18NComboBoxModel(String[] keys) {
        for (String key : keys) {
            addElement(UIUtilities.translate(key));
        }
    }
}
