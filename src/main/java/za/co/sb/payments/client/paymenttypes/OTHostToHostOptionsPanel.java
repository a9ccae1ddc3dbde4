/*
 * Adds nothing to HostToHostOptionsPanel; its no-argument constructor leaves canEdit false.
 */
package za.co.sb.payments.client.paymenttypes;

public class OTHostToHostOptionsPanel extends HostToHostOptionsPanel {

	private static final long serialVersionUID = 7406219440952683776L;
	
	public OTHostToHostOptionsPanel(){
		super();
	}
	
	
	public OTHostToHostOptionsPanel(boolean canEdit) {
		super(canEdit);
	}
}
