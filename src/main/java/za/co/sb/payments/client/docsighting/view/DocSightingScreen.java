/*
 * Plugs the doc-sighting tab into the generic type-options screen. The base screen does the
 * fetching, saving and resetting with the two model keys passed to its constructor. This class
 * supplies the panel list and an empty type for when none is loaded. It also resets the tab from a
 * type and writes the four radio choices into the type before it is saved.
 */
package za.co.sb.payments.client.docsighting.view;

import java.awt.Component;

import za.co.sb.core.client.components.button.SBI18NRadioButton;
import za.co.sb.payments.client.paymenttypes.TypeOptionsScreen;
import za.co.sb.payments.to.customerpaymenttypes.PaymentTypeCRUDTO;

/**
 * Host of the doc-sighting tab: the tab is reset to the payment type from the server (none: all
 * full), Save writes each full/partial choice back as "FULL" or "PARTIAL" and sends the type, Reset
 * restores the loaded state.
 */
public class DocSightingScreen extends TypeOptionsScreen<PaymentTypeCRUDTO> {

	private static final long serialVersionUID = 1L;

	public static final String FETCH_MODEL = "fetchPaymentType";
	public static final String SAVE_MODEL = "savePaymentType";

	private DocSightingTab docSightingTab = null;

	public DocSightingScreen() {
		super(FETCH_MODEL, SAVE_MODEL);
	}

	public DocSightingTab getDocSightingTab() {
		if (docSightingTab == null) {
			docSightingTab = new DocSightingTab(true);
		}
		return docSightingTab;
	}

	@Override
	protected Component[] getOptionPanels() {
		return new Component[] {getDocSightingTab()};
	}

	@Override
	protected PaymentTypeCRUDTO newType() {
		return new PaymentTypeCRUDTO();
	}

	@Override
	protected void enrich(PaymentTypeCRUDTO crudTo) {
		// Each indicator reads only its "full" radio button. Anything not selected as full becomes
		// PARTIAL, including the case where neither button is selected.
		crudTo.setConsolidatedBatchIndicator(indicator(getDocSightingTab().getConsolidatedBatchFull()));
		crudTo.setConsolidatedInstrxnIndicator(indicator(getDocSightingTab().getConsolidatedInstructionFull()));
		crudTo.setItemizedBatchIndicator(indicator(getDocSightingTab().getItemizedBatchFull()));
		crudTo.setItemizedInstrxnIndicator(indicator(getDocSightingTab().getItemizedInstructionFull()));
	}

	@Override
	protected void resetPanels(PaymentTypeCRUDTO type) {
		getDocSightingTab().reset(type);
	}

	private static String indicator(SBI18NRadioButton full) {
		return full.isSelected() ? "FULL" : "PARTIAL";
	}
}
