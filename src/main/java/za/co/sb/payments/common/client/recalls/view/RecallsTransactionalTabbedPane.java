/*
 * Builds a two-tab recall panel: one tab shows recall transactions and the other an audit trail,
 * each as a scrollable table read from an XML descriptor on the classpath, with a bottom bar panel
 * below it. The constructor calls initialize, which adds the main panel; that panel creates the
 * tabbed pane, which pulls in the tab panels, tables, bottom bars and buttons through their
 * getters. Each getter except getTabbedPane creates its component once and returns the same
 * instance after that, so the whole tree already exists once construction finishes.
 */
package za.co.sb.payments.common.client.recalls.view;

import java.awt.Dimension;
import java.util.logging.Level;
import java.util.logging.Logger;

import za.co.sb.core.client.authentication.UserSingleton;
import za.co.sb.core.client.components.button.SBNavButton;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBI18NTabbedPane;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.dialog.SBI18NDisplayDialog;
import za.co.sb.core.client.components.navigation.ScreenComponent;
import za.co.sb.core.client.components.table.SBScrollableTable3;
import za.co.sb.core.client.components.table.SBTable3;
import za.co.sb.core.client.logging.factory.LoggerFactory;
import za.co.sb.core.client.logging.util.CommonLogUtil;
import za.co.sb.payments.to.recall.RecallTransactionTO;

public class RecallsTransactionalTabbedPane extends SBPanel implements ScreenComponent {
	private RecallTransactionTO recallTransactionTo;
	Long totAmt;

	public RecallTransactionTO getRecallTransactionTo() {
		return recallTransactionTo;
	}

	public void setRecallTransactionTo(RecallTransactionTO recallTransactionTo) {
		this.recallTransactionTo = recallTransactionTo;
	}

	private SBPanel mainPanel;
	private static final Logger LOG = LoggerFactory.getLoggerComponent()
			.getLogger(RecallsTransactionalTabbedPane.class.getName());
	private SBScrollableTable3 transactionTable;
	
	private SBPanel transactionBottomPnl;
	private SBPanel auditBottomPnl;
	private SBI18NTabbedPane tabbedPane = null;
	private SBPanel transactionalPnl = null;
	private SBPanel auditTrailPnl = null;
	static final String TRANSACTION_TABLE = "Transaction Table";
	private SBScrollableTable3 auditTrailTable;

	/**
	 * This is the default constructor
	 */
	public RecallsTransactionalTabbedPane() {
		super();
		initialize();
	}

	private SBNavButton editSelectedBtn;
	private SBNavButton removeSelectedBtn;

	/**
	 * Called from the constructor; the main panel takes both weights of 1 and fills both ways, so
	 * it stretches with this panel.
	 */
	public void initialize() {
		FluentGridBagHelper helper = new FluentGridBagHelper(this);
		helper.weightX(1).weightY(1).fillBoth().add(getMainPanel());
	}

	private SBPanel getMainPanel() {
		if (mainPanel == null) {
			mainPanel = new SBPanel();
			FluentGridBagHelper helper = new FluentGridBagHelper(mainPanel);
			helper.weightX(1).weightY(1).fillBoth().add(getTabbedPane());
		}
		return mainPanel;
	}

	/**
	 * Unlike the other getters, this builds a new pane on every call, while the two tab panels it
	 * adds are the cached instances.
	 */
	public SBI18NTabbedPane getTabbedPane() {
		try {
			tabbedPane = new SBI18NTabbedPane();
			tabbedPane.add("INItransactions", getTransactionPnl());
			tabbedPane.add("INIauditTrail", getAuditTrailPnl());
		} catch (Exception e) {
			LOG.logp(Level.SEVERE, RecallsTransactionalTabbedPane.class.getName(), "getTabbedPane ",
					CommonLogUtil.stack2string(e));
			SBI18NDisplayDialog.showI18NErrorDialog(this, "ERRloadingFailure", "INIerror");
		}
		return tabbedPane;
	}

	/**
	 * This method initializes transactionalPnl
	 * 
	 * @return SBPanel
	 */
	public SBPanel getTransactionPnl() {
		if (transactionalPnl == null) {
			transactionalPnl = new SBPanel();
			FluentGridBagHelper helper = new FluentGridBagHelper(transactionalPnl);

			// The repair views show the remove and edit buttons beside the bottom bar.
			helper.weightX(1).weightY(1).fillBoth().add(getTransactionTable())
				.newRow().add(getTransactionBottomPnl()).weightX(0).weightY(0).fillNone()
				.add(getRemoveSelectedBtn()).add(getEditSelectedBtn());
		}
		return transactionalPnl;
	}

	/**
	 * This method initializes transactionTable
	 * 
	 * @return SBScrollableTable3
	 */
	public SBScrollableTable3 getTransactionTable() {
		if (transactionTable == null) {
			// The descriptor is loaded through the context class loader. Because the table is
			// built only once, the user type at the first call fixes which descriptor is used.
			SBTable3 table = new SBTable3(Thread.currentThread().getContextClassLoader()
					.getResourceAsStream(getRecallTableDesc()));
			transactionTable = new SBScrollableTable3(table);
			// Minimum and preferred size are both 1080 by 150, so the layout cannot squeeze the
			// table below that size.
			transactionTable.setMinimumSize(new Dimension(1080, 150));
			transactionTable.setPreferredSize(new Dimension(1080, 150));
		}
		return transactionTable;
	}

	public String getRecallTableDesc() {
		// Bank users get the BVA descriptor and all other users get the standard one.
		if (UserSingleton.isBankUser()) {
			return "pay_recallsTransactionTableBVA.xml";	
		}else {
			return "pay_recallsTransactionTable.xml";	
		}
	}

	/**
	 * This method initializes auditTrailPnl
	 * 
	 * @return SBPanel
	 */
	public SBPanel getAuditTrailPnl() {
		if (auditTrailPnl == null) {
			auditTrailPnl = new SBPanel();
			FluentGridBagHelper helper = new FluentGridBagHelper(auditTrailPnl);

			// The table takes all extra space. The bottom bar gets horizontal weight 1 and
			// vertical weight 0, anchored south-west, so added height goes to the table and not to
			// the bar.
			helper.weightX(1).weightY(1).fillBoth().add(getAuditTrialTable()).newRow().weightX(1).weightY(0).anchorSW()
					.fillBoth().add(getAuditBottomPnl());
		}
		return auditTrailPnl;
	}

	public SBScrollableTable3 getAuditTrialTable() {
		if (auditTrailTable == null) {
			SBTable3 table = new SBTable3(Thread.currentThread().getContextClassLoader()
					.getResourceAsStream("pay_recallsAuditTrial.xml"));
			auditTrailTable = new SBScrollableTable3(table);
			auditTrailTable.setMinimumSize(new Dimension(1080, 150));
			auditTrailTable.setPreferredSize(new Dimension(1080, 150));
		}
		return auditTrailTable;
	}

	public void initializeAndLayoutComponents() {}

	@Override
	public Object fetchInitializationData() {
		return null;
	}

	public void setInitializationDataOnScreen(Object dataFromFetch) {}

	public void notifyAction(String actionKey) {}

	private SBPanel getTransactionBottomPnl() {
		if (transactionBottomPnl == null) {
			transactionBottomPnl = new RecallBottomPalTransaction();
		}
		return transactionBottomPnl;
	}
	
	private SBPanel getAuditBottomPnl() {
		if (auditBottomPnl == null) {
			auditBottomPnl = new RecallBottomPnlAudit();
		}
		return auditBottomPnl;
	}
	

	public SBNavButton getRemoveSelectedBtn() {
		if (removeSelectedBtn == null) {
			// The button starts hidden, so only code that makes it visible shows it on the
			// transactions tab.
			removeSelectedBtn = new SBNavButton("RemoveSelected", "PAY_INIremoveSelected");
			removeSelectedBtn.setVisible(false);
		}
		return removeSelectedBtn;
	}

	/**
	 * The constructor has already laid out the old button, so a button set here is returned by the
	 * getter but is not placed on the tab.
	 */
	public void setRemoveSelectedBtn(SBNavButton removeSelectedBtn) {
		this.removeSelectedBtn = removeSelectedBtn;
	}

	public SBNavButton getEditSelectedBtn() {
		if (editSelectedBtn == null) {
			editSelectedBtn = new SBNavButton("EditSelected", "PAY_INIeditSelected");
			editSelectedBtn.setVisible(false);
		}
		return editSelectedBtn;
	}

	/**
	 * As with the remove button, replacing this after construction does not change the button
	 * shown in the layout.
	 */
	public void setEditSelectedBtn(SBNavButton editSelectedBtn) {
		this.editSelectedBtn = editSelectedBtn;
	}

}
