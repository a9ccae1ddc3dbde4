/*
 * Tests the mandate final audit report popup, against the "mandatesb" fixture. Choosing "all
 * transactions" and proceeding must record an ascending sort on the popup's report object, and the
 * flow log must show the sort order step first, then the proceed step, then the close.
 */
package za.co.sb.payments.common.client.authenticatedmandates;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static za.co.sb.core.client.shell.FlowTestSupport.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import za.co.sb.payments.to.authenticatedmandates.MandateInstructionAuditReportTO;

/** M12: the chosen layout and sort order reach the flow. */
class CVACollectionMandateFinalAuditReportPopUpTest {

    @BeforeEach
    void setUp() {
        start("mandatesb");
    }

    @AfterEach
    void close() {
        stop();
    }

    @Test
    void allTransactionsRecordsTheSortOrderBeforeProceeding() {
        // The report object is read before any clicks, so the assertion below sees the popup
        // changing this same instance.
        CVACollectionMandateFinalAuditReportPopUp popup = (CVACollectionMandateFinalAuditReportPopUp) flow().open("MandateFinalAuditReport");
        MandateInstructionAuditReportTO report = popup.getMandateInstructionAuditReportTO();
        // Buttons are found by their display text, looked up through text keys so the test does
        // not depend on wording.
        press(button(text("PAY_INIallTransactions")));
        press(button(text("INIproceed")));

        assertTrue(report.isSortAscending());
        String log = log();
        int sort = log.indexOf("flow: MandateFinalAuditReport SetSortOrder -> (none)");
        int all = log.indexOf("flow: MandateFinalAuditReport ProceedAllTransactions -> (none)");
        // indexOf positions prove the order: SetSortOrder is logged, then ProceedAllTransactions,
        // then Close. The whole log is the failure message.
        assertTrue(sort >= 0 && all > sort && log.indexOf("flow: MandateFinalAuditReport Close -> close") > all, log);
    }
}
