package za.co.sb.payments.common.client.instructions.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import za.co.sb.core.client.components.navigation.FlowController;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.components.table.SBScrollableTable3;
import za.co.sb.core.datamodel.Data;
import za.co.sb.payments.common.to.instruction.TransactionExchangeRateCRUDTO;

class CurrencyDetailsScreenTest {

    private final FlowController flow = FlowFactory.getInstance().getFlowController();
    private final String dataFolder = System.getProperty("standin.data");

    @AfterEach
    void restoreData() {
        if (dataFolder == null) {
            System.clearProperty("standin.data");
        } else {
            System.setProperty("standin.data", dataFolder);
        }
    }

    @Test
    void theInstructionShowsItsMergedDealsQuoteAndRateText() {
        CurrencyDetailsScreen screen = openScreen();
        // FEC1001 100.50 + 25.25 keeps its cents; the two deals awaiting cover keep a row each.
        assertEquals(List.of("Awaiting Cover No 15.00(EUR) 18.3000(EUR/ZAR)", "Awaiting Cover No 40.00(EUR) 18.3000(EUR/ZAR)",
                "FEC1001 125.75(EUR) 18.2500(EUR/ZAR)"), rows(screen.preBookedDeals.getCurrencyDetailPBDTbl()));
        assertEquals(List.of("FEC1001 125.75(EUR) 18.2500(EUR/ZAR)"), rows(screen.requestForQuote.getCurrencyDetailRFQTbl()));
        assertEquals("EUR/ZAR 18.2500 (FEC1001)\nBooked 2024-03-01", screen.exchangeRateInformation.getScrollPane().getText());
        assertEquals(screen.exchangeRateInformation.getScrollPane().getText(), screen.preBookedDeals.getScrollPane().getText());
        close();
    }

    @Test
    void preBookedDealsShowTheSameSumsEachTimeTheyOpen() {
        openScreen();
        for (int time = 0; time < 2; time++) {
            flow.fireAction("PreBookedDeals");
            flow.waitUntilIdle();
            CurrencyDetailsPBDSA deals = showing(CurrencyDetailsPBDSA.class);
            assertEquals(List.of("FEC1001 125.75(EUR) 18.2500(EUR/ZAR)", "Awaiting Cover No 55.00(EUR) 18.3000(EUR/ZAR)"),
                    rows(deals.getCurrencyDetailPBDTbl()));
            SwingUtilities.invokeLater(deals.getCancel()::doClick);
            flow.waitUntilIdle();
        }
        close();
    }

    @Test
    void amountsWithMoreThanTwoDecimalsAreRoundedHalfEven() throws Exception {
        TransactionExchangeRateCRUDTO deal = new TransactionExchangeRateCRUDTO();
        deal.setFecNumber("FEC7");
        deal.setUtilizedAmount(new BigDecimal("10.125"));
        deal.setFxCurrency("KWD");
        deal.setRate(new BigDecimal("61.2"));
        AtomicReference<List<String>> shown = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            CurrencyDetailsCombo combo = new CurrencyDetailsCombo();
            combo.setTransactionExchangeRateList(List.of(deal));
            combo.setInitializationDataOnScreen(null);
            CurrencyDetailsRFQSA quote = new CurrencyDetailsRFQSA();
            quote.setTransactionExchangeRateList(List.of(deal));
            quote.setInitializationDataOnScreen(null);
            List<String> both = new ArrayList<>(rows(combo.getCurrencyDetailPBDTbl()));
            both.addAll(rows(quote.getCurrencyDetailRFQTbl()));
            shown.set(both);
        });
        assertEquals(List.of("FEC7 10.12(KWD) 61.2", "FEC7 10.12(KWD) 61.2"), shown.get());
    }

    @Test
    void aTransferTotalOtherThanTheQuotedAmountIsFlagged() {
        CurrencyDetailsScreen screen = openScreen();
        assertFalse(screen.requestForQuote.compareUtilizationAndTransferAmt(new BigDecimal("125.75")));
        assertTrue(screen.requestForQuote.compareUtilizationAndTransferAmt(new BigDecimal("125.70")));
        close();
    }

    private CurrencyDetailsScreen openScreen() {
        System.setProperty("standin.data", "src/test/resources/exports");
        return (CurrencyDetailsScreen) flow.open("CurrencyDetails");
    }

    private void close() {
        flow.fireAction("Close");
        flow.waitUntilIdle();
    }

    /** "CoverNo UtilizationAmnt Rate" per row, sorted where the panel gives no fixed order. */
    private static List<String> rows(SBScrollableTable3 table) {
        List<String> rows = new ArrayList<>();
        for (Data row : table.getSBAbstractTable3().getTableModel().getData()) {
            rows.add(row.getValue("CoverNo") + " " + row.getValue("UtilizationAmnt") + " " + row.getValue("Rate"));
        }
        if (SwingUtilities.getAncestorOfClass(CurrencyDetailsCombo.class, table) != null) {
            rows.sort(null);
        }
        return rows;
    }

    private static <T> T showing(Class<T> type) {
        for (Window window : Window.getWindows()) {
            T found = window.isShowing() ? find(window, type) : null;
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " showing");
    }

    private static <T> T find(Component component, Class<T> type) {
        if (type.isInstance(component)) {
            return type.cast(component);
        }
        for (Component child : component instanceof Container ? ((Container) component).getComponents() : new Component[0]) {
            T found = find(child, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
