// Stand-in for the in-house UI framework: a check box labelled with the text of an i18n key.
package za.co.sb.core.client.components.checkbox;

import za.co.sb.core.client.components.utility.UIUtilities;

public class SBI18NCheckbox extends SBCheckbox {

    private static final long serialVersionUID = 1L;

    public SBI18NCheckbox(String key) {
        super(UIUtilities.translate(key));
    }
}
