/*
 * Swing panel for choosing how uploaded payment files are handled. One radio group picks what is
 * rejected when a file has errors (batch, instruction or transaction), a second picks the response
 * to a cut-off time breach (reject batch, reject instruction or adjust instruction), and a
 * checkbox allows editing after upload. The constructor builds every control once through lazy
 * getters. setInitializationData or reset then loads a CustomerPaymentTypeCRUDTO into the controls
 * and applies the edit permission. validateScreenElements checks that each group has a selection,
 * and enrichCustomerPaymentTypeDetails copies the chosen codes and checkbox state back into a
 * transfer object.
 */
package za.co.sb.payments.client.paymenttypes;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;

import za.co.sb.core.client.components.border.SBI18NTitledBorder;
import za.co.sb.core.client.components.button.SBI18NRadioButton;
import za.co.sb.core.client.components.checkbox.SBCheckbox;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.field.FillBehavior;
import za.co.sb.core.client.components.label.SBLabel;
import za.co.sb.core.client.components.navigation.SBMessage;
import za.co.sb.core.client.internationalizer.Internationalizer;
import za.co.sb.payments.to.customerpaymenttypes.CustomerPaymentTypeCRUDTO;

@SuppressWarnings("serial")
public class FileUploadOptionsPanel extends SBPanel {

	private static final long serialVersionUID = -7666007140966396852L;
	private final static Logger LOG = Logger.getLogger(FileUploadOptionsPanel.class.getName());

	/**
	 * Members of the file error rejection group; each is created on first use by its getter and
	 * joined to fileErrorRejectionBtnGroup during construction.
	 */
	private SBI18NRadioButton rejErrBatRadBtn = null;
	private SBI18NRadioButton rejErrInsRadBtn = null;
	private SBI18NRadioButton rejErrTrnRadBtn = null;

	/**
	 * Members of the cut-off time breach group, joined to cutOffTimeBreachBtnGroup during
	 * construction.
	 */
	private SBI18NRadioButton rejBatchRadBtn = null;
	private SBI18NRadioButton adjInstRadBtn = null;
	private SBI18NRadioButton rejInstRadBtn = null;
	private SBCheckbox allowEditingAfterUploadCheckBox;
	/**
	 * Both groups are created once in getRejectionOptionsPanel, so they exist by the time the
	 * constructor returns; reset(null) relies on that when it clears them.
	 */
	ButtonGroup fileErrorRejectionBtnGroup = null;
	ButtonGroup cutOffTimeBreachBtnGroup = null;

	/**
	 * Codes stored in the transfer object. The batch and instruction cut-off codes have the same
	 * text as the matching error codes, so either constant of such a pair matches the same stored
	 * value.
	 */
	private final String REJECT_BATCH = "REJECT_BATCH";
	private final String REJECT_INSTRUCTION = "REJECT_INSTRUCTION";
	private final String REJECT_TRANSACTION = "REJECT_TRANSACTION";

	private final String REJECT_BATCH_CUT = "REJECT_BATCH";
	private final String ADJUST_INSTRUCTION_CUT = "ADJUST_INSTRUCTION";
	private final String REJECT_INSTRUCTION_CUT = "REJECT_INSTRUCTION";

	private SBPanel rejectionOptionsPanel;
	
	/**
	 * Decides whether all seven controls are enabled, but it only takes effect when
	 * enableComponents runs from setInitializationData or reset.
	 */
	private boolean canEdit = false;
	

	public FileUploadOptionsPanel() {
		this(false);
	}

	public FileUploadOptionsPanel(boolean canEdit) {
		// initialize runs before canEdit is assigned; that order is harmless because building the
		// controls does not read canEdit.
		initialize();
		this.canEdit = canEdit;
	}

	/**
	 * Applies one flag to every control, so the panel is either fully editable or fully read-only;
	 * there is no per-group setting.
	 */
	private void enableComponents() {
		getAllowEditingCheckBox().setEnabled(canEdit);
		getRejErrBatRadBtn().setEnabled(canEdit);
		getRejErrInsRadBtn().setEnabled(canEdit);
		getRejErrTrnRadBtn().setEnabled(canEdit);
		getAdjInstCutOffRadBtn().setEnabled(canEdit);
		getRejInstCutOffRadBtn().setEnabled(canEdit);
		getRejBatchCutOffRadBtn().setEnabled(canEdit);
	}

	private void initialize() {
		this.setLayout(new BorderLayout());
		this.setSize(new Dimension(100, 100));
		// The whole layout hangs off getRejectionOptionsPanel, whose first call also creates all
		// the buttons and both button groups.
		this.add(getRejectionOptionsPanel(), BorderLayout.CENTER);
	}

	// PRIVATE METHODS FOR BUILDING THE UI - BEGIN
	private SBPanel fileErrorRejectionOptionPanel() {

		SBPanel contentPanel = new SBPanel();
		contentPanel.setLayout(new GridBagLayout());
		contentPanel.setBorder(new SBI18NTitledBorder("PAY_INIfileErrorRejectionOption"));

		FluentGridBagHelper helper = new FluentGridBagHelper(contentPanel);

		// The three buttons go in rows 0 to 2, all anchored north-west with no fill, so each keeps
		// its preferred size and stacks at the top left.
		helper.x(0).y(0).weightX(1).weightY(1).gridWidth(1).gridHeight(1).anchorNW().insets(5, 5, 5, 15).fillNone()
		.addSimpleField("rdbtRejErrBatRadBtn", getRejErrBatRadBtn(), false, FillBehavior.NONE, null);

		helper.x(0).y(1).weightX(1).weightY(1).gridWidth(1).gridHeight(1).anchorNW().insets(5, 5, 5, 15).fillNone()
		.addSimpleField("rdbtRejErrInsRadBtn", getRejErrInsRadBtn(), false, FillBehavior.NONE, null);

		helper.x(0).y(2).weightX(1).weightY(1).gridWidth(1).gridHeight(1).anchorNW().insets(5, 5, 5, 15).fillNone()
		.addSimpleField("rdbtRejErrTrnRadBtn", getRejErrTrnRadBtn(), false, FillBehavior.NONE, null);

		// An empty label in a later row acts as a spacer. GridBagLayout gives rows with no
		// components zero height, so row 5 sits directly below row 2.
		helper.x(0).y(5).weightX(1).weightY(1).gridWidth(1).gridHeight(1).anchorNW().insets(5, 5, 0, 15).fillNone()
		.addSimpleField("", new SBLabel(), false, FillBehavior.NONE, null);

		return contentPanel;

	}


	private SBPanel cutOffTimeBreachOptionPanel() {

		SBPanel contentPanel = new SBPanel();
		contentPanel.setLayout(new GridBagLayout());
		contentPanel.setBorder(new SBI18NTitledBorder("PAY_INIcutOffBreach"));

		FluentGridBagHelper helper = new FluentGridBagHelper(contentPanel);
		// Same layout as the error group, but with a right inset of 55 instead of 15, which widens
		// this titled box.
		helper.x(0).y(0).weightX(1).weightY(1).gridWidth(1).gridHeight(1).anchorNW().insets(5, 5, 5, 55).fillNone()
		.addSimpleField("rdbtRejBatchRadBtn", getRejBatchCutOffRadBtn(), false, FillBehavior.NONE, null);

		helper.x(0).y(1).weightX(1).weightY(1).gridWidth(1).gridHeight(1).anchorNW().insets(5, 5, 5, 55).fillNone()
		.addSimpleField("rdbtRejInstRadBtn", getRejInstCutOffRadBtn(), false, FillBehavior.NONE, null);

		helper.x(0).y(2).weightX(1).weightY(1).gridWidth(1).gridHeight(1).anchorNW().insets(5, 5, 5, 55).fillNone()
		.addSimpleField("rdbtAdjInstRadBtn", getAdjInstCutOffRadBtn(), false, FillBehavior.NONE, null);

		helper.x(0).y(5).weightX(1).weightY(1).gridWidth(1).gridHeight(1).anchorNW().insets(5, 5, 0, 55).fillNone()
		.addSimpleField("", new SBLabel(), false, FillBehavior.NONE, null);
		return contentPanel;

	}

	/**
	 * This method initializes the main rejectionOptionsPanel
	 * 
	 * @return SBPanel
	 */
	private SBPanel getRejectionOptionsPanel() {
		if (rejectionOptionsPanel == null) {
			rejectionOptionsPanel = new SBPanel();
			rejectionOptionsPanel.setLayout(new GridBagLayout());
			rejectionOptionsPanel.setBorder(new SBI18NTitledBorder("PAY_INIfileUploadOptions"));

			// All three sections use cell 0,0 with a gridwidth of 0 (REMAINDER), so they share one
			// cell. They are separated only by their left insets of 5, 260 and 520 pixels, so
			// moving or resizing one section means adjusting these offsets.
			GridBagConstraints batchErrorOptionsPanel_GBC = new GridBagConstraints(0, 0, 0, 0, 1.0, 1.0,
					GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(15, 5, 0, 0), 0, 0);

			GridBagConstraints cutOffTimeBreachOptionsPanel_GBC = new GridBagConstraints(0, 0, 0, 0, 1.0, 1.0,
					GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(15, 260, 0, 0), 0, 0);

			GridBagConstraints allowEditing_GBC = new GridBagConstraints(0, 0, 0, 0, 1.0, 1.0,
					GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(12, 520, 0, 0), 0, 0);

			rejectionOptionsPanel.add(fileErrorRejectionOptionPanel(), batchErrorOptionsPanel_GBC);
			rejectionOptionsPanel.add(cutOffTimeBreachOptionPanel(), cutOffTimeBreachOptionsPanel_GBC);
			rejectionOptionsPanel.add(getAllowEditingCheckBox(), allowEditing_GBC);
			// Each ButtonGroup lets only one of its buttons be selected at a time; selecting
			// another button in the same group deselects the previous one.
			fileErrorRejectionBtnGroup = new ButtonGroup();
			fileErrorRejectionBtnGroup.add(getRejErrBatRadBtn());
			fileErrorRejectionBtnGroup.add(getRejErrInsRadBtn());
			fileErrorRejectionBtnGroup.add(getRejErrTrnRadBtn());

			cutOffTimeBreachBtnGroup = new ButtonGroup();
			cutOffTimeBreachBtnGroup.add(getRejBatchCutOffRadBtn());
			cutOffTimeBreachBtnGroup.add(getAdjInstCutOffRadBtn());
			cutOffTimeBreachBtnGroup.add(getRejInstCutOffRadBtn());
		}

		return rejectionOptionsPanel;
	}

	// PRIVATE METHODS FOR BUILDING THE UI - END


	// PRIVATE GETTERS FOR THE UI RADIO BUTTONS, CHECKBOXES AND PANELS - BEGIN

	private SBI18NRadioButton getRejErrBatRadBtn() {
		// Lazy getter: the first call creates the button from its i18n key and later calls return
		// the same instance, which keeps layout, grouping and value reads on one object.
		if (rejErrBatRadBtn == null) {
			rejErrBatRadBtn = new SBI18NRadioButton("PAY_INIrejectErroneousBatch");
		}
		return rejErrBatRadBtn;
	}

	private SBI18NRadioButton getRejErrInsRadBtn() {
		if (rejErrInsRadBtn == null) {
			rejErrInsRadBtn = new SBI18NRadioButton("PAY_INIrejectErroneousInstruction");
		}
		return rejErrInsRadBtn;
	}


	private SBI18NRadioButton getRejErrTrnRadBtn() {
		if (rejErrTrnRadBtn == null) {
			rejErrTrnRadBtn = new SBI18NRadioButton("PAY_INIrejectErroneousTransaction");
		}
		return rejErrTrnRadBtn;
	}

	private SBI18NRadioButton getRejBatchCutOffRadBtn() {
		if (rejBatchRadBtn == null) {
			rejBatchRadBtn = new SBI18NRadioButton("PAY_INIrejectBatch");
		}
		return rejBatchRadBtn;
	}

	private SBI18NRadioButton getAdjInstCutOffRadBtn() {
		if (adjInstRadBtn == null) {
			adjInstRadBtn = new SBI18NRadioButton("PAY_INIadjustInstructionCutOffTime");
		}
		return adjInstRadBtn;
	}

	private SBI18NRadioButton getRejInstCutOffRadBtn() {
		if (rejInstRadBtn == null) {
			rejInstRadBtn = new SBI18NRadioButton("PAY_INIrejectInstructionCutOffTime");
		}
		return rejInstRadBtn;
	}

	private SBCheckbox getAllowEditingCheckBox() {
		if (allowEditingAfterUploadCheckBox == null) {
			// Unlike the radio buttons, the checkbox text is resolved through Internationalizer
			// once, when the checkbox is created.
			allowEditingAfterUploadCheckBox = new SBCheckbox(
					Internationalizer.getInstance().retrieveValue("PAY_INIallowEditingAfterUpload"));

		}
		return allowEditingAfterUploadCheckBox;
	}

	// PRIVATE GETTERS FOR THE UI RADIO BUTTONS, CHECKBOXES AND PANELS
	// END

	/**
	 * Gets the error rejection option.
	 * 
	 * @return the error rejection option
	 */
	public String getErrorRejectOption() {
		// Stays null when no button in the group is selected, for example after reset(null).
		String errorRejectionOption = null;
		if (this.getRejErrBatRadBtn().isSelected()) {
			errorRejectionOption = this.REJECT_BATCH;
		} else if (this.getRejErrInsRadBtn().isSelected()) {
			errorRejectionOption = this.REJECT_INSTRUCTION;
		} else if (this.getRejErrTrnRadBtn().isSelected()) {
			errorRejectionOption = this.REJECT_TRANSACTION;
		}
		return errorRejectionOption;
	}

	/**
	 * Sets the initialization data.
	 * 
	 * @param crudTO the new initialization data
	 */
	public void setInitializationData(CustomerPaymentTypeCRUDTO crudTO) {
		String fileErrorRejectOption = crudTO.getFileUploadRejectionOption();
		String cutOffTimeBreachOption = crudTO.getCutOffTimeBreachOption();

		// Defaults both groups to their batch option, so a null or unrecognised stored code still
		// leaves a selection. The checks below override the default when a code matches.
		getRejErrBatRadBtn().setSelected(true);
		getRejBatchCutOffRadBtn().setSelected(true);

		if (fileErrorRejectOption != null) {
			// Matching ignores case, so a stored "reject_instruction" selects the
			// erroneous-instruction button.
			if (REJECT_BATCH.equalsIgnoreCase(fileErrorRejectOption)) {
				getRejErrBatRadBtn().setSelected(true);
			} else if (REJECT_INSTRUCTION.equalsIgnoreCase(fileErrorRejectOption)) {
				getRejErrInsRadBtn().setSelected(true);
			} else if (REJECT_TRANSACTION.equalsIgnoreCase(fileErrorRejectOption)) {
				getRejErrTrnRadBtn().setSelected(true);
			}
		}

		if (cutOffTimeBreachOption != null) {
			if (REJECT_BATCH_CUT.equalsIgnoreCase(cutOffTimeBreachOption)) {
				getRejBatchCutOffRadBtn().setSelected(true);
			} else if (ADJUST_INSTRUCTION_CUT.equalsIgnoreCase(cutOffTimeBreachOption)) {
				getAdjInstCutOffRadBtn().setSelected(true);
			} else if (REJECT_INSTRUCTION_CUT.equalsIgnoreCase(cutOffTimeBreachOption)) {
				getRejInstCutOffRadBtn().setSelected(true);
			}
		}
		// The checkbox always mirrors the transfer object, whatever the radio values were.
		getAllowEditingCheckBox().setSelected(crudTO.isAllowEditingFileUpload());

		// Enabled state is applied here, after the values are loaded.
		enableComponents();

	}

	/**
	 * Gets the cut off time breach option selected in the cut off time breach option panel.
	 * 
	 * @return the selected cut off time breach option, or null if none is selected
	 */
	public String getCutOffTimeBreachOption() {
		String cutOffTimeBreachOption = null;

		if (this.getRejBatchCutOffRadBtn().isSelected()) {
			// Returns the error constants REJECT_BATCH and REJECT_INSTRUCTION, whose text equals
			// REJECT_BATCH_CUT and REJECT_INSTRUCTION_CUT. A value written here is therefore read
			// back by setInitializationData as the same button.
			cutOffTimeBreachOption = this.REJECT_BATCH;
		} else if (this.getAdjInstCutOffRadBtn().isSelected()) {
			cutOffTimeBreachOption = this.ADJUST_INSTRUCTION_CUT;
		} else if (this.getRejInstCutOffRadBtn().isSelected()) {
			cutOffTimeBreachOption = this.REJECT_INSTRUCTION;
		}

		return cutOffTimeBreachOption;
	}

	public void reset(CustomerPaymentTypeCRUDTO crudTo) {
		// With data, behaves like setInitializationData. Without data, it clears both groups and
		// the checkbox, so both option getters return null.
		if (crudTo != null) {
			setInitializationData(crudTo);
		} else {
			getAllowEditingCheckBox().setSelected(false);
			fileErrorRejectionBtnGroup.clearSelection();
			cutOffTimeBreachBtnGroup.clearSelection();
			enableComponents();
		}
	}

	public void resetError() {
		resetMessage();
	}

	protected List<SBMessage> validateScreenElements(List<SBMessage> errorMessages) {
		try {
			String[] params;
			// Delegates to resetMessage on the superclass before any new messages are collected.
			resetError();

			// For Error Rejection Option should have at least Batch, Instruction or transaction
			if (!this.rejErrBatRadBtn.isSelected() && !this.rejErrInsRadBtn.isSelected() && !this.rejErrTrnRadBtn.isSelected()) {
				// Adds a mandatory-field message to the caller's list, with the translated group
				// title as its single parameter. A cleared panel produces two messages, one per
				// group.
				params = new String[1];
				params[0] = Internationalizer.getInstance().retrieveValue("PAY_INIfileErrorRejectionOption");
				errorMessages.add(new SBMessage(0, "gERRmandatoryField", params));
			}
			// For Cut off Time breach Option should have at least reject Batch, adjust Instruction or reject Instruction
			if (!this.rejBatchRadBtn.isSelected() && !this.adjInstRadBtn.isSelected() && !this.rejInstRadBtn.isSelected()) {
				// Same check for the cut-off breach group, using its own translated title.
				params = new String[1];
				params[0] = Internationalizer.getInstance().retrieveValue("PAY_INIcutOffBreachOptions");
				errorMessages.add(new SBMessage(0, "gERRmandatoryField", params));
			}
		} catch (Exception e) {
			// Any exception is logged as a warning and swallowed, and the caller gets the list
			// with whatever messages were added before the failure.
			LOG.warning("Exception in FileUploadPanel.validateScreenElements()" + e.getMessage());
		}

		return errorMessages;
	}


	public void enrichCustomerPaymentTypeDetails(CustomerPaymentTypeCRUDTO crudTo) {
		// Writes all three settings into the caller's object. A group with no selection writes
		// null, so run validateScreenElements first if nulls must not reach the transfer object.
		crudTo.setFileUploadRejectionOption(this.getErrorRejectOption());
		crudTo.setCutOffTimeBreachOption(this.getCutOffTimeBreachOption());
		crudTo.setAllowEditingFileUpload(getAllowEditingCheckBox().isSelected());
	}

}
