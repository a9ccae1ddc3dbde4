/*
 * Tests the currency details views of an instruction's foreign exchange deals: the pre-booked
 * deals table, the request-for-quote table and the exchange rate text. Rows are compared as
 * strings that join the cover number, utilised amount and rate. Screens opened through the flow
 * use the "exports" data and are closed by firing Close and then stopping the flow support. Panels
 * built directly are made on the event thread, and their rows are copied out through an
 * AtomicReference.
 */
package za.co.sb.payments.common.client.instructions.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import static za.co.sb.core.client.shell.FlowTestSupport.await;
import static za.co.sb.core.client.shell.FlowTestSupport.click;
import static za.co.sb.core.client.shell.FlowTestSupport.fire;
import static za.co.sb.core.client.shell.FlowTestSupport.flow;
import static za.co.sb.core.client.shell.FlowTestSupport.onEdt;
import static za.co.sb.core.client.shell.FlowTestSupport.useData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import za.co.sb.core.client.components.table.SBScrollableTable3;
import za.co.sb.core.client.shell.FlowTestSupport;
import za.co.sb.core.datamodel.Data;
import za.co.sb.payments.common.to.instruction.TransactionCRUDTO;
import za.co.sb.payments.common.to.instruction.TransactionExchangeRateCRUDTO;

class CurrencyDetailsScreenTest {

    @AfterEach
    void stop() {
        FlowTestSupport.stop();
    }

    @Test
    void theInstructionShowsItsMergedDealsQuoteAndRateText() {
        CurrencyDetailsScreen screen = openScreen();
        // FEC1001 100.50 + 25.25 keeps its cents; the two deals awaiting cover keep a row each.
        assertEquals(List.of("Awaiting Cover No 15.00(EUR) 18.3000(EUR/ZAR)", "Awaiting Cover No 40.00(EUR) 18.3000(EUR/ZAR)",
                "FEC1001 125.75(EUR) 18.2500(EUR/ZAR)"), rows(screen.preBookedDeals.getCurrencyDetailPBDTbl()));
        // The quote table shows only the merged fixed-deal row, without the awaiting-cover rows.
        assertEquals(List.of("FEC1001 125.75(EUR) 18.2500(EUR/ZAR)"), rows(screen.requestForQuote.getCurrencyDetailRFQTbl()));
        // The rate text names the pair, rate and cover number, with the booking date on a second
        // line, and both panels show the same text.
        assertEquals("EUR/ZAR 18.2500 (FEC1001)\nBooked 2024-03-01", screen.exchangeRateInformation.getScrollPane().getText());
        assertEquals(screen.exchangeRateInformation.getScrollPane().getText(), screen.preBookedDeals.getScrollPane().getText());
        fire("Close");
    }

    @Test
    void preBookedDealsShowTheSameSumsEachTimeTheyOpen() {
        openScreen();
        // The popup is opened twice so that sums carried over from a first opening would show.
        // Unlike the screen's own table, this popup merges the two awaiting-cover deals: 15.00 +
        // 40.00 = 55.00.
        for (int time = 0; time < 2; time++) {
            fire("PreBookedDeals");
            // await waits for the popup that PreBookedDeals opens.
            CurrencyDetailsPBDSA deals = await(CurrencyDetailsPBDSA.class);
            assertEquals(List.of("FEC1001 125.75(EUR) 18.2500(EUR/ZAR)", "Awaiting Cover No 55.00(EUR) 18.3000(EUR/ZAR)"),
                    rows(deals.getCurrencyDetailPBDTbl()));
            click(deals.getCancel());
        }
        fire("Close");
    }

    @Test
    void amountsWithMoreThanTwoDecimalsAreRoundedHalfEven() {
        TransactionExchangeRateCRUDTO deal = new TransactionExchangeRateCRUDTO();
        deal.setFecNumber("FEC7");
        // Rounding 10.125 half-even to two places gives 10.12 because the kept digit 2 is even;
        // half-up would give 10.13.
        deal.setUtilizedAmount(new BigDecimal("10.125"));
        deal.setFxCurrency("KWD");
        deal.setRate(new BigDecimal("61.2"));
        AtomicReference<List<String>> shown = new AtomicReference<>();
        onEdt(() -> {
            CurrencyDetailsCombo combo = new CurrencyDetailsCombo();
            combo.setTransactionExchangeRateList(List.of(deal));
            // With null initialisation data, the tables fill from the list set just before.
            combo.setInitializationDataOnScreen(null);
            CurrencyDetailsRFQSA quote = new CurrencyDetailsRFQSA();
            quote.setTransactionExchangeRateList(List.of(deal));
            quote.setInitializationDataOnScreen(null);
            List<String> both = new ArrayList<>(rows(combo.getCurrencyDetailPBDTbl()));
            both.addAll(rows(quote.getCurrencyDetailRFQTbl()));
            shown.set(both);
        });
        // Only the amount is rounded; the rate keeps its given scale, 61.2.
        assertEquals(List.of("FEC7 10.12(KWD) 61.2", "FEC7 10.12(KWD) 61.2"), shown.get());
    }

    @Test
    void theQuoteAddsOnlyTheAmountsThatAreThere() {
        AtomicReference<List<String>> shown = new AtomicReference<>();
        onEdt(() -> {
            CurrencyDetailsRFQSA quote = new CurrencyDetailsRFQSA();
            // FEC5 has no amount and its row shows null; FEC6 carries 20.50.
            quote.populateRFQSA(List.of(transaction(deal("FEC5", null)), transaction(deal("FEC6", "20.50"))));
            List<String> both = new ArrayList<>(rows(quote.getCurrencyDetailRFQTbl()));
            // The transaction without deals adds no row, since only two rows appear over both
            // calls.
            quote.populateRFQSA(List.of(transaction(deal("FEC6", "20.50")), transaction()));
            both.addAll(rows(quote.getCurrencyDetailRFQTbl()));
            shown.set(both);
        });
        assertEquals(List.of("FEC5 null 18.3", "FEC6 20.50 18.3"), shown.get());
    }

    private static TransactionExchangeRateCRUDTO deal(String fecNumber, String amount) {
        TransactionExchangeRateCRUDTO deal = new TransactionExchangeRateCRUDTO();
        deal.setFecNumber(fecNumber);
        deal.setUtilizedAmount(amount == null ? null : new BigDecimal(amount));
        deal.setRate(new BigDecimal("18.3"));
        return deal;
    }

    private static TransactionCRUDTO transaction(TransactionExchangeRateCRUDTO... deals) {
        TransactionCRUDTO transaction = new TransactionCRUDTO();
        // Wrapped in an ArrayList so that the list is mutable, which List.of is not.
        transaction.setTransactionExchangeRateList(new ArrayList<>(List.of(deals)));
        return transaction;
    }

    @Test
    void aTransferTotalOtherThanTheQuotedAmountIsFlagged() {
        CurrencyDetailsScreen screen = openScreen();
        // 125.75 equals the quoted total and gives false, while 125.70 differs and gives true, so
        // true marks a mismatch.
        assertFalse(screen.requestForQuote.compareUtilizationAndTransferAmt(new BigDecimal("125.75")));
        assertTrue(screen.requestForQuote.compareUtilizationAndTransferAmt(new BigDecimal("125.70")));
        fire("Close");
    }

    private CurrencyDetailsScreen openScreen() {
        useData("exports");
        return (CurrencyDetailsScreen) flow().open("CurrencyDetails");
    }

    /** "CoverNo UtilizationAmnt Rate" per row, sorted where the panel gives no fixed order. */
    private static List<String> rows(SBScrollableTable3 table) {
        List<String> rows = new ArrayList<>();
        for (Data row : table.getSBAbstractTable3().getTableModel().getData()) {
            rows.add(row.getValue("CoverNo") + " " + row.getValue("UtilizationAmnt") + " " + row.getValue("Rate"));
        }
        // rows.sort(null) uses natural string order, so "Awaiting Cover" rows come before "FEC"
        // rows; tables outside a CurrencyDetailsCombo keep their model order.
        if (SwingUtilities.getAncestorOfClass(CurrencyDetailsCombo.class, table) != null) {
            rows.sort(null);
        }
        return rows;
    }
}
