/*
 * Lays out a choice of report layout: two grouped radio buttons, one transaction or all
 * transactions, above a row with a Proceed button on the left and Cancel on the right. Subclasses
 * supply the Proceed button through getProceedButton and can read the choice through the protected
 * radio getters. All the layout happens in initializeAndLayoutComponents, which also preselects
 * the one-transaction option, while the other screen callbacks do nothing here.
 */
package za.co.sb.payments.common.client.instructions.view;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;

import za.co.sb.core.client.components.border.SBI18NTitledBorder;
import za.co.sb.core.client.components.button.SBI18NButton;
import za.co.sb.core.client.components.button.SBI18NRadioButton;
import za.co.sb.core.client.components.button.SBNavButton;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.navigation.ScreenComponent;
import za.co.sb.core.to.AbstractCRUDTO;
import za.co.sb.core.to.TransferObject;

public abstract class SummaryAuditReportPopup extends SBPanel implements ScreenComponent {

    private SBI18NRadioButton radBtnOneTransaction = null;

    private SBI18NRadioButton radBtnAllTransactions = null;

    protected SBI18NButton btnProceed = null;

    private SBNavButton btnCancel = null;

    public SummaryAuditReportPopup() {
	super();
    }

    /**
     * Returns null; this class holds no transfer object, and setCRUDTO discards its argument.
     */
    public AbstractCRUDTO getCRUDTO() {
	return null;
    }

    public void initializeScreen() {

    }

    @Override
    public void initializeAndLayoutComponents() {
	// A single-cell grid makes the root panel fill the whole popup.
	setLayout(new GridLayout(1, 1));

	JPanel rootPanel = new JPanel(new BorderLayout());
	rootPanel.setBorder(BorderFactory.createEmptyBorder(20, 10, 10, 10));

	JPanel mainPanel = new JPanel(new GridLayout(2, 1));

	// The lazy getters return the same instances every time, so the buttons put in the group are
	// the ones shown, which keeps the two options mutually exclusive.
	ButtonGroup group = new ButtonGroup();
	group.add(getOneTransactionRadBtn());
	group.add(getAllTransactionsRadBtn());

	mainPanel.add(getOneTransactionRadBtn());
	mainPanel.add(getAllTransactionsRadBtn());
	mainPanel.setBorder(new SBI18NTitledBorder("PAY_INIselectReportLayout"));

	rootPanel.add(mainPanel, BorderLayout.CENTER);

	// Two equal cells, so Proceed stays against the left edge and Cancel against the right at any
	// width.
	JPanel buttonPanel = new JPanel(new GridLayout(1, 2));

	JPanel leftPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	leftPanel.add(getProceedButton());
	buttonPanel.add(leftPanel);

	JPanel rightPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
	rightPanel.add(getCancelButton());
	buttonPanel.add(rightPanel);

	rootPanel.add(buttonPanel, BorderLayout.SOUTH);

	this.add(rootPanel);

	// Selected after grouping so that one option is chosen from the start.
	getOneTransactionRadBtn().setSelected(true);
    }

    @Override
    public Object fetchInitializationData() {
        return null;
    }

    @Override
    public void setInitializationDataOnScreen(Object dataFromFetch) {
    }

    @Override
    public void notifyAction(String action) {
    }

    public void notifyReturn(String action) {
    }

    public void setCRUDTO(TransferObject transferObj) {
    }

    /**
     * This method initializes radBtnOneTransaction
     *
     * @return za.co.sb.core.client.components.button.SBI18NRadioButton
     */
    protected SBI18NRadioButton getOneTransactionRadBtn() {
	if (radBtnOneTransaction == null) {
	    radBtnOneTransaction = new SBI18NRadioButton("PAY_INIoneTransaction");
	}
	return radBtnOneTransaction;
    }

    /**
     * This method initializes radBtnAllTransactions
     *
     * @return za.co.sb.core.client.components.button.SBI18NRadioButton
     */
    protected SBI18NRadioButton getAllTransactionsRadBtn() {
	if (radBtnAllTransactions == null) {
	    radBtnAllTransactions = new SBI18NRadioButton("PAY_INIallTransactions");
	}
	return radBtnAllTransactions;
    }

    /**
     * Called once per layout; the returned button goes in the left cell of the button row.
     */
    protected abstract SBI18NButton getProceedButton();

    /**
     * Private, so subclasses cannot reach the Cancel button; it is created once and reused on each
     * call.
     */
    private SBNavButton getCancelButton() {
	if (btnCancel == null) {
	    btnCancel = new SBNavButton("Cancel", "INIcancel");
	}
	return btnCancel;
    }

}
