/*
 * Adds no behavior of its own; both constructors forward to the matching FileUploadOptionsPanel
 * constructor.
 */
package za.co.sb.payments.client.paymenttypes;

public class OTFileUploadOtionsPanel extends FileUploadOptionsPanel {

	private static final long serialVersionUID = -6068844728815778529L;

    public OTFileUploadOtionsPanel() {
        super();
    }
    
    public OTFileUploadOtionsPanel(boolean canEdit) {
        super(canEdit);
    }
}
