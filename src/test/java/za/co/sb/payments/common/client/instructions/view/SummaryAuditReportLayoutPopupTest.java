package za.co.sb.payments.common.client.instructions.view;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static za.co.sb.payments.common.client.recalls.view.RecallsUi.flow;
import static za.co.sb.payments.common.client.recalls.view.RecallsUi.onEdt;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import za.co.sb.payments.common.client.recalls.view.RecallsUi;

/** R14: the report layout chosen leaves the popup through its own action. */
class SummaryAuditReportLayoutPopupTest {

    @BeforeEach
    void start() {
        RecallsUi.start();
    }

    @AfterEach
    void stop() {
        RecallsUi.stop();
    }

    @Test
    void proceedFiresTheChosenLayoutAndCloses() {
        SummaryAuditReportLayoutPopup popup = (SummaryAuditReportLayoutPopup) flow().open("SummaryAuditReport");
        onEdt(() -> {
            popup.getAllTransactionsRadBtn().setSelected(true);
            popup.getProceedButton().doClick();
            return null;
        });
        flow().waitUntilIdle();
        assertTrue(RecallsUi.log().contains("flow: SummaryAuditReport ProceedAllTransactions -> close"));
        assertFalse(onEdt(popup::isShowing));
    }
}
