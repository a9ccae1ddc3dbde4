/*
 * Builds the same screen layout as the batch-details view: a titled row of three labelled fields
 * above a recalls tabbed pane with its remove and edit buttons shown. Components are created
 * lazily by their getters and reused, and getMainPanel drives that construction. Unlike the
 * batch-details view, it puts no rows into the transaction table. The only state change beyond
 * layout is notifyAction replacing the held RecallReportsTO when it receives "repair".
 */
package za.co.sb.payments.common.client.recalls.view;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import za.co.sb.core.client.components.border.SBI18NTitledBorder;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.field.FillBehavior;
import za.co.sb.core.client.components.field.StateAwareField;
import za.co.sb.core.client.components.label.SBLabel;
import za.co.sb.core.client.components.navigation.ScreenComponent;
import za.co.sb.payments.to.recall.RecallReportsTO;

/**
 * Class RecallsRepairEditDetailsView. This is repair edit details view for Recalls
 * 
 * 
 */
public class RecallsRepairEditDetailsView extends SBPanel implements ScreenComponent {

	private static final long serialVersionUID = 1L;
	private SBPanel mainPanel;
	private SBPanel batchDetailsPanel;
	/**
	 * Caption wrappers around the SBLabel fields; each is created once, by its own getter, on
	 * first request.
	 */
	private StateAwareField batchIDLbl, declineReasonLbl;
	private SBLabel batchIDField;
	private SBLabel statusField;
	private SBLabel declineReasonField;
	private StateAwareField statusLbl;
	private RecallsTransactionalTabbedPane recallsTabbedPane;
	private RecallReportsTO recallReportsTO;

	/**
	 * Lays out the screen and shows the remove and edit buttons.
	 */
	public void initializeAndLayoutComponents() {
		// One grid cell holds the main panel, so it fills this view.
		setLayout(new GridLayout());
		setSize(new Dimension(918, 286));
		add(getMainPanel());
		// Works on the pane that getMainPanel already placed in the layout, because
		// getRecallsTabbedPane returns the cached instance.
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
		// No data is fetched for this screen.
		return null;
	}

	/**
	 * Does nothing; this screen has no initialization data.
	 * 
	 * @param dataFromFetch - not used
	 */
	public void setInitializationDataOnScreen(Object dataFromFetch) {

	}

	/**
	 * Notification listener
	 * 
	 * @param actionKey - key string of the action
	 */
	public void notifyAction(String actionKey) {

		// The literal-first equals keeps a null key from throwing; keys other than "repair" change
		// nothing.
		if ("repair".equals(actionKey)) {
			// Any TO supplied earlier through setRecallReportsTO is dropped for a new instance.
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

		if (mainPanel == null) {
			mainPanel = new SBPanel();
			FluentGridBagHelper mainPnlHelper = new FluentGridBagHelper(mainPanel);
			// With weightY 0.5 here and 1 for the tabbed pane, extra height is split about one
			// third to this row and two thirds to the table.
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
			// Equal weightX across columns 0, 1 and 2 splits spare width evenly between the three
			// fields.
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
			// Relies on StateAwareField using GridBagLayout internally; a different layout manager
			// would make this cast fail.
			GridBagLayout gridBagLayout = (GridBagLayout) batchIDLbl.getLayout();
			// Gives each field's second row a minimum height of 31 pixels and its single column a
			// minimum width of 240 pixels.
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
		// The only private field getter, used only by getBatchIDLbl.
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
		// Null is accepted and kept until the next "repair" action replaces it.
		this.recallReportsTO = recallReportsTO;
	}

}
