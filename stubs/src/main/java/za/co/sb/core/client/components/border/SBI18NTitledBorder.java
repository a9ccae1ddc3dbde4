// Stand-in for the in-house UI framework: a titled border whose title is the text of an i18n key.
package za.co.sb.core.client.components.border;

import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import za.co.sb.core.client.components.utility.UIUtilities;

public class SBI18NTitledBorder extends TitledBorder {

    private static final long serialVersionUID = 1L;

    public SBI18NTitledBorder(String titleKey) {
        super(UIUtilities.translate(titleKey));
    }

    public SBI18NTitledBorder(Border border, String titleKey) {
        super(border, UIUtilities.translate(titleKey));
    }
}
