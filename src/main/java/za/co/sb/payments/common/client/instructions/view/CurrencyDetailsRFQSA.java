/*
 * Shows request-for-quote exchange-rate details as rows in a titled, scrollable table whose
 * columns come from the currencyDetailsRFQ_tbl.xml resource, and checks a transfer total against
 * the utilization shown there. The constructor builds the whole layout at once, adding a Cancel
 * row only when no instruction string is given. The table is filled in one of two ways:
 * setInitializationDataOnScreen writes one row per entry of the list passed to
 * setTransactionExchangeRateList, while populateRFQSA writes a single row that sums the first
 * entries of many transactions. compareUtilizationAndTransferAmt later parses the first row's
 * UtilizationAmnt text back into a number, so both fillers must keep that text in an
 * amount-then-bracketed-currency form.
 */
package za.co.sb.payments.common.client.instructions.view;

import java.awt.Dimension;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;

import za.co.sb.core.client.components.border.SBI18NTitledBorder;
import za.co.sb.core.client.components.button.SBNavButton;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.navigation.ScreenComponent;
import za.co.sb.core.client.components.table.SBErrorTable;
import za.co.sb.core.client.components.table.SBScrollableTable3;
import za.co.sb.core.client.components.table.SBTableModel3;
import za.co.sb.core.client.internationalizer.Internationalizer;
import za.co.sb.core.datamodel.Data;
import za.co.sb.core.datamodel.DataImpl;
import za.co.sb.payments.common.to.instruction.TransactionCRUDTO;
import za.co.sb.payments.common.to.instruction.TransactionExchangeRateCRUDTO;

public class CurrencyDetailsRFQSA extends SBPanel implements ScreenComponent {

    /**
     * Key of the utilization column; the fillers and compareUtilizationAndTransferAmt use the same
     * literal rather than this constant, so the two must stay equal.
     */
    public static final String UTILIZATION_AMNT = "UtilizationAmnt";

    public static final String RATE = "Rate";

    private SBPanel requestforQuotePanel = null;

    private SBScrollableTable3 currencyDetailRFQTbl = null;

    /**
     * Source rows for setInitializationDataOnScreen; while it is null that method leaves the table
     * as it was.
     */
    private List<TransactionExchangeRateCRUDTO> transactionExchangeRateList;

    private SBNavButton cancel = null;

    /**
     * Only tested for null, during construction, to decide whether the Cancel row is laid out.
     */
    private String instruction = null;

    public CurrencyDetailsRFQSA() {
	initialize();
    }

    public CurrencyDetailsRFQSA(String instruction) {
	this.instruction = instruction;
	initialize();

    }


    public List<TransactionExchangeRateCRUDTO> getTransactionExchangeRateList() {
	return transactionExchangeRateList;
    }

    public void setTransactionExchangeRateList(List<TransactionExchangeRateCRUDTO> transactionExchangeRateList) {
	this.transactionExchangeRateList = transactionExchangeRateList;
    }

    public SBPanel getRequestforQuotePanel() {
	// Built once; the table inside is the same instance that both fillers later write to.
	if (requestforQuotePanel == null) {
	    requestforQuotePanel = new SBPanel();
	    requestforQuotePanel.setBorder(new SBI18NTitledBorder("PAY_INIrequestForQuote"));
	    FluentGridBagHelper helper = new FluentGridBagHelper(requestforQuotePanel);
	    helper.add(getCurrencyDetailRFQTbl());

	}

	return requestforQuotePanel;
    }

    public SBScrollableTable3 getCurrencyDetailRFQTbl() {
	// First called during construction through getRequestforQuotePanel, so the fillers can use the
	// field directly. The column layout is read from the classpath through the thread's context
	// class loader.
	if (currencyDetailRFQTbl == null) {
	    currencyDetailRFQTbl = new SBScrollableTable3(new SBErrorTable(Thread.currentThread()
		    .getContextClassLoader().getResourceAsStream("currencyDetailsRFQ_tbl.xml")));
	    currencyDetailRFQTbl.setPreferredSize(new Dimension(500, 110));
	    currencyDetailRFQTbl.setMinimumSize(new Dimension(500, 110));
	}
	return currencyDetailRFQTbl;
    }

    /**
     * Wraps the single given button in a new panel on every call, giving it all spare horizontal
     * weight.
     */
    public SBPanel addTwoButtons(JButton button1) {
	SBPanel buttonsPanel = new SBPanel();
	FluentGridBagHelper panelHelper = new FluentGridBagHelper(buttonsPanel);

	panelHelper.weightX(1).anchorW().anchorE().add(button1);

	return buttonsPanel;
    }


    public SBNavButton getCancel() {
	// The constructor lays out this instance, so a later setCancel changes what this getter
	// returns but not the button on screen.
	if (cancel == null) {
	    cancel = new SBNavButton("Cancel", "INIclose");
	}
	return cancel;
    }

    public void setCancel(SBNavButton cancel) {
	this.cancel = cancel;
    }

    private void initialize() {
	FluentGridBagHelper mainPanelHelper = new FluentGridBagHelper(this);
	// With an instruction the table panel fills the component alone; without one, a second row
	// stretches the Cancel button panel across the width.
	if (instruction != null) {
	    mainPanelHelper.weightX(1).weightY(1).add(getRequestforQuotePanel());
	} else {
	    mainPanelHelper.weightX(1).weightY(1).add(getRequestforQuotePanel()).newRow().weightX(1).fillHoriz()
		    .add(addTwoButtons(getCancel()));
	}
    }

    /**
     * Layout is already done by the constructor, so nothing happens here.
     */
    @Override
    public void initializeAndLayoutComponents() {

    }

    @Override
    public Object fetchInitializationData() {
        return null;
    }

    @Override
    public void setInitializationDataOnScreen(Object dataFromFetch) {
	// Ignores dataFromFetch; the rows come from transactionExchangeRateList, which must be set
	// beforehand, and each entry becomes one row with CoverNo, UtilizationAmnt and Rate.
	List<Data> list = new ArrayList<Data>();

	if (transactionExchangeRateList != null) {
	    List<TransactionExchangeRateCRUDTO> pbdDetails = transactionExchangeRateList;
	    for (int item = 0; item < pbdDetails.size(); item++) {
		Data data = new DataImpl();
		// A null FEC number shows the localized awaiting-cover-number text instead.
		data.addValue("CoverNo",
			pbdDetails.get(item).getFecNumber() != null ? pbdDetails.get(item).getFecNumber()
				: Internationalizer.getInstance().retrieveValue("INIawaitingCoverNumberShort"));
		// Example: an amount of 1234.565 with currency EUR becomes 1234.56(EUR), because half-even
		// rounding goes to the even digit.
		if (pbdDetails.get(item).getFxCurrency() != null) {
		    // Rounded half-even to two decimals. The amount must be non-null.
		    data.addValue("UtilizationAmnt", pbdDetails.get(item).getUtilizedAmount().setScale(2, BigDecimal.ROUND_HALF_EVEN).toString()
			    .concat("(").concat(pbdDetails.get(item).getFxCurrency()).concat(")"));
		} else {
		    data.addValue("UtilizationAmnt", pbdDetails.get(item).getUtilizedAmount().setScale(2, BigDecimal.ROUND_HALF_EVEN).toString());
		}

		// Rate keeps its own scale and gets the currency pair in brackets when one is present;
		// getRate must be non-null.
		if (pbdDetails.get(item).getCurrencyPair() != null) {
		    data.addValue("Rate", pbdDetails.get(item).getRate().toString().concat("(")
			    .concat(pbdDetails.get(item).getCurrencyPair()).concat(")"));
		} else {
		    data.addValue("Rate", pbdDetails.get(item).getRate().toString());
		}
		list.add(data);
	    }
	    // Replaces the table's data with the rows built above.
	    currencyDetailRFQTbl.getSBErrorTable().setData(list);
	}

    }

    @Override
    public void notifyAction(String actionKey) {

    }

    public void populateRFQSA(List<TransactionCRUDTO> transactionCRUDTOs) {

	// The list must be non-empty and its first transaction must have at least one exchange-rate
	// entry; that entry alone supplies the cover number, currency, rate and pair for the single
	// row written.
	List<Data> list = new ArrayList<Data>();

	BigDecimal totalUtil = BigDecimal.valueOf(0.00);

	TransactionCRUDTO firstTransactionCRUDTO = transactionCRUDTOs.get(0);

	// Transactions with a null or empty exchange-rate list add nothing. Otherwise only the first
	// entry's utilized amount is added, when it is non-null.
	for (TransactionCRUDTO transactionCRUDTOObj : transactionCRUDTOs) {

	    if (transactionCRUDTOObj.getTransactionExchangeRateList() != null
		    && !transactionCRUDTOObj.getTransactionExchangeRateList().isEmpty()) {
		List<TransactionExchangeRateCRUDTO> rfqDetails = transactionCRUDTOObj.getTransactionExchangeRateList();

		if (rfqDetails.get(0).getUtilizedAmount() != null) {
		    totalUtil = totalUtil.add(rfqDetails.get(0).getUtilizedAmount());
		}
	    }
	}

	Data data = new DataImpl();
	data.addValue("CoverNo",
		firstTransactionCRUDTO.getTransactionExchangeRateList().get(0).getFecNumber() != null
			? firstTransactionCRUDTO.getTransactionExchangeRateList().get(0).getFecNumber()
			: Internationalizer.getInstance().retrieveValue("INIawaitingCoverNumberShort"));
	// UtilizationAmnt is left out of the row when this first amount is null, even if other
	// transactions added to the sum.
	if (firstTransactionCRUDTO.getTransactionExchangeRateList().get(0).getUtilizedAmount() != null) {
	    if (firstTransactionCRUDTO.getTransactionExchangeRateList().get(0).getFxCurrency() != null) {
		// Example: first entries of 100.005 and 50 sum to 150.005, which shows as 150.00(EUR) when
		// the currency is EUR.
		data.addValue("UtilizationAmnt",
			totalUtil.setScale(2, BigDecimal.ROUND_HALF_EVEN).toString().concat("(").concat(firstTransactionCRUDTO
				.getTransactionExchangeRateList().get(0).getFxCurrency()).concat(")"));
	    } else {
		data.addValue("UtilizationAmnt", totalUtil.setScale(2, BigDecimal.ROUND_HALF_EVEN).toString());
	    }
	}
	if (firstTransactionCRUDTO.getTransactionExchangeRateList().get(0).getCurrencyPair() != null) {
	    data.addValue("Rate",
		    firstTransactionCRUDTO.getTransactionExchangeRateList().get(0).getRate().toString().concat("(")
			    .concat(firstTransactionCRUDTO.getTransactionExchangeRateList().get(0)
				    .getCurrencyPair())
			    .concat(")"));
	} else {
	    data.addValue("Rate",
		    firstTransactionCRUDTO.getTransactionExchangeRateList().get(0).getRate().toString());
	}
	list.add(data);
	// Replaces whatever rows the table held with this one summary row.
	currencyDetailRFQTbl.getSBErrorTable().setData(list);

    }

    /**
     * Returns true when the amounts differ, and false when they are equal or the table has no
     * rows.
     */
    public boolean compareUtilizationAndTransferAmt(BigDecimal totalTransferAmount) {
	SBTableModel3 tableModel = getCurrencyDetailRFQTbl().getSBAbstractTable3().getTableModel();
	BigDecimal totalDealAmount;
	String totalDealAmountWithCurrency;
	if (tableModel.getData() != null && !tableModel.getData().isEmpty()) {
	    totalDealAmountWithCurrency = tableModel.getAbsoluteValueAt(0, "UtilizationAmnt").toString();
	    // the amount may be followed by the currency in brackets
	    int currencyStart = totalDealAmountWithCurrency.indexOf('(');
	    // Example: 150.00(EUR) is cut to 150.00 before parsing.
	    totalDealAmount = new BigDecimal(currencyStart >= 0
		    ? totalDealAmountWithCurrency.substring(0, currencyStart) : totalDealAmountWithCurrency);

	    // compareTo ignores scale, so a transfer total of 150 counts as equal to a shown 150.00.
	    return totalTransferAmount.compareTo(totalDealAmount) != 0;
	}
	return false;
    }

}
