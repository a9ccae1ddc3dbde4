// Stand-in for the in-house UI framework: a button labelled with the text of an i18n key.
package za.co.sb.core.client.components.button;

import javax.swing.JButton;

import za.co.sb.core.client.components.utility.UIUtilities;

public class SBButton extends JButton {

    private static final long serialVersionUID = 1L;

    public SBButton() {
        super();
    }

    public SBButton(String key) {
        super(UIUtilities.translate(key));
    }
}
