package za.co.sb.payments.common.client.instructions.view;

import java.awt.Dimension;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.ScrollPaneConstants;

import za.co.sb.core.client.components.border.SBI18NTitledBorder;
import za.co.sb.core.client.components.button.SBNavButton;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.navigation.ScreenComponent;
import za.co.sb.core.client.components.table.SBErrorTable;
import za.co.sb.core.client.components.table.SBScrollableTable3;
import za.co.sb.core.client.components.textarea.SBScrollableTextArea;
import za.co.sb.core.datamodel.Data;
import za.co.sb.core.datamodel.DataImpl;
import za.co.sb.payments.common.to.instruction.TransactionCRUDTO;
import za.co.sb.payments.common.to.instruction.TransactionExchangeRateCRUDTO;
import za.co.sb.payments.to.fx.FxProcessorTO;

/**
 * This panel shows the pre-booked deals and exchange rate information.
 * 
 */
public class CurrencyDetailsCombo extends SBPanel implements ScreenComponent {
	/**
	 * Shows a pre-booked deal table and a read-only exchange rate text area.
	 */
	private SBPanel preBookedDealPanel = null;
	private SBScrollableTable3 currencyDetailPBDTbl = null;
	private List<TransactionExchangeRateCRUDTO> transactionExchangeRateList;
	private TransactionCRUDTO transactionCRUDTO;
	private SBScrollableTextArea textArea = null;
	private SBPanel exchangeratePanel = null;
	protected SBPanel homePanel = null;
	private String instruction = null;
	private SBNavButton cancel = null;
	private FxProcessorTO fxProcessorTO;

	/**
	 * This is the default constructor.
	 */
	public CurrencyDetailsCombo() {
		initialize();
	}

	/**
	 * Passing a non-null instruction builds the panel without the Cancel button row. The
	 * no-argument constructor adds that row.
	 */
	public CurrencyDetailsCombo(String instruction) {
		this.instruction = instruction;
		initialize();
	}

	/**
	 * Both constructors call this, so the table and text area always exist before any populate or
	 * set-data method runs.
	 */
	private void initialize() {
		FluentGridBagHelper mainPanelHelper = new FluentGridBagHelper(this);
		if (instruction != null) {
			mainPanelHelper.weightX(1).weightY(1).add(getHomePanel());
		} else {
			mainPanelHelper.weightX(1).weightY(1).add(getHomePanel()).newRow().anchorE().add(addTwoButtons(getCancel()));
		}
	}

	/**
	 * This method builds the panel holding the pre-booked deal and exchange
	 * rate panels.
	 * 
	 * @return SBPanel
	 */
	public SBPanel getHomePanel() {
		if (homePanel == null) {
			homePanel = new SBPanel();
			FluentGridBagHelper helper = new FluentGridBagHelper(homePanel);
			helper.weightX(0).weightY(0).fillBoth().add(getPreBookedDealPanel()).add(getexchangeratePanel());
		}
		return homePanel;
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

	public SBPanel addTwoButtons(JButton button1) {
		final SBPanel buttonsPanel = new SBPanel();
		final FluentGridBagHelper panelHelper = new FluentGridBagHelper(buttonsPanel);
		panelHelper.add(button1);

		return buttonsPanel;
	}

	/**
	 * This panel containing exchange rate information text area
	 * 
	 * @return the exchangeratePanel
	 */
	public SBPanel getexchangeratePanel() {
		if (exchangeratePanel == null) {
			exchangeratePanel = new SBPanel();
			exchangeratePanel.setBorder(new SBI18NTitledBorder("PAY_INIexchangeRateInformation"));
			final FluentGridBagHelper helper = new FluentGridBagHelper(exchangeratePanel);
			helper.add(getScrollPane());
		}
		return exchangeratePanel;
	}

	/**
	 * This method provides the scrollable, read-only exchange rate text area.
	 * 
	 * @return SBScrollableTextArea
	 */
	public SBScrollableTextArea getScrollPane() {
		if (textArea == null) {
			textArea = new SBScrollableTextArea();
			// Preferred, minimum and current size are all 220x100. The vertical scroll bar always
			// shows and the text cannot be edited.
			textArea.setPreferredSize(new Dimension(220, 100));
			textArea.setMinimumSize(new Dimension(220, 100));
			textArea.setSize(new Dimension(220, 100));
			textArea.getTextArea().setEditable(false);
			textArea.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		}
		return textArea;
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

			// The column layout comes from currencyDetailsPBD_tbl.xml on the context class loader.
			// CurrencyDetailsPBDSA uses the same resource.
			currencyDetailPBDTbl = new SBScrollableTable3(new SBErrorTable(Thread.currentThread().getContextClassLoader()
					.getResourceAsStream("currencyDetailsPBD_tbl.xml")));
			currencyDetailPBDTbl.setPreferredSize(new Dimension(500, 110));
			currencyDetailPBDTbl.setMinimumSize(new Dimension(500, 110));
		}
		return currencyDetailPBDTbl;
	}

	public void initializeAndLayoutComponents() {

	}

	public void notifyAction(String actionKey) {

	}

	@Override
	public Object fetchInitializationData() {
		return null;
	}

	/**
	 * Sources are tried in order: first an explicitly set exchange rate list, otherwise the FX
	 * processor's rates, but only for product code ITT. The table is always reset, so with neither
	 * source it ends up empty.
	 */
	public void setInitializationDataOnScreen(Object dataFromFetch) {

		List<Data> list = new ArrayList<>();

		if (transactionExchangeRateList != null) {
			populatePrebookDeals(list, transactionExchangeRateList);

		} else if (fxProcessorTO != null && "ITT".equalsIgnoreCase(fxProcessorTO.getProductCode())) {
			populatePrebookDeals(list, fxProcessorTO.getTransactionExchangeRateCRUDTO());
			textArea.setText(fxProcessorTO.getExchangeRateInformation());
		}

		currencyDetailPBDTbl.getSBErrorTable().setData(list);

		// This runs after the FX branch, so text from a set TransactionCRUDTO replaces the FX
		// processor's text.
		if (transactionCRUDTO != null) {
			textArea.setText(transactionCRUDTO.getExchangeRateInformation());
		}
	}

	/**
	 * Adds one row per entry in list order without merging duplicate FEC numbers. A null list
	 * throws NullPointerException.
	 */
	private void populatePrebookDeals(List<Data> list, List<TransactionExchangeRateCRUDTO> pbdDetails) {

		for (int item = 0; item < pbdDetails.size(); item++) {
			TransactionExchangeRateCRUDTO pbd = pbdDetails.get(item);
			Data data = returnTransactionExchangeRateData(pbd);
			list.add(data);

		}
	}

	private void getUtilizedAmountData(List<Data> list, List<TransactionExchangeRateCRUDTO> pbdDetails,
			HashMap<String, TransactionExchangeRateCRUDTO> exchangeRateMap) {
		// HashMap iteration gives no fixed row order, unlike
		// CurrencyDetailsPBDSA.removeDuplicateDeals, which keeps first-seen order.
		for (Map.Entry<String, TransactionExchangeRateCRUDTO> pbdData : exchangeRateMap.entrySet()) {

			TransactionExchangeRateCRUDTO pbd = pbdData.getValue();
			Data data = returnTransactionExchangeRateData(pbd);
			list.add(data);
			pbd = null;

		}

		if (exchangeRateMap.isEmpty()) {
			currencyDetailPBDTbl.getSBErrorTable().setData(list);
		}

		// The text comes from the stored TransactionCRUDTO, not from the transactions passed to
		// populatePBDSA.
		if (transactionCRUDTO != null) {
			textArea.setText(transactionCRUDTO.getExchangeRateInformation());
		}
	}

	/**
	 * This method fills the pre-booked deal table from the given transactions,
	 * merging deals with the same FEC number.
	 * 
	 * @param transactionCRUDTOs
	 */
	public void populatePBDSA(List<TransactionCRUDTO> transactionCRUDTOs) {
		// The table is always replaced, so an empty transaction list leaves it with no rows. Each
		// transaction's exchange rate list must be non-null here.
		List<Data> list = new ArrayList<>();
		List<TransactionExchangeRateCRUDTO> pbdDetails = new ArrayList<>();
		HashMap<String, TransactionExchangeRateCRUDTO> exchangeRateMap = cleanTransactionCRUDTOListOfDuplicates(
				transactionCRUDTOs);
		if (exchangeRateMap != null && !exchangeRateMap.isEmpty()) {
			getUtilizedAmountData(list, pbdDetails, exchangeRateMap);
		}
		currencyDetailPBDTbl.getSBErrorTable().setData(list);
	}

	private HashMap<String, TransactionExchangeRateCRUDTO> cleanTransactionCRUDTOListOfDuplicates(
			List<TransactionCRUDTO> transactionCRUDTOs) {
		HashMap<String, TransactionExchangeRateCRUDTO> exchangeRateMap = new HashMap<>();
		for (TransactionCRUDTO transaction : transactionCRUDTOs) {
			List<TransactionExchangeRateCRUDTO> pbdDetailsList = transaction.getTransactionExchangeRateList();
			for (TransactionExchangeRateCRUDTO deal : pbdDetailsList) {

				String key = deal.getFecNumber();
				// Only a non-empty FEC number already in the map is merged. A deal with a null or
				// empty number gets a key of its own, so each such deal keeps its own row.
				if ((key != null && !key.isEmpty()) && exchangeRateMap.containsKey(key)) {
					TransactionExchangeRateCRUDTO mappedDeal = exchangeRateMap.get(key);

					// A null amount counts as 0. Example: 100.50 then 25.25 under one FEC number
					// gives 125.75.
					BigDecimal utilizationAmount = mappedDeal.getUtilizedAmount() != null ? mappedDeal.getUtilizedAmount()
							: BigDecimal.ZERO;
					utilizationAmount = utilizationAmount
							.add(deal.getUtilizedAmount() != null ? deal.getUtilizedAmount() : BigDecimal.ZERO);
					// The later deal takes the earlier one's place and carries the running total, so
					// its rate and currency are the ones shown. A copy carries it, leaving the
					// caller's objects as they were.
					exchangeRateMap.replace(key, CurrencyDetailsPBDSA.withUtilizedAmount(deal, utilizationAmount));

				} else {

					exchangeRateMap.put(key != null && !key.isEmpty() ? key : "#" + exchangeRateMap.size(), deal);
				}

				key = null;

			}
		}

		return exchangeRateMap;
	}

	/**
	 * Utilized amount and rate must be non-null. The amount is rounded half-even to two decimals.
	 * 12.5 with currency EUR shows as 12.50(EUR).
	 */
	private Data returnTransactionExchangeRateData(TransactionExchangeRateCRUDTO pbd) {
		Data data = new DataImpl();
		data.addValue("CoverNo", pbd.getFecNumber() != null ? pbd.getFecNumber().toString() : "Awaiting Cover No");
		if (pbd.getFxCurrency() != null) {
			data.addValue("UtilizationAmnt",
					pbd.getUtilizedAmount().setScale(2, BigDecimal.ROUND_HALF_EVEN).toString().concat("(").concat(pbd.getFxCurrency()).concat(")"));
		} else {
			data.addValue("UtilizationAmnt", pbd.getUtilizedAmount().setScale(2, BigDecimal.ROUND_HALF_EVEN).toString());
		}

		if (pbd.getCurrencyPair() != null)
			data.addValue("Rate", pbd.getRate().toString().concat("(").concat(pbd.getCurrencyPair()).concat(")"));
		else
			data.addValue("Rate", pbd.getRate().toString());

		return data;
	}

	/**
	 * This method is used to populate exchange rate info at detail screen for
	 * view mode.
	 * 
	 * @param transactionCRUDTO
	 */
	public void populateExchangeRateSA(TransactionCRUDTO transactionCRUDTO) {
		textArea.setText(transactionCRUDTO.getExchangeRateInformation());
	}

	/**
	 * This method is used to populate exchange rate info at detail screen.
	 * 
	 * @param exchangeRateInformation
	 */
	public void populateExchangeRateSA(String exchangeRateInformation) {
		textArea.setText(exchangeRateInformation);
	}

	public List<TransactionExchangeRateCRUDTO> getTransactionExchangeRateList() {
		return transactionExchangeRateList;
	}

	public void setTransactionExchangeRateList(List<TransactionExchangeRateCRUDTO> transactionExchangeRateList) {
		this.transactionExchangeRateList = transactionExchangeRateList;
	}

	public TransactionCRUDTO getTransactionCRUDTO() {
		return transactionCRUDTO;
	}

	public void setTransactionCRUDTO(TransactionCRUDTO transactionCRUDTO) {
		this.transactionCRUDTO = transactionCRUDTO;
	}

	public FxProcessorTO getFxProcessorTO() {
		return fxProcessorTO;
	}

	public void setFxProcessorTO(FxProcessorTO fxProcessorTO) {
		this.fxProcessorTO = fxProcessorTO;
	}

}
