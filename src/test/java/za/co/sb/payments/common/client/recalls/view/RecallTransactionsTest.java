/*
 * Tests the recall transaction search screen on the recallsa data: its first load, the filters
 * sent by Search and cleared by Reset, printing and exporting selected rows, and validation.
 * Before each test the shell is started, the RecallTransactions flow is opened and its lazy table
 * kept in a field. Tests change fields and the table selection on the event thread, press buttons
 * and then read the last getPage or getTO line from the shell log, the report objects the screen
 * builds, or the file an export writes. Messages are joined into one string so a whole list can be
 * compared at once.
 */
package za.co.sb.payments.common.client.recalls.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static za.co.sb.core.client.shell.FlowTestSupport.all;
import static za.co.sb.core.client.shell.FlowTestSupport.approve;
import static za.co.sb.core.client.shell.FlowTestSupport.await;
import static za.co.sb.core.client.shell.FlowTestSupport.click;
import static za.co.sb.core.client.shell.FlowTestSupport.clickCell;
import static za.co.sb.core.client.shell.FlowTestSupport.clickLater;
import static za.co.sb.core.client.shell.FlowTestSupport.confirm;
import static za.co.sb.core.client.shell.FlowTestSupport.flow;
import static za.co.sb.core.client.shell.FlowTestSupport.lastLine;
import static za.co.sb.core.client.shell.FlowTestSupport.log;
import static za.co.sb.core.client.shell.FlowTestSupport.onEdt;
import static za.co.sb.core.client.shell.FlowTestSupport.start;
import static za.co.sb.core.client.shell.FlowTestSupport.useData;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import za.co.sb.core.client.components.navigation.SBMessage;
import za.co.sb.core.client.components.table.lazyloading.SBLazyTable;
import za.co.sb.core.client.components.textfield.SBAmountFormattedField;
import za.co.sb.core.client.shell.FlowTestSupport;
import za.co.sb.payments.to.recall.RecallTransactionReportTO;

/** R1-R4: the recall transaction search on the data of src/test/resources/recallsa. */
class RecallTransactionsTest {

    @TempDir
    Path dir;

    /**
     * The opened transaction screen, set again by open before every test.
     */
    private PaymentsRecallTransactionPanel screen;

    /**
     * The screen's lazy table, whose rows and selection the tests read and set.
     */
    private SBLazyTable table;

    @BeforeEach
    void open() {
        start("recallsa");
        screen = (PaymentsRecallTransactionPanel) flow().open("RecallTransactions");
        // Three rows are loaded here on opening, which several tests rely on without pressing
        // Search.
        table = screen.getTransactionTable().getTable();
    }

    @AfterEach
    void stop() {
        FlowTestSupport.stop();
    }

    /**
     * Clears the selection first and then adds each row as its own interval, so rows that are not
     * next to each other, such as 0 and 2, can be selected together; this is done on the event
     * thread.
     */
    private void select(int... rows) {
        onEdt(() -> {
            table.clearSelection();
            for (int row : rows) {
                table.addRowSelectionInterval(row, row);
            }
            return null;
        });
    }

    /**
     * Joins the messages with "|"; an empty list gives "", and a single message gives its text
     * unchanged.
     */
    private static String texts(List<SBMessage> messages) {
        return messages.stream().map(SBMessage::getMessage).collect(Collectors.joining("|"));
    }

    @Test
    void searchSendsTheFiltersAndShowsTheLabelsAndResetRestoresThem() {
        assertEquals(3, table.getRowCount());
        assertEquals("Recall successful", table.getValueAt(0, "Status"));
        assertEquals("11/03/2024", table.getValueAt(0, "RecallDate"));
        assertEquals("Duplicate payment", table.getValueAt(0, "RecallReason"));
        assertEquals("Print", table.getValueAt(0, "ActionPrint"));
        // A width of 0 means the TrackingPeriod column is in the model but hidden from view.
        assertEquals(0, table.getColumnModel().getColumn(table.getColumnModel().getColumnIndex("TrackingPeriod")).getWidth());
        RecallTransactionSearchPanel search = screen.getRecallsSearchPnl();
        // The amount range panel holds two amount fields, used as from and to in that order.
        List<SBAmountFormattedField> amounts = all(search.getAmountRangePnl(), SBAmountFormattedField.class);
        onEdt(() -> {
            search.getInstructionID().setText("7001");
            search.getStatusCmbox().setSelectedIndex(0);
            amounts.get(0).setText("100");
            amounts.get(1).setText("2000");
            return null;
        });
        click(search.getSearchBtn());
        String request = lastLine("server: getPage fetchRecallTransactionList");
        // Status combo index 0 is sent as status=PW, and the typed amounts 100 and 2000 are sent
        // as fromAmount and toAmount.
        assertTrue(request.contains(" customerKey=1001 fromAmount=100 instructionId=7001 pageSize=50 recallClassification=Payments"), request);
        assertTrue(request.contains(" status=PW toAmount=2000 "), request);

        click(search.getResetBtn());
        assertEquals("", search.getInstructionID().getText());
        assertEquals(-1, search.getStatusCmbox().getSelectedIndex());
        request = lastLine("server: getPage fetchRecallTransactionList");
        // After Reset, the request carries none of the instruction, status or amount filters.
        assertFalse(request.contains("instructionId") || request.contains("status=") || request.contains("Amount"), request);
    }

    @Test
    void printRecallFetchesTheBicOfTheRowsInstruction() {
        // A single click on the Print cell of row 2 is enough to fetch the BIC.
        clickCell(table, 2, "ActionPrint", 1);
        // The request carries the instruction of row 2, 7002, with zero paging values.
        assertEquals("server: getTO fetchTransactionBic instructionId=7002 pageSize=0 rowCount=0 startRow=0",
                lastLine("server: getTO"));
        RecallTransactionReportTO report = screen.getRecallTransactionReportTO();
        assertEquals("880107", report.getTransactionId());
        assertEquals("SBZAZAJJ", report.getBic());
        assertEquals("14/03/2024", report.getRecallDate());
        assertEquals("Recall failed", report.getStatus());
        assertEquals("Fraudulent origin", report.getRecallReason());
    }

    @Test
    void printListsTheSelectedRows() {
        // Print stays disabled until at least one row is selected.
        assertFalse(screen.getPrintBtn().isEnabled());
        select(0, 2);
        assertTrue(screen.getPrintBtn().isEnabled());
        click(screen.getPrintBtn());
        List<RecallTransactionReportTO> printed = screen.getRecallTransactionListReportTO().getRecallReportList();
        // Rows 0 and 2 give their transactions in selection order, and row 1 is left out.
        assertEquals(List.of("880001", "880107"), printed.stream().map(RecallTransactionReportTO::getTransactionId).collect(Collectors.toList()));
        assertEquals("4999.99", printed.get(1).getRecallAmount());
        // The list report also carries a BIC of its own.
        assertEquals("SBNMNANX", screen.getRecallTransactionListReportTO().getBic());
    }

    @Test
    void exportWritesOneRtLinePerSelectedRow() throws Exception {
        // Only row 1 is selected, so the file below has exactly one RT line.
        select(1);
        clickLater(screen.getExportBtn());
        PaymentRecallsTxnsExportPopup popup = await(PaymentRecallsTxnsExportPopup.class);
        clickLater(popup.getExportButton());
        File file = dir.resolve("recalls.csv").toFile();
        approve(file);
        assertEquals("The file has been saved.", confirm());
        // Every field is padded to a fixed width and followed by a comma, for example the
        // transaction id 880002 in 15 characters.
        assertEquals(List.of(String.format("RT,%-15s,%-30s,%-30s,20240311,%-23s,%-6s,%-50s,%-30s,%-35s,%-150s,", "880002", "7001",
                "Requested by customer", "310.00", "ZAR", "62009876543", "Initiated", "TRC0000002", "ACME INS 0324")), Files.readAllLines(file.toPath()));
        // The logged Cancel step shows the popup closed itself after the save.
        assertTrue(log().contains("flow: RecallTransactionsExport Cancel -> close"));
    }

    @Test
    void anEmptyResultClearsTheOldRows() {
        // Points the data at the empty temporary folder, so the next search finds nothing.
        useData(dir.toFile());
        click(screen.getRecallsSearchPnl().getSearchBtn());
        // The three rows loaded on opening are gone, not left in place.
        assertEquals(0, table.getRowCount());
        assertEquals("There are no matching results", texts(screen.getMessages()));
    }

    @Test
    void anInvalidDateRangeStopsTheSearch() {
        onEdt(() -> {
            // A from date later than the to date makes the range invalid.
            screen.getRecallsSearchPnl().getDateRangePnl().getFromCalendarTextField().getTxtDate().setText("20/03/2024");
            screen.getRecallsSearchPnl().getDateRangePnl().getToCalendarTextField().getTxtDate().setText("10/03/2024");
            return null;
        });
        int requests = log().split("server: getPage").length;
        click(screen.getRecallsSearchPnl().getSearchBtn());
        // An unchanged count shows that no page request was sent.
        assertEquals(requests, log().split("server: getPage").length);
        assertEquals("Request date: To request date must not be before From request date.", texts(screen.getMessages()));
        // The three rows loaded on opening are still shown after the refused search.
        assertEquals(3, table.getRowCount());
    }
}
