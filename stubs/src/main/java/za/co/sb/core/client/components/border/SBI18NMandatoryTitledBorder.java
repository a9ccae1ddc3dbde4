// Stand-in for the in-house UI framework: a translated titled border marked as mandatory (" *").
package za.co.sb.core.client.components.border;

public class SBI18NMandatoryTitledBorder extends SBI18NTitledBorder {

    private static final long serialVersionUID = 1L;

    public SBI18NMandatoryTitledBorder(String titleKey) {
        super(titleKey);
        setTitle(getTitle() + " *");
    }
}
