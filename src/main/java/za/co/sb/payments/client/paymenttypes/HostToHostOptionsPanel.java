/*
 * Swing panel for two host-to-host choices: what to reject when a batch has errors, and what to do
 * when the cut-off time is breached. It also holds an allow-editing checkbox. The getters build
 * the widgets lazily and initialize lays them out once. setInitializationData or reset then fills
 * them from a CustomerPaymentTypeCRUDTO, and enrichCustomerPaymentTypeDetails writes them back.
 * Each radio maps to a string code that travels both ways, and validateScreenElements reports any
 * group left empty. The canEdit flag decides whether all seven controls are enabled, but it only
 * takes effect when setInitializationData or reset calls enableComponents.
 */
package za.co.sb.payments.client.paymenttypes;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;

import za.co.sb.core.client.components.border.SBI18NTitledBorder;
import za.co.sb.core.client.components.button.SBI18NRadioButton;
import za.co.sb.core.client.components.checkbox.SBCheckbox;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.navigation.SBMessage;
import za.co.sb.core.client.internationalizer.Internationalizer;
import za.co.sb.payments.to.customerpaymenttypes.CustomerPaymentTypeCRUDTO;

public class HostToHostOptionsPanel extends SBPanel {

	private static final long serialVersionUID = 8769037713869106994L;

	private static final Logger log = Logger.getLogger(HostToHostOptionsPanel.class.getName());

	/**
	 * Holds the three batch-error radios so that selecting one deselects the others; reset(null)
	 * clears it so that none is selected.
	 */
	private ButtonGroup collectionBatchErrorRejectionBtnGroup = new ButtonGroup();

	/**
	 * Does the same for the three cut-off breach radios.
	 */
	private ButtonGroup collectionCutOffTimeBreachBtnGroup = new ButtonGroup();

	private SBI18NRadioButton rejectBatchRadio;

	private SBI18NRadioButton rejectInstructionRadio;

	private SBI18NRadioButton rejectTransactionRadio;

	private SBI18NRadioButton rejectInstructionRadioCutOfTime;

	private SBI18NRadioButton rejectBatchRadioCutOffTime;

	private SBI18NRadioButton adjastInstructionRadioCutOfTime;

	private SBCheckbox allowEditing;

	/**
	 * Codes exchanged with CustomerPaymentTypeCRUDTO, matched ignoring case on load. The cut-off
	 * constants reuse the same REJECT_BATCH and REJECT_INSTRUCTION strings as the batch-error
	 * ones, so both fields share those values.
	 */
	private final String HOST_TO_HOST_REJECT_BATCH = "REJECT_BATCH";
	private final String HOST_TO_HOST_REJECT_INSTRUCTION = "REJECT_INSTRUCTION";
	private final String HOST_TO_HOST_REJECT_TRANSACTION = "REJECT_TRANSACTION";
	private final String HOST_TO_HOST_CUT_REJECT_BATCH = "REJECT_BATCH";
	private final String HOST_TO_HOST_CUT_ADJUST_INSTRUCTION = "ADJUST_INSTRUCTION";
	private final String HOST_TO_HOST_CUT_REJECT_INSTRUCTION = "REJECT_INSTRUCTION";

	/**
	 * Assigned only by the constructor and read only by enableComponents.
	 */
	private boolean canEdit = false;

	public HostToHostOptionsPanel() {
		this(false);
	}

	/**
	 * initialize runs before canEdit is assigned and does not call enableComponents, so the flag
	 * has no effect on the controls until setInitializationData or reset applies it.
	 */
	public HostToHostOptionsPanel(boolean canEdit) {
		initialize();
		this.canEdit = canEdit;
	}

	/**
	 * Applies the one canEdit flag to every radio and the checkbox alike; there is no per-control
	 * rule.
	 */
	private void enableComponents() {
		getRejectBatchRadio().setEnabled(canEdit);
		getRejectInstructionRadio().setEnabled(canEdit);
		getRejectTransactionRadio().setEnabled(canEdit);

		getRejectBatchRadioCutOftime().setEnabled(canEdit);
		getRejectInstructionRadioCutOfTime().setEnabled(canEdit);
		getAdjastInstructionRadioCutOfTime().setEnabled(canEdit);
		getAllowEditing().setEnabled(canEdit);
	}

	private void initialize() {
		setLayout(new GridBagLayout());
		setBorder(new SBI18NTitledBorder("PAY_INIbatchProcessingOptions"));

		// 1 Collect allow editing
		GridBagConstraints allowEditing_GBC = new GridBagConstraints(0, 0, 0, 0, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
				new Insets(12, 520, 0, 0), 0, 0);

		// 2 Collect batch bank error Options
		SBPanel batchOptionsPanel = new SBPanel();
		// All three sections share grid cell 0,0 with gridwidth and gridheight 0 (REMAINDER). Only
		// their left insets spread them across the panel: 5 here, 260 for the cut-off panel and
		// 520 for the checkbox.
		GridBagConstraints batchErrorOptionsPanel_GBC = new GridBagConstraints(0, 0, 0, 0, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
				new Insets(15, 5, 0, 0), 0, 0);

		batchOptionsPanel.setLayout(new GridBagLayout());
		batchOptionsPanel.setBorder(new SBI18NTitledBorder("PAY_INIbatchErrorRejectionOptions"));

		// Inside each section the radios sit in rows 0 to 2 of one column, and only the last row
		// gets an 8-pixel bottom inset to pad the border.
		GridBagConstraints rejectBatchRadio_GBC = new GridBagConstraints(0, 0, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
				new Insets(2, 5, 0, 35), 0, 0);
		GridBagConstraints rejectInstructionRadio_GBC = new GridBagConstraints(0, 1, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
				new Insets(5, 5, 0, 35), 0, 0);
		GridBagConstraints rejectTransactionRadio_GBC = new GridBagConstraints(0, 2, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
				new Insets(5, 5, 8, 35), 0, 0);

		batchOptionsPanel.add(getRejectBatchRadio(), rejectBatchRadio_GBC);
		batchOptionsPanel.add(getRejectInstructionRadio(), rejectInstructionRadio_GBC);
		batchOptionsPanel.add(getRejectTransactionRadio(), rejectTransactionRadio_GBC);

		collectionBatchErrorRejectionBtnGroup.add(getRejectBatchRadio());
		collectionBatchErrorRejectionBtnGroup.add(getRejectInstructionRadio());
		collectionBatchErrorRejectionBtnGroup.add(getRejectTransactionRadio());

		add(batchOptionsPanel, batchErrorOptionsPanel_GBC);

		// 3 Collect Cut off Options
		SBPanel cutOffTimeBreachPanel = new SBPanel();
		GridBagConstraints cutOffTimeBreachOptionsPanel_GBC = new GridBagConstraints(0, 0, 0, 0, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
				new Insets(15, 260, 0, 0), 0, 0);

		cutOffTimeBreachPanel.setLayout(new GridBagLayout());
		cutOffTimeBreachPanel.setBorder(new SBI18NTitledBorder("PAY_INIcutOffBreach"));

		// The 85-pixel right inset, against 35 in the batch section, makes the cut-off section
		// wider.
		GridBagConstraints rejectBatchBreachOptionRadio_GBC = new GridBagConstraints(0, 0, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
				new Insets(2, 5, 0, 85), 0, 0);
		GridBagConstraints rejectInstructionBreachOptionRadio_GBC = new GridBagConstraints(0, 1, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
				new Insets(5, 5, 0, 85), 0, 0);
		GridBagConstraints adjustInstructionRadio_GBC = new GridBagConstraints(0, 2, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
				new Insets(5, 5, 8, 85), 0, 0);

		cutOffTimeBreachPanel.add(getRejectBatchRadioCutOftime(), rejectBatchBreachOptionRadio_GBC);
		cutOffTimeBreachPanel.add(getRejectInstructionRadioCutOfTime(), rejectInstructionBreachOptionRadio_GBC);
		cutOffTimeBreachPanel.add(getAdjastInstructionRadioCutOfTime(), adjustInstructionRadio_GBC);

		collectionCutOffTimeBreachBtnGroup.add(getRejectBatchRadioCutOftime());
		collectionCutOffTimeBreachBtnGroup.add(getRejectInstructionRadioCutOfTime());
		collectionCutOffTimeBreachBtnGroup.add(getAdjastInstructionRadioCutOfTime());

		add(cutOffTimeBreachPanel, cutOffTimeBreachOptionsPanel_GBC);

		add(getAllowEditing(), allowEditing_GBC); // Allow editing
	}

	/**
	 * Creates the checkbox with its localized label on first call; initialize and every later
	 * caller get the same instance.
	 */
	public SBCheckbox getAllowEditing() {
		if (allowEditing == null) {
			allowEditing = new SBCheckbox();
			allowEditing.setText(Internationalizer.getInstance().retrieveValue("PAY_INIallowEditingAfterUpload"));
		}
		return allowEditing;
	}

	/**
	 * Like the other radio getters, this creates the button on first use and puts it into its
	 * group at once; later calls return the same button.
	 */
	public SBI18NRadioButton getRejectTransactionRadio() {
		if (rejectTransactionRadio == null) {
			rejectTransactionRadio = new SBI18NRadioButton("PAY_INIrejectErroneousTransaction");
			collectionBatchErrorRejectionBtnGroup.add(rejectTransactionRadio);
		}
		return rejectTransactionRadio;
	}

	public SBI18NRadioButton getRejectInstructionRadio() {
		if (rejectInstructionRadio == null) {
			rejectInstructionRadio = new SBI18NRadioButton("PAY_INIrejectErroneousInstruction");
			collectionBatchErrorRejectionBtnGroup.add(rejectInstructionRadio);
		}
		return rejectInstructionRadio;
	}

	public SBI18NRadioButton getRejectBatchRadio() {
		if (rejectBatchRadio == null) {
			rejectBatchRadio = new SBI18NRadioButton("PAY_INIrejectErroneousBatch");
			collectionBatchErrorRejectionBtnGroup.add(rejectBatchRadio);
		}
		return rejectBatchRadio;
	}

	public SBI18NRadioButton getRejectInstructionRadioCutOfTime() {
		if (rejectInstructionRadioCutOfTime == null) {
			rejectInstructionRadioCutOfTime = new SBI18NRadioButton("PAY_INIrejectInstructionCutOffTime");
			collectionCutOffTimeBreachBtnGroup.add(rejectInstructionRadioCutOfTime);
		}
		return rejectInstructionRadioCutOfTime;
	}

	/**
	 * This radio belongs to the cut-off group, not the batch-error group, even though it shares
	 * the REJECT_BATCH code with getRejectBatchRadio.
	 */
	public SBI18NRadioButton getRejectBatchRadioCutOftime() {
		if (rejectBatchRadioCutOffTime == null) {
			rejectBatchRadioCutOffTime = new SBI18NRadioButton("PAY_INIrejectBatch");
			collectionCutOffTimeBreachBtnGroup.add(rejectBatchRadioCutOffTime);
		}
		return rejectBatchRadioCutOffTime;
	}

	public SBI18NRadioButton getAdjastInstructionRadioCutOfTime() {
		if (adjastInstructionRadioCutOfTime == null) {
			adjastInstructionRadioCutOfTime = new SBI18NRadioButton("PAY_INIadjustInstructionCutOffTime");
			collectionCutOffTimeBreachBtnGroup.add(adjastInstructionRadioCutOfTime);
		}
		return adjastInstructionRadioCutOfTime;
	}

	/**
	 * crudTo must be non-null, as its getters are called at once; reset checks for null before
	 * delegating here.
	 */
	public void setInitializationData(CustomerPaymentTypeCRUDTO crudTo) {

		String batchHostErrorRejectOption = crudTo.getRejectionOptionHostToHost();
		String cutOffTimeBreachHostOption = crudTo.getCutOffTimeOptionHostToHost();

		// Selecting reject-batch in both groups acts as the default, since a null or unknown code
		// matches no branch below and leaves these selected. A cut-off code of
		// "adjust_instruction", for example, matches ADJUST_INSTRUCTION ignoring case and moves
		// the selection to the adjust radio.
		getRejectBatchRadio().setSelected(true);
		getRejectBatchRadioCutOftime().setSelected(true);

		// Calling equalsIgnoreCase on the constant keeps a null code from throwing.
		if (HOST_TO_HOST_REJECT_BATCH.equalsIgnoreCase(batchHostErrorRejectOption)) {
			getRejectBatchRadio().setSelected(true);
		} else if (HOST_TO_HOST_REJECT_INSTRUCTION.equalsIgnoreCase(batchHostErrorRejectOption)) {
			getRejectInstructionRadio().setSelected(true);
		} else if (HOST_TO_HOST_REJECT_TRANSACTION.equalsIgnoreCase(batchHostErrorRejectOption)) {
			getRejectTransactionRadio().setSelected(true);
		}

		if (HOST_TO_HOST_CUT_REJECT_BATCH.equalsIgnoreCase(cutOffTimeBreachHostOption)) {
			getRejectBatchRadioCutOftime().setSelected(true);
		} else if (HOST_TO_HOST_CUT_ADJUST_INSTRUCTION.equalsIgnoreCase(cutOffTimeBreachHostOption)) {
			getAdjastInstructionRadioCutOfTime().setSelected(true);
		} else if (HOST_TO_HOST_CUT_REJECT_INSTRUCTION.equalsIgnoreCase(cutOffTimeBreachHostOption)) {
			getRejectInstructionRadioCutOfTime().setSelected(true);
		}

		// canEdit is applied last, after all selections are in place.
		getAllowEditing().setSelected(crudTo.isAllowEditingHostToHost());
		enableComponents();
	}

	/**
	 * The group lets at most one radio be selected, so at most one branch matches; null comes back
	 * after reset(null) has cleared the group.
	 */
	public String getRejectionOption() {
		if (getRejectBatchRadio().isSelected()) {
			return HOST_TO_HOST_REJECT_BATCH;
		} else if (getRejectInstructionRadio().isSelected()) {
			return HOST_TO_HOST_REJECT_INSTRUCTION;
		} else if (getRejectTransactionRadio().isSelected()) {
			return HOST_TO_HOST_REJECT_TRANSACTION;
		}
		return null;
	}

	/**
	 * Uses the same mapping for the cut-off group, whose REJECT_BATCH and REJECT_INSTRUCTION
	 * strings equal the batch-error ones.
	 */
	public String getCutOffTimeBreachOption() {
		if (getRejectBatchRadioCutOftime().isSelected()) {
			return HOST_TO_HOST_CUT_REJECT_BATCH;
		} else if (getRejectInstructionRadioCutOfTime().isSelected()) {
			return HOST_TO_HOST_CUT_REJECT_INSTRUCTION;
		} else if (getAdjastInstructionRadioCutOfTime().isSelected()) {
			return HOST_TO_HOST_CUT_ADJUST_INSTRUCTION;
		}
		return null;
	}

	public void resetError() {
		resetMessage();
	}

	/**
	 * Appends one mandatory-field message for each group with no selection to the caller's list
	 * and returns that same list. Any exception, including one from a null list, is caught and
	 * only logged, and the list is still returned.
	 */
	public List<SBMessage> validateScreenElements(List<SBMessage> errorMessages) {
		try {
			resetError();
			if (!getRejectBatchRadio().isSelected() && !getRejectInstructionRadio().isSelected() && !getRejectTransactionRadio().isSelected()) {
				// The message parameter is the localized name of the group left empty.
				String[] params = { Internationalizer.getInstance().retrieveValue("PAY_INIbatchBCErrorRejectionOptions") };
				errorMessages.add(new SBMessage(0, "gERRmandatoryField", params));
			}

			if (!getRejectBatchRadioCutOftime().isSelected() && !getRejectInstructionRadioCutOfTime().isSelected()
					&& !getAdjastInstructionRadioCutOfTime().isSelected()) {
				String[] params = { Internationalizer.getInstance().retrieveValue("PAY_INIcutOffBreachBCOptions") };
				errorMessages.add(new SBMessage(0, "gERRmandatoryField", params));
			}
		} catch (Exception e) {
			log.warning("Exception in BusinessConnectPane.validateScreenElements()" + e.getMessage());
		}

		return errorMessages;

	}

	/**
	 * With a TO the panel reloads from it. With null both groups are cleared and the checkbox
	 * unticked, so a later validateScreenElements call reports both groups as missing.
	 */
	public void reset(CustomerPaymentTypeCRUDTO crudTo) {
		if (crudTo != null) {
			setInitializationData(crudTo);
		} else {
			collectionBatchErrorRejectionBtnGroup.clearSelection();
			collectionCutOffTimeBreachBtnGroup.clearSelection();
			if (getAllowEditing().isSelected()) {
				getAllowEditing().setSelected(false);
			}
			enableComponents();
		}

	}

	/**
	 * Writes the current choices into crudTo; a group with no selection is written as null.
	 */
	public void enrichCustomerPaymentTypeDetails(CustomerPaymentTypeCRUDTO crudTo) {
		crudTo.setRejectionOptionHostToHost(getRejectionOption());
		crudTo.setCutOffTimeOptionHostToHost(getCutOffTimeBreachOption());
		crudTo.setAllowEditingHostToHost(getAllowEditing().isSelected());
	}
}
