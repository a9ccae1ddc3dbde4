/*
 * Shows a recall's debtor details as a four-row, three-column grid of heading labels above value
 * labels, filled from a RecallTransactionTO. The framework's initializeAndLayoutComponents call
 * builds the grid, and setRecallTransactionTo must be called before setInitializationDataOnScreen
 * copies the transfer object's fields into the value labels. Each value label is created lazily by
 * its getter, so layout, the data step and outside callers all get the same instance in any order.
 */
package za.co.sb.payments.common.client.instructions.view;

import java.awt.GridBagLayout;

import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.label.SBI18NLabel;
import za.co.sb.core.client.components.label.SBLabel;
import za.co.sb.core.client.components.navigation.ScreenComponent;
import za.co.sb.payments.to.recall.RecallTransactionTO;

public class ViewRecallDebtorDetails extends SBPanel implements ScreenComponent {

    private static final long serialVersionUID = -9159333897444789462L;
    
    private SBPanel mainPnl;

    private SBLabel debtorNameLbl;
    
    private SBLabel debtoraccountNumberLbl;
    
    private SBLabel sortCodeLbl;
   
    private SBLabel bicLbl;
   
    private SBLabel debtorTypeLbl;
  
    private SBLabel debtorCodeLbl;
    
    private SBLabel debtorRefLbl;
  
    private SBLabel mandateReferenceLbl;
    
    /**
     * Read by setInitializationDataOnScreen, which fails on a null value, so it must be set before
     * that call.
     */
    private RecallTransactionTO recallTransactionTo;

    @Override
    public void initializeAndLayoutComponents() {
	initialize();
    }

    @Override
    public Object fetchInitializationData() {
	return null;
    }

    @Override
    public void setInitializationDataOnScreen(Object dataFromFetch) {
	// Ignores dataFromFetch. The debtor account number goes into the sort-code label, which the
	// grid places in column 2 under the account-number heading, while the label from
	// getAccountNumberLbl, in column 1 under the debtor-type heading, gets no text here.
	getAccountNameLbl().setText(getRecallTransactionTo().getDebtorName());
	getSortCodeLbl().setText(getRecallTransactionTo().getDebtorAccountNumber());
	getDebtorCodeLbl().setText(getRecallTransactionTo().getDebtorCode());
	getDebtorRefLbl().setText(getRecallTransactionTo().getDebitReference());
	getMandateReferenceLbl().setText(getRecallTransactionTo().getMandateReferenceNumber());
	
    }

    @Override
    public void notifyAction(String actionKey) {

    }
    /**
     * Runs only through initializeAndLayoutComponents; the class has no constructor, so the panel
     * stays empty until the framework makes that call.
     */
    private void initialize() {
	FluentGridBagHelper layoutHelper = new FluentGridBagHelper(this);
	layoutHelper.add(getMainPanel());	
    }
    
    private SBPanel getMainPanel() {
	// Built once. Rows 0 and 2 hold headings and rows 1 and 3 the values beneath them; left insets
	// of 10, 35 and 60 step the three columns apart, and every weight is zero, so the grid keeps
	// its preferred size anchored at the top left.
	if (mainPnl == null) {
	    mainPnl = new SBPanel();
	    mainPnl.setLayout(new GridBagLayout());
	    FluentGridBagHelper fluentGridBagHelper = new FluentGridBagHelper(mainPnl);
	    fluentGridBagHelper.x(0).y(0).weightX(0).weightY(0).anchorNW().fillHoriz()
		    .insets(0, 10, 0, 20).add(new SBI18NLabel("PAY_INIdebtorName"));
	    fluentGridBagHelper.x(1).y(0).weightX(0).weightY(0).anchorNW().fillHoriz()
		    .insets(0, 35, 0, 20).add(new SBI18NLabel("PAY_INIdebtorType"));
	    fluentGridBagHelper.x(2).y(0).weightX(0).weightY(0).anchorNW().fillHoriz()
		    .insets(0, 60, 0, 20).add(new SBI18NLabel("PAY_INIdebtorAccNumber"));
	    // Value rows get a top inset of 10 to sit below their headings; this one also gets 5 below
	    // to separate it from the next heading row.
	    fluentGridBagHelper.x(0).y(1).weightX(0).weightY(0).anchorNW().fillHoriz()
		    .insets(10, 10, 5, 20).add(getAccountNameLbl());
	    	fluentGridBagHelper.x(1).y(1).weightX(0).weightY(0).anchorNW().fillHoriz()
		    .insets(10, 35, 5, 20).add(getAccountNumberLbl());
	    fluentGridBagHelper.x(2).y(1).weightX(0).weightY(0).anchorNW().fillHoriz()
		    .insets(10, 60, 5, 20).add(getSortCodeLbl());
	    // A top inset of 20 sets the second heading row apart from the first block.
	    fluentGridBagHelper.x(0).y(2).weightX(0).weightY(0).anchorNW().fillHoriz()
		    .insets(20, 10, 0, 20).add(new SBI18NLabel("PAY_INIdebtorCode"));
	    fluentGridBagHelper.x(1).y(2).weightX(0).weightY(0).anchorNW().fillHoriz()
		    .insets(20, 35, 0, 20).add(new SBI18NLabel("PAY_INIdebtorReference"));
	    fluentGridBagHelper.x(2).y(2).weightX(0).weightY(0).anchorNW().fillHoriz()
		    .insets(20, 60, 0, 20).add(new SBI18NLabel("PAY_INImandateReference"));
	    fluentGridBagHelper.x(0).y(3).weightX(0).weightY(0).anchorNW().fillHoriz()
		    .insets(10, 10, 0, 20).add(getDebtorCodeLbl());
	    	fluentGridBagHelper.x(1).y(3).weightX(0).weightY(0).anchorNW().fillHoriz()
		    .insets(10, 35, 0, 20).add(getDebtorRefLbl());
	    fluentGridBagHelper.x(2).y(3).weightX(0).weightY(0).anchorNW().fillHoriz()
		    .insets(10, 60, 0, 20).add(getMandateReferenceLbl());
	}
	return mainPnl;
    }
    
    public SBLabel getAccountNameLbl() {
	if (debtorNameLbl == null) {
	    debtorNameLbl = new SBLabel();
	}
	return debtorNameLbl;
    }

    /**
     * Placed in column 1 of the first value row; nothing in this class sets its text.
     */
    public SBLabel getAccountNumberLbl() {
	if (debtoraccountNumberLbl == null) {
	    debtoraccountNumberLbl = new SBLabel();
	}
	return debtoraccountNumberLbl;
    }
    
    public SBLabel getSortCodeLbl() {
	if (sortCodeLbl == null) {
	    sortCodeLbl = new SBLabel();
	}
	return sortCodeLbl;
    }
  
    /**
     * Not placed in the grid built by getMainPanel, and no text is set on it here.
     */
    public SBLabel getBicLbl() {
	if (bicLbl == null) {
	    bicLbl = new SBLabel();
	}
	return bicLbl;
    }

    /**
     * Like the BIC label, it is not part of the grid and gets no text from this class.
     */
    public SBLabel getAccountTypeLbl() {
	if (debtorTypeLbl == null) {
	    debtorTypeLbl = new SBLabel();
	}
	return debtorTypeLbl;
    }
    
    public SBLabel getDebtorCodeLbl() {
	if (debtorCodeLbl == null) {
	    debtorCodeLbl = new SBLabel();
	}
	return debtorCodeLbl;
    }
    
    public SBLabel getDebtorRefLbl() {
	if (debtorRefLbl == null) {
	    debtorRefLbl = new SBLabel();
	}
	return debtorRefLbl;
    }
    
    public SBLabel getMandateReferenceLbl() {
	if (mandateReferenceLbl == null) {
	    mandateReferenceLbl = new SBLabel();
	}
	return mandateReferenceLbl;
    }

    public RecallTransactionTO getRecallTransactionTo() {
        return recallTransactionTo;
    }

    public void setRecallTransactionTo(RecallTransactionTO recallTransactionTo) {
        this.recallTransactionTo = recallTransactionTo;
    }
}
