package za.co.sb.payments.common.client.instructions.view;

import java.awt.Dimension;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;

import za.co.sb.core.client.components.border.SBI18NTitledBorder;
import za.co.sb.core.client.components.button.SBNavButton;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.navigation.ScreenComponent;
import za.co.sb.core.client.components.table.SBErrorTable;
import za.co.sb.core.client.components.table.SBScrollableTable3;
import za.co.sb.core.client.internationalizer.Internationalizer;
import za.co.sb.core.datamodel.Data;
import za.co.sb.core.datamodel.DataImpl;
import za.co.sb.payments.common.to.instruction.TransactionCRUDTO;
import za.co.sb.payments.common.to.instruction.TransactionExchangeRateCRUDTO;

/**
 * This panel shows the pre-booked deals.
 * 
 */
public class CurrencyDetailsPBDSA extends SBPanel implements ScreenComponent {
	public static final String UTILIZATION_AMNT = "UtilizationAmnt";
	public static final String RATE = "Rate";
	private SBPanel preBookedDealPanel = null;
	private SBScrollableTable3 currencyDetailPBDTbl = null;
	private List<TransactionExchangeRateCRUDTO> transactionExchangeRateList;
	private SBNavButton cancel = null;
	private String instruction = null;

	/**
	 * This is the default constructor.
	 */
	public CurrencyDetailsPBDSA() {
		initialize();
	}

	/**
	 * Passing a non-null instruction builds the panel without the Cancel button row. The
	 * no-argument constructor adds that row.
	 */
	public CurrencyDetailsPBDSA(String instruction) {
		this.instruction = instruction;
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		FluentGridBagHelper mainPanelHelper = new FluentGridBagHelper(this);
		if (instruction != null) {
			mainPanelHelper.weightX(1).weightY(1).add(getPreBookedDealPanel());
		} else {
			// Without an instruction, the Cancel button goes on a second row that fills the width
			// horizontally.
			mainPanelHelper.weightX(1).weightY(1).add(getPreBookedDealPanel()).newRow().weightX(1).fillHoriz()
					.add(addTwoButtons(getCancel()));
		}

	}

	/**
	 * This method is used to add the given button to a new panel.
	 * 
	 * @param button1
	 * @return the buttons panel
	 */
	public SBPanel addTwoButtons(JButton button1) {
		final SBPanel buttonsPanel = new SBPanel();
		final FluentGridBagHelper panelHelper = new FluentGridBagHelper(buttonsPanel);
		panelHelper.weightX(1).anchorW().anchorE().add(button1);

		return buttonsPanel;
	}

	/**
	 * This method gets the cancel button, creating it on first use.
	 * 
	 * @return the cancel
	 */
	public SBNavButton getCancel() {
		if (cancel == null) {
			cancel = new SBNavButton("Cancel", "INIclose");
		}
		return cancel;
	}

	/**
	 * This method is the setter for the cancel button.
	 * 
	 * @param cancel
	 *            the cancel to set
	 */
	public void setCancel(SBNavButton cancel) {
		this.cancel = cancel;
	}

	/**
	 * This method builds the panel holding the pre-booked deal table.
	 * 
	 * @return the preBookedDealPanel
	 */
	public SBPanel getPreBookedDealPanel() {
		if (preBookedDealPanel == null) {

			preBookedDealPanel = new SBPanel();
			preBookedDealPanel.setBorder(new SBI18NTitledBorder("PAY_INIpreBookedDeal"));
			FluentGridBagHelper helper = new FluentGridBagHelper(preBookedDealPanel);
			helper.add(getCurrencyDetailPBDTbl());

		}
		return preBookedDealPanel;
	}

	/**
	 * This method is used to get the pre-booked deal table
	 * 
	 * @return the currencyDetailPBDTbl
	 */
	public SBScrollableTable3 getCurrencyDetailPBDTbl() {

		if (currencyDetailPBDTbl == null) {

			currencyDetailPBDTbl = new SBScrollableTable3(new SBErrorTable(Thread.currentThread().getContextClassLoader()
					.getResourceAsStream("currencyDetailsPBD_tbl.xml")));
			currencyDetailPBDTbl.setPreferredSize(new Dimension(500, 110));
			currencyDetailPBDTbl.setMinimumSize(new Dimension(500, 110));
		}
		return currencyDetailPBDTbl;
	}

	/**
	 * This method fills the pre-booked deal table from the given transactions.
	 * 
	 * @param transactionCRUDTOs
	 */
	public void populatePBDSA(List<TransactionCRUDTO> transactionCRUDTOs) {
		List<Data> list = new ArrayList<>();
		// There is one row per FEC number, in first-seen order. Amounts are rounded half-even to
		// two decimals, so 10.125 shows as 10.12 and 10.135 as 10.14. Utilized amount and rate
		// must be non-null.
		List<TransactionExchangeRateCRUDTO> pbdDetails = removeDuplicateDeals(transactionCRUDTOs);
		for (int item = 0; item < pbdDetails.size(); item++) {
			Data data = new DataImpl();
			data.addValue("CoverNo",
					pbdDetails.get(item).getFecNumber() != null ? pbdDetails.get(item).getFecNumber().toString()
							: "Awaiting Cover No");

			if (pbdDetails.get(item).getFxCurrency() != null) {
				data.addValue(UTILIZATION_AMNT,
						pbdDetails.get(item).getUtilizedAmount().setScale(2, BigDecimal.ROUND_HALF_EVEN).toString()
								.concat("(").concat(pbdDetails.get(item).getFxCurrency()).concat(")"));
			} else {
				data.addValue(UTILIZATION_AMNT,
						pbdDetails.get(item).getUtilizedAmount().setScale(2, BigDecimal.ROUND_HALF_EVEN).toString());
			}

			if (pbdDetails.get(item).getCurrencyPair() != null)
				data.addValue(RATE, pbdDetails.get(item).getRate().toString().concat("(")
						.concat(pbdDetails.get(item).getCurrencyPair()).concat(")"));
			else
				data.addValue(RATE, pbdDetails.get(item).getRate().toString());
			list.add(data);
		}

		currencyDetailPBDTbl.getSBErrorTable().setData(list);
	}

	/**
	 * This method is used to remove duplicate deal numbers, summing the
	 * utilized amounts of deals sharing an FEC number.
	 * 
	 * @param transactionCRUDTOs
	 * 
	 * @return one exchange rate entry per FEC number
	 */
	public List<TransactionExchangeRateCRUDTO> removeDuplicateDeals(List<TransactionCRUDTO> transactionCRUDTOs) {
		// Transactions with a null exchange rate list are skipped. The first deal seen for each
		// FEC number stands for it; a copy of it carries the summed amount, so the caller's
		// objects keep theirs and a second call gives the same sums.
		List<TransactionExchangeRateCRUDTO> exchangeRateList = new ArrayList<TransactionExchangeRateCRUDTO>();
		Map<String, TransactionExchangeRateCRUDTO> pbdDetailsMap = new HashMap<String, TransactionExchangeRateCRUDTO>();
		List<String> fecNumbers = new ArrayList<String>();
		BigDecimal summedAmount = BigDecimal.valueOf(0.0);
		for (TransactionCRUDTO transactionCRUDTOObj : transactionCRUDTOs)
			if (transactionCRUDTOObj.getTransactionExchangeRateList() != null) {
				exchangeRateList.addAll(transactionCRUDTOObj.getTransactionExchangeRateList());
			}
		for (int item = 0; item < exchangeRateList.size(); item++) {
			// Null FEC numbers are grouped like any other value, since both the list and the
			// HashMap accept null. Example: A 100.00, B 50.00, A 25.50 gives A 125.50, then B
			// 50.00.
			if (!fecNumbers.contains(exchangeRateList.get(item).getFecNumber())) {
				fecNumbers.add(exchangeRateList.get(item).getFecNumber());
				pbdDetailsMap.put(exchangeRateList.get(item).getFecNumber(), exchangeRateList.get(item));
			} else {
				// if deal no is duplicate, add the utilization amount
				summedAmount = pbdDetailsMap.get(exchangeRateList.get(item).getFecNumber()).getUtilizedAmount();
				// Both amounts must be non-null. The sum takes the larger scale of the two.
				summedAmount = summedAmount.add(exchangeRateList.get(item).getUtilizedAmount());
				pbdDetailsMap.put(exchangeRateList.get(item).getFecNumber(),
						withUtilizedAmount(pbdDetailsMap.get(exchangeRateList.get(item).getFecNumber()), summedAmount));
			}
		}
		// rebuild the list with one entry per deal number, in first-seen order
		exchangeRateList.clear();
		for (int item = 0; item < fecNumbers.size(); item++) {
			exchangeRateList.add(pbdDetailsMap.get(fecNumbers.get(item)));
		}
		return exchangeRateList;
	}

	/**
	 * A copy of the deal with the given utilized amount.
	 */
	static TransactionExchangeRateCRUDTO withUtilizedAmount(TransactionExchangeRateCRUDTO deal, BigDecimal amount) {
		TransactionExchangeRateCRUDTO copy = new TransactionExchangeRateCRUDTO();
		copy.setFecNumber(deal.getFecNumber());
		copy.setFxCurrency(deal.getFxCurrency());
		copy.setCurrencyPair(deal.getCurrencyPair());
		copy.setRate(deal.getRate());
		copy.setUtilizedAmount(amount);
		return copy;
	}

	public void initializeAndLayoutComponents() {

	}

	@Override
	public Object fetchInitializationData() {
		return null;
	}

	public void setInitializationDataOnScreen(Object dataFromFetch) {

		List<Data> list = new ArrayList<>();

		// Unlike populatePBDSA, this shows the list as set, without merging duplicates, and uses
		// the translated short text for a missing cover number. With no list set, the table keeps
		// its current rows.
		if (transactionExchangeRateList != null) {
			List<TransactionExchangeRateCRUDTO> pbdDetails = transactionExchangeRateList;

			for (int item = 0; item < pbdDetails.size(); item++) {
				Data data = new DataImpl();
				data.addValue("CoverNo",
						pbdDetails.get(item).getFecNumber() != null ? pbdDetails.get(item).getFecNumber().toString()
								: Internationalizer.getInstance().retrieveValue("INIawaitingCoverNumberShort"));
				if (pbdDetails.get(item).getFxCurrency() != null) {
					data.addValue(UTILIZATION_AMNT, pbdDetails.get(item).getUtilizedAmount()
							.setScale(2, BigDecimal.ROUND_HALF_EVEN).toString().concat("(")
							.concat(pbdDetails.get(item).getFxCurrency()).concat(")"));
				} else {
					data.addValue(UTILIZATION_AMNT, pbdDetails.get(item).getUtilizedAmount()
							.setScale(2, BigDecimal.ROUND_HALF_EVEN).toString());
				}

				if (pbdDetails.get(item).getCurrencyPair() != null)
					data.addValue(RATE, pbdDetails.get(item).getRate().toString().concat("(")
							.concat(pbdDetails.get(item).getCurrencyPair()).concat(")"));
				else
					data.addValue(RATE, pbdDetails.get(item).getRate().toString());
				list.add(data);

			}
			currencyDetailPBDTbl.getSBErrorTable().setData(list);
		}
	}

	public void notifyAction(String actionKey) {

	}

	/**
	 * @return the transactionExchangeRateList
	 */
	public List<TransactionExchangeRateCRUDTO> getTransactionExchangeRateList() {
		return transactionExchangeRateList;
	}

	/**
	 * @param transactionExchangeRateList
	 *            the transactionExchangeRateList to set
	 */
	public void setTransactionExchangeRateList(List<TransactionExchangeRateCRUDTO> transactionExchangeRateList) {
		this.transactionExchangeRateList = transactionExchangeRateList;
	}

}
