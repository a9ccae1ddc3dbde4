/*
 * Covers the mandate instruction search screen. Results are already listed when the screen opens,
 * so the tests first check the lazily loaded table and the export offer. They then set criteria,
 * press Search or Reset inside act, and read the server request or flow step from the log. Cells
 * are compared with texts looked up by key, while requests carry raw status codes such as RJCT and
 * NRSP. Clearing the log before an action makes each log check refer to that action alone.
 */
package za.co.sb.payments.client.mandates;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static za.co.sb.core.client.shell.FlowTestSupport.act;
import static za.co.sb.core.client.shell.FlowTestSupport.clearLog;
import static za.co.sb.core.client.shell.FlowTestSupport.clickCell;
import static za.co.sb.core.client.shell.FlowTestSupport.find;
import static za.co.sb.core.client.shell.FlowTestSupport.flow;
import static za.co.sb.core.client.shell.FlowTestSupport.log;
import static za.co.sb.core.client.shell.FlowTestSupport.onEdt;
import static za.co.sb.core.client.shell.FlowTestSupport.open;
import static za.co.sb.core.client.shell.FlowTestSupport.screen;
import static za.co.sb.core.client.shell.FlowTestSupport.text;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import za.co.sb.core.client.components.navigation.SBMessage;
import za.co.sb.core.client.components.table.lazyloading.SBLazyTable;
import za.co.sb.core.client.shell.FlowTestSupport;

class MandateInstructionSearchTest {

    @BeforeEach
    void start() {
        FlowTestSupport.start("mandates");
    }

    @AfterEach
    void stop() {
        FlowTestSupport.stop();
    }

    @Test
    void searchListsTheInstructionsAndOffersTheirExport() throws Exception {
        MandateInstructionSearch screen = open("MandateInstructionSearch");
        SBLazyTable table = screen.getMandateInstructionController().getMandateInstructionTable().getTable();
        // The row count of the lazy table is read on the event thread and matches the controller's
        // total row count checked below.
        assertEquals(3, (int) onEdt(table::getRowCount));
        // Collection days map to texts, with a separate text for a day in the second week.
        assertEquals(text("INIwednesday"), table.getValueAt(1, "CollectionDay"));
        assertEquals(text("INIwednesdaySecondWeek"), table.getValueAt(2, "CollectionDay"));
        assertEquals(text("INIyes"), table.getValueAt(0, "Track"));
        assertEquals(text("PAY_INIbvaRfiMandate"), table.getValueAt(2, "RequestType"));
        assertEquals(text("INIbvaRFIrejected"), table.getValueAt(2, "Status"));
        assertEquals(3, screen.getMandateInstructionController().getTotalRowCount());
        // With results listed, the screen shows one message offering the export, and the export
        // button is visible and enabled.
        assertEquals(List.of(text("PAY_INIExportMandateInstructionMessage")), flow().getMessages(screen).stream().map(SBMessage::getMessage).toList());
        assertTrue(screen.getMandateInstructionExportBtn().isShowing());
        assertTrue(screen.getMandateInstructionExportBtn().isEnabled());
        assertEquals(text("INIexport"), screen.getMandateInstructionExportBtn().getText());

        clearLog();
        act(() -> {
            screen.getDateRangePanel().getFromCalendarTextField().getTxtDate().setText("01/02/2024");
            screen.getContractReferenceTextField().setText("INS-7781");
            screen.getStatusComboBox().setSelectedItem(text("INIrejected"));
            screen.getSearch().doClick();
        });
        // The space after the reference checks that it is sent exactly as typed, not as the start
        // of a longer value; the chosen status travels as its code RJCT.
        assertTrue(log().contains("contractReference=INS-7781 "), log());
        assertTrue(log().contains("status=RJCT"), log());
        // Export moves on to MandateInstructionExport through the flow.
        act(() -> screen.getMandateInstructionExportBtn().doClick());
        assertTrue(log().contains("flow: MandateInstructionSearch MandateInstructionExport -> "), log());
    }

    @Test
    void resetReturnsToTheNoResponseStatus() throws Exception {
        MandateInstructionSearch screen = open("MandateInstructionSearch");
        clearLog();
        // Reset moves the status from rejected back to no response and searches again at once,
        // with the code NRSP.
        act(() -> {
            screen.getStatusComboBox().setSelectedItem(text("INIrejected"));
            screen.getResetBtn().doClick();
        });
        assertEquals(text("ININoResponse"), screen.getStatusComboBox().getSelectedItem());
        assertTrue(log().contains("status=NRSP"), log());
    }

    @Test
    void viewDetailsShowsTheInstructionsMandate() throws Exception {
        MandateInstructionSearch screen = open("MandateInstructionSearch");
        clearLog();
        // Opening the details of row 1 fetches entity 1002 and shows MandateView, whose parts are
        // then found by their type.
        clickCell(screen.getMandateInstructionController().getMandateInstructionTable().getTable(), 1, "MandateInstructionDetailsAction", 1);
        assertTrue(log().contains("server: getTO fetchMandateIsntructionDetails entityKey=1002 "), log());
        MandateView view = screen("MandateView");
        MandateDebtorDetailsView debtor = find(view, MandateDebtorDetailsView.class);
        assertEquals("J van der Merwe", debtor.getDebtorNameTF().getText());
        // The contact number field is visible for this instruction's mandate.
        assertTrue(debtor.getContactNum().isVisible());
        assertEquals(text("INImonday"), find(view, MandateCollectionDetailsView.class).getCollectionDayL().getText());
    }

    @Test
    void searchWithReversedDatesIsStoppedWithTheRangeMessage() throws Exception {
        MandateInstructionSearch screen = open("MandateInstructionSearch");
        clearLog();
        act(() -> {
            // A from date later than the to date fails with the range message, and no page of
            // instructions is requested.
            screen.getDateRangePanel().getFromCalendarTextField().getTxtDate().setText("10/03/2024");
            screen.getDateRangePanel().getToCalendarTextField().getTxtDate().setText("01/03/2024");
            screen.getSearch().doClick();
        });
        assertEquals(List.of(text("gERRinvalidDateRange")), flow().getMessages(screen).stream().map(SBMessage::getMessage).toList());
        assertFalse(log().contains("getPage searchMandateInstructions"));
    }
}
