/*
 * Builds a Swing screen with a titled batch-details row above a recalls tabbed pane that holds a
 * transaction table. Each component is created by its getter on first call and reused afterwards,
 * so getMainPanel pulls in getBatchDetailsPanel and getRecallsTabbedPane, which in turn build the
 * labelled fields. initializeAndLayoutComponents attaches the tree to this panel.
 * setInitializationDataOnScreen puts one fixed row into the table of that same tabbed pane.
 * notifyAction with "repair" swaps the held RecallReportsTO for a new instance.
 */
package za.co.sb.payments.common.client.recalls.view;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import za.co.sb.core.client.components.border.SBI18NTitledBorder;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.field.FillBehavior;
import za.co.sb.core.client.components.field.StateAwareField;
import za.co.sb.core.client.components.label.SBLabel;
import za.co.sb.core.client.components.navigation.ScreenComponent;
import za.co.sb.core.datamodel.Data;
import za.co.sb.core.datamodel.DataImpl;
import za.co.sb.payments.to.recall.RecallReportsTO;

/**
 * Class RecallsRepairBatchDetailsView. This is repair batch details view for Recalls
 * 
 * 
 */
public class RecallsRepairBatchDetailsView extends SBPanel implements ScreenComponent {

	private static final long serialVersionUID = 1L;
	private SBPanel mainPanel;
	private SBPanel batchDetailsPanel;
	/**
	 * Each StateAwareField pairs a caption with one of the SBLabel fields below and is built once
	 * by its getter.
	 */
	private StateAwareField batchIDLbl, declineReasonLbl;
	private SBLabel batchIDField;
	private SBLabel statusField;
	private SBLabel declineReasonField;
	private StateAwareField statusLbl;
	private RecallsTransactionalTabbedPane recallsTabbedPane;
	private RecallReportsTO recallReportsTO;
	/**
	 * A separate pane from recallsTabbedPane, so the two getters never return the same instance.
	 */
	private RecallsTransactionalTabbedPane tabbedPane;

	/**
	 * Lays out the screen and shows the remove and edit buttons.
	 */
	public void initializeAndLayoutComponents() {
		// A no-argument GridLayout puts every child in one row of equal cells, so the single main
		// panel fills the whole view.
		setLayout(new GridLayout());
		// setSize sets the current size, not the preferred size, so an enclosing layout manager
		// may still resize the view.
		setSize(new Dimension(918, 286));
		add(getMainPanel());
		// The pane was already created inside getMainPanel, so these calls reach the same instance
		// that is on screen.
		getRecallsTabbedPane().getRemoveSelectedBtn().setVisible(true);
		getRecallsTabbedPane().getEditSelectedBtn().setVisible(true);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see za.co.sb.core.client.components.navigation.ScreenComponent#
	 * fetchInitializationData()
	 */
	@Override
	public Object fetchInitializationData() {
		// Nothing is fetched, and setInitializationDataOnScreen ignores its argument.
		return null;
	}

	/**
	 * Fills the transaction table.
	 * 
	 * @param dataFromFetch - not used
	 */
	public void setInitializationDataOnScreen(Object dataFromFetch) {
		setTransactionTable();

	}

	/**
	 * Method setTransactionTable. Fills the transaction table with a sample row.
	 * 
	 */
	public void setTransactionTable() {
		// One DataImpl holds one table row, with values stored under these keys, and the list of
		// rows is handed to the model in one call.
		List<Data> accountData = new ArrayList<Data>();
		Data data = new DataImpl();
		data.addValue("TransactionId", "123456");
		data.addValue("ValueDate", "192845");
		data.addValue("RecallDate", "267455");
		data.addValue("AccountNumber", "568554441");
		data.addValue("DebtorName", "Sample Debtor");
		data.addValue("Amount", "1225");
		data.addValue("Status", "7423");
		data.addValue("Action", "Dance");
		accountData.add(data);

		// getRecallsTabbedPane creates the pane on demand, so this works even before
		// initializeAndLayoutComponents. The row shows only once that same pane is in the layout.
		getRecallsTabbedPane().getTransactionTable().getSBAbstractTable3().getTableModel().setData(accountData);

	}

	/**
	 * Notification listener
	 * 
	 * @param actionKey - key string of the action
	 */
	public void notifyAction(String actionKey) {

		// Comparing from the constant side means a null actionKey is ignored rather than throwing.
		// Any other key leaves recallReportsTO unchanged.
		if ("repair".equals(actionKey)) {
			// Discards whatever was passed to setRecallReportsTO.
			recallReportsTO = new RecallReportsTO();

		}
	}

	/**
	 * Method getMainPanel.
	 * 
	 * 
	 * @return SBPanel
	 */
	public SBPanel getMainPanel() {

		// Built only once, so every later call returns the same panel with the same children.
		if (mainPanel == null) {
			mainPanel = new SBPanel();
			FluentGridBagHelper mainPnlHelper = new FluentGridBagHelper(mainPanel);
			// Row 0 has weightY 0.5 against 1 for row 1, so it gets about one third of the extra
			// vertical space and the tabbed pane gets two thirds.
			mainPnlHelper.x(0).y(0).anchorW().fillVert().weightX(0.5f).weightY(0.5f).insets(15, 0, 60, 0).add(getBatchDetailsPanel());
			mainPnlHelper.x(0).y(1).anchorNW().fillBoth().weightX(1).weightY(1).add(getRecallsTabbedPane());

		}
		return mainPanel;
	}

	/**
	 * Method getRecallsTabbedPane.
	 * 
	 * 
	 * @return RecallsTransactionalTabbedPane
	 */
	public RecallsTransactionalTabbedPane getRecallsTabbedPane() {
		if (recallsTabbedPane == null) {
			recallsTabbedPane = new RecallsTransactionalTabbedPane();
		}
		return recallsTabbedPane;
	}

	/**
	 * Method getBatchDetailsPanel.
	 * 
	 * 
	 * @return SBPanel
	 */
	public SBPanel getBatchDetailsPanel() {
		if (batchDetailsPanel == null) {
			batchDetailsPanel = new SBPanel();
			batchDetailsPanel.setBorder(new SBI18NTitledBorder("PAY_INIbatDetails"));
			FluentGridBagHelper detailsPnlHelper = new FluentGridBagHelper(batchDetailsPanel);
			// The three fields sit in columns 0 to 2 of one row with equal weightX, so they share
			// spare width equally.
			detailsPnlHelper.x(0).y(0).anchorNW().fillBoth().weightX(1).weightY(0.5f).add(getBatchIDLbl());
			detailsPnlHelper.x(1).y(0).anchorNW().fillBoth().weightX(1).weightY(0.5f).add(getDeclineReasonLbl());
			detailsPnlHelper.x(2).y(0).anchorNW().fillBoth().weightX(1).weightY(0.5f).add(getStatusLbl());

		}
		return batchDetailsPanel;
	}

	/**
	 * Method getBatchIDLbl.
	 * 
	 * 
	 * @return StateAwareField
	 */
	public StateAwareField getBatchIDLbl() {
		if (batchIDLbl == null) {
			batchIDLbl = new StateAwareField("Recall batch id", getBatchIDField(), false, FillBehavior.BOTH, "PAY_INIRecallBatchId");
			// The cast depends on StateAwareField using a GridBagLayout; any other layout would
			// throw ClassCastException here.
			GridBagLayout gridBagLayout = (GridBagLayout) batchIDLbl.getLayout();
			// Forces the field's second row to at least 31 pixels and its only column to at least
			// 240 pixels. The same sizes are repeated for the other two fields.
			gridBagLayout.rowHeights = new int[] { 0, 31 };
			gridBagLayout.columnWidths = new int[] { 240 };
		}
		return batchIDLbl;
	}

	/**
	 * Method getDeclineReasonLbl.
	 * 
	 * 
	 * @return StateAwareField
	 */
	public StateAwareField getDeclineReasonLbl() {
		if (declineReasonLbl == null) {
			declineReasonLbl = new StateAwareField("Decline reason", getDeclineReasonField(), false, FillBehavior.BOTH, "PAY_INIdeclineReason");
			GridBagLayout gridBagLayout = (GridBagLayout) declineReasonLbl.getLayout();
			gridBagLayout.rowHeights = new int[] { 0, 31 };
			gridBagLayout.columnWidths = new int[] { 240 };
		}
		return declineReasonLbl;
	}

	/**
	 * Method getStatusLbl.
	 * 
	 * 
	 * @return StateAwareField
	 */
	public StateAwareField getStatusLbl() {
		if (statusLbl == null) {
			statusLbl = new StateAwareField("Status", getStatusField(), false, FillBehavior.BOTH, "PAY_INIstatus");
			GridBagLayout gridBagLayout = (GridBagLayout) statusLbl.getLayout();
			gridBagLayout.rowHeights = new int[] { 0, 31 };
			gridBagLayout.columnWidths = new int[] { 240 };
		}
		return statusLbl;
	}

	/**
	 * Method getBatchIDField.
	 * 
	 * 
	 * @return SBLabel
	 */
	private SBLabel getBatchIDField() {
		// Private, unlike the other field getters, so the batch id label is reached only through
		// getBatchIDLbl.
		if (batchIDField == null) {
			batchIDField = new SBLabel();
		}
		return batchIDField;

	}

	/**
	 * Method getStatusField.
	 * 
	 * 
	 * @return SBLabel
	 */
	public SBLabel getStatusField() {
		if (statusField == null) {
			statusField = new SBLabel();
		}
		return statusField;
	}

	/**
	 * Method getDeclineReasonField.
	 * 
	 * 
	 * @return SBLabel
	 */
	public SBLabel getDeclineReasonField() {
		if (declineReasonField == null) {
			declineReasonField = new SBLabel();
		}
		return declineReasonField;
	}

	/**
	 * Method getRecallReportsTO.
	 * 
	 * 
	 * @return RecallReportsTO
	 */
	public RecallReportsTO getRecallReportsTO() {
		return recallReportsTO;
	}

	/**
	 * Method setRecallReportsTO.
	 * 
	 * @param recallReportsTO
	 * 
	 */
	public void setRecallReportsTO(RecallReportsTO recallReportsTO) {
		// Accepts null, and the value is replaced whenever notifyAction receives "repair".
		this.recallReportsTO = recallReportsTO;
	}

	/**
	 * Built lazily on first call. Nothing in this class uses it or adds it to the layout.
	 */
	public RecallsTransactionalTabbedPane getTabbedPane() {
		if (tabbedPane == null) {
			tabbedPane = new RecallsTransactionalTabbedPane();
		}
		return tabbedPane;
	}

}
