package za.co.sb.payments.client.docsighting.view;

import za.co.sb.core.client.components.button.SBI18NRadioButton;
import za.co.sb.core.client.components.button.SBNavButton;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.components.navigation.ScreenComponent;
import za.co.sb.payments.to.customerpaymenttypes.PaymentTypeCRUDTO;

/**
 * Host of the doc-sighting tab: the tab is reset to the payment type from the server (none: all
 * full), Save writes each full/partial choice back as "FULL" or "PARTIAL" and sends the type, Reset
 * restores the loaded state.
 */
public class DocSightingScreen extends SBPanel implements ScreenComponent {

	private static final long serialVersionUID = 1L;

	public static final String FETCH_MODEL = "fetchPaymentType";
	public static final String SAVE_MODEL = "savePaymentType";
	public static final String SAVE = "Save";
	public static final String RESET = "Reset";

	private DocSightingTab docSightingTab = null;
	private PaymentTypeCRUDTO typeToUpdate = null;

	public DocSightingTab getDocSightingTab() {
		if (docSightingTab == null) {
			docSightingTab = new DocSightingTab(true);
		}
		return docSightingTab;
	}

	@Override
	public void initializeAndLayoutComponents() {
		FluentGridBagHelper helper = new FluentGridBagHelper(this);
		helper.anchorNW().fillBoth().weightX(1.0F).weightY(1.0F).add(getDocSightingTab());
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
		typeToUpdate = (PaymentTypeCRUDTO) data;
		getDocSightingTab().reset(typeToUpdate);
	}

	@Override
	public void notifyAction(String action) {
		if (SAVE.equals(action)) {
			PaymentTypeCRUDTO crudTo = typeToUpdate != null ? typeToUpdate : new PaymentTypeCRUDTO();
			crudTo.setConsolidatedBatchIndicator(indicator(getDocSightingTab().getConsolidatedBatchFull()));
			crudTo.setConsolidatedInstrxnIndicator(indicator(getDocSightingTab().getConsolidatedInstructionFull()));
			crudTo.setItemizedBatchIndicator(indicator(getDocSightingTab().getItemizedBatchFull()));
			crudTo.setItemizedInstrxnIndicator(indicator(getDocSightingTab().getItemizedInstructionFull()));
			FlowFactory.getInstance().getFlowController().getTO(SAVE_MODEL, crudTo);
			typeToUpdate = crudTo;
		} else if (RESET.equals(action)) {
			getDocSightingTab().reset(typeToUpdate);
		}
	}

	private static String indicator(SBI18NRadioButton full) {
		return full.isSelected() ? "FULL" : "PARTIAL";
	}
}
