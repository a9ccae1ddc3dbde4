// Stand-in for the in-house UI framework: a check box with plain text.
package za.co.sb.core.client.components.checkbox;

import javax.swing.JCheckBox;

public class SBCheckbox extends JCheckBox {

    private static final long serialVersionUID = 1L;

    public SBCheckbox() {
        super();
    }

    public SBCheckbox(String text) {
        super(text);
    }
}
