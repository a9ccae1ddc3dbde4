// Stand-in for the in-house UI framework: a label showing the text of an i18n key (also in setText).
package za.co.sb.core.client.components.label;

import za.co.sb.core.client.components.utility.UIUtilities;

public class SBI18NLabel extends SBLabel {

    private static final long serialVersionUID = 1L;

    private boolean mandatory;

    public SBI18NLabel() {
        super();
    }

    public SBI18NLabel(String key) {
        super(key);
    }

    /** A mandatory label ends in " *"; alignment is a SwingConstants horizontal alignment. */
    public SBI18NLabel(String key, boolean mandatory, int alignment) {
        super();
        this.mandatory = mandatory;
        setText(key);
        setHorizontalAlignment(alignment);
    }

    /** Shows the text of the key (getText returns that text). */
    @Override
    public void setText(String key) {
        String text = UIUtilities.translate(key);
        super.setText(mandatory && text != null && !text.isEmpty() ? text + " *" : text);
    }

    /** Shows the text of the key with its placeholders filled from params. */
    public void setText(String key, String[] params) {
        super.setText(UIUtilities.translate(key, params));
    }
}
