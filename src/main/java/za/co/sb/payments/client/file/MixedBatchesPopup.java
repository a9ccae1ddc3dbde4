/*
 * Shows a popup that asks the user which batch type a file should be treated as, offering
 * payments, collections or account verification, with payments preselected. The main panel is
 * built once through lazy getters: the question label, the radio button panel and the
 * Proceed/Cancel panel. Pressing Proceed stores the chosen type in batchType, then fires
 * "SetBatchType" and "Close" on the flow controller. The file name is read into the label only
 * when the label is first created, so setFileName must be called before the components are laid
 * out.
 */
package za.co.sb.payments.client.file;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;

import za.co.sb.core.client.components.button.SBI18NButton;
import za.co.sb.core.client.components.button.SBI18NRadioButton;
import za.co.sb.core.client.components.button.SBNavButton;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.label.SBI18NLabel;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.components.navigation.ScreenComponent;

public class MixedBatchesPopup extends SBPanel implements ScreenComponent {

	private static final long serialVersionUID = 2071008429641471795L;

	/**
	 * Read only once, when getQuestionLabel first builds the label, so later changes do not update
	 * the text shown.
	 */
	private String fileName = null;
	/**
	 * Stays null until Proceed is pressed, then holds "Collection", "Payment" or "AVS"; Cancel
	 * leaves it unchanged.
	 */
	private String batchType = null;

	private SBPanel mainPanel = null;

	private SBI18NLabel label = null;

	private SBPanel radioButtonsPanel = null;
	
	private SBPanel buttonPanel = null;
	
	private SBI18NButton proceedButton = null;
	private SBNavButton cancelButton = null;

	/**
	 * Makes the three radio buttons mutually exclusive, so exactly one remains selected once
	 * payments is preselected.
	 */
	private ButtonGroup group = new ButtonGroup();

	private SBI18NRadioButton collectionsButton = null;
	private SBI18NRadioButton paymentsButton = null;
	private SBI18NRadioButton avsButton = null;

	/**
	 * Each getter creates its button on first call and then returns that same instance, so the
	 * group, the panel and the Proceed listener all refer to one button.
	 */
	public SBI18NRadioButton getCollectionsButton() {
		if (collectionsButton == null) {
			collectionsButton = new SBI18NRadioButton("PAY_INIcollections");
		}
		return collectionsButton;
	}

	public SBI18NRadioButton getPaymentsButton() {
		if (paymentsButton == null) {
			paymentsButton = new SBI18NRadioButton("PAY_INIpayments");
		}
		return paymentsButton;
	}

	public SBI18NRadioButton getAvsButton() {
		if (avsButton == null) {
			avsButton = new SBI18NRadioButton("INIaccountVerification");
		}
		return avsButton;
	}

	public void initializeAndLayoutComponents() {
		setLayout(new GridLayout(1, 1));
		setSize(new Dimension(918, 286));
		add(setupPanel());
	}

	public SBPanel setupPanel() {
		if (mainPanel == null) {
			mainPanel = new SBPanel();
			// Set the layout manager.
			mainPanel.setLayout(new GridBagLayout());
			FluentGridBagHelper helper = new FluentGridBagHelper(mainPanel);

			// add main label
			helper.x(0).y(1).anchorNW().fillBoth().weightX(1).weightY(1).add(getQuestionLabel());

			// add radio buttons panel
			helper.x(0).y(2).anchorNW().fillBoth().weightX(1).weightY(1).add(getRadioButtons());

			// add button panel
			helper.x(0).y(3).anchorNW().fillBoth().weightX(1).weightY(1).add(getButtonPanel());
		}
		return mainPanel;
	}

	public SBI18NLabel getQuestionLabel() {
		if (label == null) {
			label = new SBI18NLabel();
			// The file name fills the message's single parameter; if setFileName was never called,
			// null is passed.
			label.setText("PAY_COMMON_INICDMixedBatches", new String[] { getFileName() });
		}
		return label;
	}

	public SBPanel getRadioButtons() {
		if (radioButtonsPanel == null) {
			radioButtonsPanel = new SBPanel();

			// The buttons join the group before payments is selected, so that selection deselects
			// any other button in the group.
			group.add(getPaymentsButton());
			group.add(getCollectionsButton());
			group.add(getAvsButton());

			// have batch payments as the default value
			this.getPaymentsButton().setSelected(true);

			FluentGridBagHelper helper = new FluentGridBagHelper(radioButtonsPanel);
			// add batch payments button
			helper.x(0).y(1).anchorNW().fillBoth().weightX(1).weightY(1).add(getPaymentsButton());

			// add batch collection button
			helper.x(0).y(2).anchorNW().fillBoth().weightX(1).weightY(1).add(getCollectionsButton());

			// add account verification button
			helper.x(0).y(3).anchorNW().fillBoth().weightX(1).weightY(1).add(getAvsButton());

		}
		return radioButtonsPanel;
	}

	public SBPanel getButtonPanel() {
		if (buttonPanel == null) {
			buttonPanel = new SBPanel();
			buttonPanel.setLayout(new GridBagLayout());

			// Both buttons share grid cell (0,0); the WEST and EAST anchors with no fill place
			// Proceed at the left edge and Cancel at the right edge of that cell.
			buttonPanel.add(getProceedButton(), new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
					0, 0, 0, 0), 0, 0));
			buttonPanel.add(getCancelButton(), new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(
					0, 0, 0, 0), 0, 0));

		}
		return buttonPanel;
	}

	public SBI18NButton getProceedButton() {
		if (proceedButton == null) {
			proceedButton = new SBI18NButton("PAY_INIproceed", 85, 22);
			proceedButton.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent actionEvent) {
					// Collections is checked first, then payments; any other selection, in
					// practice the account verification button, falls to "AVS".
					if (getCollectionsButton().isSelected()) {
						// set collection batch type
						setBatchType("Collection");
					} else if (getPaymentsButton().isSelected()) {
						setBatchType("Payment");
					} else {
						setBatchType("AVS");
					}
					// batchType is set before "SetBatchType" fires, so a handler of that action
					// reading getBatchType sees the user's choice before the popup closes.
					FlowFactory.getInstance().getFlowController().fireAction("SetBatchType");
					FlowFactory.getInstance().getFlowController().fireAction("Close");

				}
			});
		}
		return proceedButton;
	}

	public SBI18NButton getCancelButton() {
		if (cancelButton == null) {
			// Cancel fires "Close" directly through its navigation action, without setting
			// batchType or firing "SetBatchType".
			cancelButton = new SBNavButton("Close", "PAY_INIcancel", 85, 22);
		}
		return cancelButton;
	}

	/**
	 * The ScreenComponent hooks do nothing here: no initialization data is supplied, and actions
	 * and incoming data are ignored.
	 */
	@Override
	public Object fetchInitializationData() {
		return null;
	}

	public void notifyAction(String action) {
	}

	public void setInitializationDataOnScreen(Object o) {
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getBatchType() {
		return batchType;
	}

	public void setBatchType(String batchType) {
		this.batchType = batchType;
	}

}
