/*
 * Plugs three lazily built option panels (audit, host-to-host and file upload) into the Save and
 * Reset flow of TypeOptionsScreen, under the customer payment-type fetch and save model names. The
 * base class calls getOptionPanels for layout, resetPanels when data arrives or Reset fires, and
 * enrich just before Save sends the type. Every one of these goes through the lazy getters, so all
 * three steps work on the same panel instances. validateScreen decides whether Save goes on,
 * collecting the messages of the host-to-host and file-upload panels into the message bar.
 */
package za.co.sb.payments.client.paymenttypes;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import za.co.sb.core.client.components.navigation.SBMessage;
import za.co.sb.payments.to.customerpaymenttypes.CustomerPaymentTypeCRUDTO;

/**
 * Host of the customer payment-type options: the audit, host-to-host and file-upload panels (their
 * OT variants, which add nothing) are loaded with the type from the server (none: add mode), Save
 * validates them and sends the type they write back, Reset restores the loaded state.
 */
public class PaymentTypeOptionsScreen extends TypeOptionsScreen<CustomerPaymentTypeCRUDTO> {

	private static final long serialVersionUID = 1L;

	/**
	 * Flow-controller model names handed to the base class: FETCH_MODEL loads the type when the
	 * screen opens, SAVE_MODEL sends it on Save.
	 */
	public static final String FETCH_MODEL = "fetchCustomerPaymentType";
	public static final String SAVE_MODEL = "saveCustomerPaymentType";

	/**
	 * Each panel is created on the first call to its getter and then reused, so the choices made
	 * in the laid-out panel are the ones enrich later reads.
	 */
	private AuditOptionsPanel auditOptionsPanel = null;
	private HostToHostOptionsPanel hostToHostOptionsPanel = null;
	private FileUploadOptionsPanel fileUploadOptionsPanel = null;

	public PaymentTypeOptionsScreen() {
		super(FETCH_MODEL, SAVE_MODEL);
	}

	public AuditOptionsPanel getAuditOptionsPanel() {
		if (auditOptionsPanel == null) {
			auditOptionsPanel = new OTAuditOptionsPanel(true);
		}
		return auditOptionsPanel;
	}

	public HostToHostOptionsPanel getHostToHostOptionsPanel() {
		if (hostToHostOptionsPanel == null) {
			hostToHostOptionsPanel = new OTHostToHostOptionsPanel(true);
		}
		return hostToHostOptionsPanel;
	}

	public FileUploadOptionsPanel getFileUploadOptionsPanel() {
		if (fileUploadOptionsPanel == null) {
			fileUploadOptionsPanel = new OTFileUploadOtionsPanel(true);
		}
		return fileUploadOptionsPanel;
	}

	@Override
	protected Component[] getOptionPanels() {
		return new Component[] {getAuditOptionsPanel(), getHostToHostOptionsPanel(), getFileUploadOptionsPanel()};
	}

	@Override
	protected CustomerPaymentTypeCRUDTO newType() {
		return new CustomerPaymentTypeCRUDTO();
	}

	/** Save goes on only when both radio groups of the host-to-host and file-upload panels are chosen. */
	public boolean validateScreen(String action) {
		// Only Save is checked; Reset and any other action pass without validation.
		if (!SAVE.equals(action)) {
			return true;
		}
		// Both panels add to one list, so the errors of both are shown together rather than
		// stopping at the first panel.
		List<SBMessage> messages = new ArrayList<SBMessage>();
		getHostToHostOptionsPanel().validateScreenElements(messages);
		getFileUploadOptionsPanel().validateScreenElements(messages);
		setMessages(messages);
		// An empty list means neither panel objected, and Save may go on.
		return messages.isEmpty();
	}

	/** Reset also clears the message bar. */
	@Override
	public void notifyAction(String action) {
		// The message bar is cleared before the base class resets the panels to the loaded type.
		if (RESET.equals(action)) {
			resetMessage();
		}
		super.notifyAction(action);
	}

	@Override
	protected void enrich(CustomerPaymentTypeCRUDTO crudTo) {
		// All three panels write their fields into the same transfer object, in this order, before
		// the base class sends it.
		getAuditOptionsPanel().enrichCustomerPaymentTypeDetails(crudTo);
		getHostToHostOptionsPanel().enrichCustomerPaymentTypeDetails(crudTo);
		getFileUploadOptionsPanel().enrichCustomerPaymentTypeDetails(crudTo);
	}

	@Override
	protected void resetPanels(CustomerPaymentTypeCRUDTO type) {
		// The type is null in add mode, and each panel then receives null.
		getAuditOptionsPanel().reset(type);
		getHostToHostOptionsPanel().reset(type);
		getFileUploadOptionsPanel().reset(type);
	}
}
