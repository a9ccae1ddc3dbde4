// Stand-in for the in-house UI framework: a radio button labelled with the text of an i18n key.
package za.co.sb.core.client.components.button;

import javax.swing.JRadioButton;

import za.co.sb.core.client.components.utility.UIUtilities;

public class SBI18NRadioButton extends JRadioButton {

    private static final long serialVersionUID = 1L;

    public SBI18NRadioButton(String key) {
        super(UIUtilities.translate(key));
    }

    public SBI18NRadioButton(String key, boolean selected) {
        super(UIUtilities.translate(key), selected);
    }
}
