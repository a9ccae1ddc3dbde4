/*
 * Opens the summary audit report layout popup on the "recallsb" data and picks the
 * all-transactions layout. It then presses Proceed in one event-thread action and checks from the
 * flow log that the popup fired its layout-specific action and closed. start and stop run around
 * each test, so every test gets a fresh flow.
 */
package za.co.sb.payments.common.client.instructions.view;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static za.co.sb.core.client.shell.FlowTestSupport.act;
import static za.co.sb.core.client.shell.FlowTestSupport.flow;
import static za.co.sb.core.client.shell.FlowTestSupport.log;
import static za.co.sb.core.client.shell.FlowTestSupport.onEdt;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import za.co.sb.core.client.shell.FlowTestSupport;

/** R14: the report layout chosen leaves the popup through its own action. */
class SummaryAuditReportLayoutPopupTest {

    @BeforeEach
    void start() {
        FlowTestSupport.start("recallsb");
    }

    @AfterEach
    void stop() {
        FlowTestSupport.stop();
    }

    @Test
    void proceedFiresTheChosenLayoutAndCloses() {
        SummaryAuditReportLayoutPopup popup = (SummaryAuditReportLayoutPopup) flow().open("SummaryAuditReport");
        // The radio button is selected before the click so that Proceed sees the all-transactions
        // layout.
        act(() -> {
            popup.getAllTransactionsRadBtn().setSelected(true);
            popup.getProceedButton().doClick();
        });
        assertTrue(log().contains("flow: SummaryAuditReport ProceedAllTransactions -> close"));
        // isShowing is read on the event thread.
        assertFalse(onEdt(popup::isShowing));
    }
}
