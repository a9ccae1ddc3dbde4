package za.co.sb.payments.client.paymenttypes;

import java.util.ArrayList;
import java.util.List;

import za.co.sb.core.client.components.button.SBNavButton;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.components.navigation.SBMessage;
import za.co.sb.core.client.components.navigation.ScreenComponent;
import za.co.sb.payments.to.customerpaymenttypes.CustomerPaymentTypeCRUDTO;

/**
 * Host of the customer payment-type options: the audit, host-to-host and file-upload panels (their
 * OT variants, which add nothing) are loaded with the type from the server (none: add mode), Save
 * validates them and sends the type they write back, Reset restores the loaded state.
 */
public class PaymentTypeOptionsScreen extends SBPanel implements ScreenComponent {

	private static final long serialVersionUID = 1L;

	public static final String FETCH_MODEL = "fetchCustomerPaymentType";
	public static final String SAVE_MODEL = "saveCustomerPaymentType";
	public static final String SAVE = "Save";
	public static final String RESET = "Reset";

	private AuditOptionsPanel auditOptionsPanel = null;
	private HostToHostOptionsPanel hostToHostOptionsPanel = null;
	private FileUploadOptionsPanel fileUploadOptionsPanel = null;
	private CustomerPaymentTypeCRUDTO typeToUpdate = null;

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
	public void initializeAndLayoutComponents() {
		FluentGridBagHelper helper = new FluentGridBagHelper(this);
		helper.anchorNW().fillBoth().weightX(1.0F).weightY(1.0F).add(getAuditOptionsPanel());
		helper.newRow().add(getHostToHostOptionsPanel());
		helper.newRow().add(getFileUploadOptionsPanel());
		SBPanel buttons = new SBPanel();
		buttons.add(new SBNavButton(SAVE, "INIsave"));
		buttons.add(new SBNavButton(RESET, "INIreset"));
		helper.newRow().anchorE().fillNone().weightY(0.0F).add(buttons);
	}

	@Override
	public Object fetchInitializationData() {
		return FlowFactory.getInstance().getFlowController().getTO(FETCH_MODEL, null);
	}

	@Override
	public void setInitializationDataOnScreen(Object data) {
		typeToUpdate = (CustomerPaymentTypeCRUDTO) data;
		resetPanels();
	}

	/** Save goes on only when both radio groups of the host-to-host and file-upload panels are chosen. */
	public boolean validateScreen(String action) {
		if (!SAVE.equals(action)) {
			return true;
		}
		List<SBMessage> messages = new ArrayList<SBMessage>();
		getHostToHostOptionsPanel().validateScreenElements(messages);
		getFileUploadOptionsPanel().validateScreenElements(messages);
		setMessages(messages);
		return messages.isEmpty();
	}

	@Override
	public void notifyAction(String action) {
		if (SAVE.equals(action)) {
			CustomerPaymentTypeCRUDTO crudTo = typeToUpdate != null ? typeToUpdate : new CustomerPaymentTypeCRUDTO();
			getAuditOptionsPanel().enrichCustomerPaymentTypeDetails(crudTo);
			getHostToHostOptionsPanel().enrichCustomerPaymentTypeDetails(crudTo);
			getFileUploadOptionsPanel().enrichCustomerPaymentTypeDetails(crudTo);
			FlowFactory.getInstance().getFlowController().getTO(SAVE_MODEL, crudTo);
			typeToUpdate = crudTo;
		} else if (RESET.equals(action)) {
			resetMessage();
			resetPanels();
		}
	}

	private void resetPanels() {
		getAuditOptionsPanel().reset(typeToUpdate);
		getHostToHostOptionsPanel().reset(typeToUpdate);
		getFileUploadOptionsPanel().reset(typeToUpdate);
	}
}
