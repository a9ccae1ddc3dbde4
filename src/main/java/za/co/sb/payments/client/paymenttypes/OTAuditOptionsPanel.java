/*
 * Passes the edit flag straight to AuditOptionsPanel and adds nothing else.
 */
package za.co.sb.payments.client.paymenttypes;

public class OTAuditOptionsPanel extends AuditOptionsPanel {

	private static final long serialVersionUID = -3510577659565002047L;
	
	public OTAuditOptionsPanel(boolean isCanEdit){
		super(isCanEdit);
	
	}
}
