// Stand-in for the in-house UI framework: a plain-text label.
package za.co.sb.core.client.components.label;

import javax.swing.JLabel;

public class SBLabel extends JLabel {

    private static final long serialVersionUID = 1L;

    public SBLabel() {
        super();
    }

    public SBLabel(String text) {
        super(text);
    }
}
