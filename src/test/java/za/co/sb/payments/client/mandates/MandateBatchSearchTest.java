/*
 * Exercises the mandate batch search screen over the "mandates" fixture. Each test reads the batch
 * table on the event thread, sets criteria and clicks Search inside act, and then checks the rows
 * left, the messages shown and the flow steps logged. Status, authorisation type and request type
 * cells are compared with texts looked up by key through text, not with raw codes. A search
 * without a from date is stopped before the table changes, and reset brings back the full list and
 * the all status.
 */
package za.co.sb.payments.client.mandates;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static za.co.sb.core.client.shell.FlowTestSupport.act;
import static za.co.sb.core.client.shell.FlowTestSupport.clearLog;
import static za.co.sb.core.client.shell.FlowTestSupport.clickCell;
import static za.co.sb.core.client.shell.FlowTestSupport.flow;
import static za.co.sb.core.client.shell.FlowTestSupport.log;
import static za.co.sb.core.client.shell.FlowTestSupport.messages;
import static za.co.sb.core.client.shell.FlowTestSupport.onEdt;
import static za.co.sb.core.client.shell.FlowTestSupport.open;
import static za.co.sb.core.client.shell.FlowTestSupport.text;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import za.co.sb.core.client.components.navigation.SBMessage;
import za.co.sb.core.client.components.table.SBTable3;
import za.co.sb.core.client.shell.FlowTestSupport;

class MandateBatchSearchTest {

    @BeforeEach
    void start() {
        FlowTestSupport.start("mandates");
    }

    @AfterEach
    void stop() {
        FlowTestSupport.stop();
    }

    @Test
    void searchFiltersTheBatchesForMyAuthorisation() throws Exception {
        MandateBatchSearch screen = open("MandateBatchSearch");
        SBTable3 table = screen.getMandateInstructionScrollableTable().getSBTable3();
        // Before any search, all three batches are listed with the highest id first.
        assertEquals(List.of("MB000303", "MB000302", "MB000301"), batchIds(table));
        assertEquals(text("INIawaitingCustomerAuthorisation"), table.getValueAt(0, "Status"));
        assertEquals(text("INIpreAuthTT3"), table.getValueAt(0, "AuthType"));
        assertEquals(text("PAY_INIcancelledMandate"), table.getValueAt(0, "RequestType"));

        // A from date together with the for-my-authorisation status leaves one batch, and no
        // message is shown.
        act(() -> {
            screen.getDateRangePanel().getFromCalendarTextField().getTxtDate().setText("01/03/2024");
            screen.getStatusComboBox().setSelectedItem(text("INIforMyAuthorisation"));
            screen.getSearch().doClick();
        });
        assertEquals(List.of("MB000301"), batchIds(table));
        assertTrue(messages(screen).isEmpty());
    }

    @Test
    void searchFiltersByDatesOriginationAndBatchIdAndResetShowsAll() throws Exception {
        MandateBatchSearch screen = open("MandateBatchSearch");
        SBTable3 table = screen.getMandateInstructionScrollableTable().getSBTable3();
        // A window set by from and to dates keeps two batches; adding the origination type then
        // narrows the list to one.
        act(() -> {
            screen.getDateRangePanel().getFromCalendarTextField().getTxtDate().setText("04/03/2024");
            screen.getDateRangePanel().getToCalendarTextField().getTxtDate().setText("11/03/2024");
            screen.getSearch().doClick();
        });
        assertEquals(List.of("MB000302", "MB000301"), batchIds(table));
        act(() -> {
            screen.getOriginationTypeComboBox().setSelectedItem(text("PAY_INIdebiCheck"));
            screen.getSearch().doClick();
        });
        assertEquals(List.of("MB000301"), batchIds(table));
        act(() -> {
            screen.getResetBtn().doClick();
            screen.getDateRangePanel().getFromCalendarTextField().getTxtDate().setText("01/01/2024");
            // The batch id criterion matches part of an id: "0303" finds MB000303.
            screen.getBatchIdTextField().setText("0303");
            screen.getSearch().doClick();
        });
        assertEquals(List.of("MB000303"), batchIds(table));
        // After reset all three batches show again, and the status box is back on its all entry.
        act(() -> screen.getResetBtn().doClick());
        assertEquals(3, batchIds(table).size());
        assertEquals(text("INIall"), screen.getStatusComboBox().getSelectedItem());
    }

    @Test
    void searchWithoutAFromDateIsStoppedWithTheMandatoryMessage() throws Exception {
        MandateBatchSearch screen = open("MandateBatchSearch");
        act(() -> screen.getSearch().doClick());
        // The mandatory message is built from the field's own label text, and the table keeps the
        // three rows it had before.
        assertEquals(List.of(text("gERRmandatoryField", text("INIfromDate"))), flow().getMessages(screen).stream().map(SBMessage::getMessage).toList());
        assertEquals(3, batchIds(screen.getMandateInstructionScrollableTable().getSBTable3()).size());
    }

    @Test
    void batchLinkHandsOverTheBatchKey() throws Exception {
        MandateBatchSearch screen = open("MandateBatchSearch");
        // The log is cleared so that the check below sees only the step this click causes.
        clearLog();
        // Row 1 holds MB000302, so the screen keeps 302 as the selected batch key.
        clickCell(screen.getMandateInstructionScrollableTable().getSBTable3(), 1, "BatchId", 1);
        assertTrue(log().contains("flow: MandateBatchSearch ViewBatch -> "), log());
        assertEquals(302L, screen.getSelectedMandateBatchKey());
    }

    /**
     * The values are read on the event thread and returned from it in table order, which is the
     * order the assertions compare against.
     */
    private static List<String> batchIds(SBTable3 table) throws Exception {
        return onEdt(() -> {
            List<String> ids = new ArrayList<>();
            for (int row = 0; row < table.getRowCount(); row++) {
                ids.add((String) table.getValueAt(row, "BatchId"));
            }
            return ids;
        });
    }
}
