/*
 * Loads the transactions of the current instruction and fills three currency panels from them. The
 * pre-booked deals panel gets the whole list plus the first transaction's rate, the
 * request-for-quote panel gets the list, and the exchange rate panel gets the first transaction.
 * The loaded list is kept and exposed for the pre-booked deals window.
 */
package za.co.sb.payments.common.client.instructions.view;

import java.util.ArrayList;
import java.util.List;

import za.co.sb.core.client.components.button.SBNavButton;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.components.navigation.ScreenComponent;
import za.co.sb.core.to.ListQueryTransferObject;
import za.co.sb.payments.common.to.instruction.TransactionCRUDTO;

/**
 * Host of the currency detail panels for the transactions of one instruction
 * ("instructionTransactions"): the pre-booked deals with the exchange rate information, the request
 * for quote with the exchange rate information, and under PreBookedDeals the pre-booked deals alone.
 */
public class CurrencyDetailsScreen extends SBPanel implements ScreenComponent {

    private static final long serialVersionUID = 1L;
    /**
     * Passed to the combo and the request-for-quote panel.
     */
    private static final String INSTRUCTION = "instruction";

    final CurrencyDetailsCombo preBookedDeals = new CurrencyDetailsCombo(INSTRUCTION);
    final CurrencyDetailsRFQSA requestForQuote = new CurrencyDetailsRFQSA(INSTRUCTION);
    final CurrencyDetailsERISA exchangeRateInformation = new CurrencyDetailsERISA();
    /**
     * Starts empty, so getTransactions does not return null before any load.
     */
    private List<TransactionCRUDTO> transactions = new ArrayList<>();

    @Override
    public void initializeAndLayoutComponents() {
        SBPanel buttons = new SBPanel();
        // Both buttons go in one panel, so together they take a single cell at the bottom.
        new FluentGridBagHelper(buttons).add(new SBNavButton("PreBookedDeals", "PAY_INIpreBookedDeal"))
                .add(new SBNavButton("Close", "INIclose"));
        FluentGridBagHelper helper = new FluentGridBagHelper(this);
        // Pre-booked deals spans both columns on top. Request for quote and exchange rate sit side
        // by side below it, and the buttons span both columns at the right.
        helper.anchorNW().gridWidth(2).add(preBookedDeals).newRow().gridWidth(1).add(requestForQuote)
                .add(exchangeRateInformation).newRow().gridWidth(2).anchorE().add(buttons);
    }

    @Override
    public Object fetchInitializationData() {
        // The query object is new and empty; no filter is set on it here.
        return FlowFactory.getInstance().getFlowController().getPage("instructionTransactions", new ListQueryTransferObject());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setInitializationDataOnScreen(Object dataFromFetch) {
        // Replaces the kept list before the empty check, so an empty result still empties
        // getTransactions.
        transactions = (List<TransactionCRUDTO>) dataFromFetch;
        // With no transactions, the panels keep what they showed before, and get(0) below is never
        // reached.
        if (transactions.isEmpty()) {
            return;
        }
        preBookedDeals.populatePBDSA(transactions);
        // Only the first transaction's exchange rate is shown.
        preBookedDeals.populateExchangeRateSA(transactions.get(0));
        requestForQuote.populateRFQSA(transactions);
        exchangeRateInformation.populateExchangeRateSA(transactions.get(0));
    }

    @Override
    public void notifyAction(String actionKey) {
    }

    /** Handed to the pre-booked deals window. */
    public List<TransactionCRUDTO> getTransactions() {
        // Returns the stored list itself, so changes made by the caller show up here.
        return transactions;
    }
}
