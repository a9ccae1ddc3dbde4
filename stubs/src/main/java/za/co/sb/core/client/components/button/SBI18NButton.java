// Stand-in for the in-house UI framework: a button whose setText takes an i18n key.
package za.co.sb.core.client.components.button;

import java.awt.Dimension;

import za.co.sb.core.client.components.utility.UIUtilities;

public class SBI18NButton extends SBButton {

    private static final long serialVersionUID = 1L;

    public SBI18NButton() {
        super();
    }

    public SBI18NButton(String key) {
        super();
        setText(key);
    }

    /** A button of fixed preferred size width x height. */
    public SBI18NButton(String key, int width, int height) {
        this(key);
        setPreferredSize(new Dimension(width, height));
    }

    /** Shows the text of the key. */
    @Override
    public void setText(String key) {
        super.setText(UIUtilities.translate(key));
    }
}
