/*
 * Runs the recall batch details screens end to end through FlowTestSupport on the recallsb data.
 * Every test opens batch 5001 from the batch search with a double click, waits for the screen with
 * await and for the flow with waitUntilIdle, and then works its tables, buttons and popups. Checks
 * read table cells and label text, the shell's log of server calls and flow steps, and the files
 * that exports write into the JUnit temporary folder. Each await is followed by waitUntilIdle so
 * the screen has finished its work before it is read, and start and stop bracket every test.
 */
package za.co.sb.payments.common.client.recalls.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static za.co.sb.core.client.shell.FlowTestSupport.all;
import static za.co.sb.core.client.shell.FlowTestSupport.approve;
import static za.co.sb.core.client.shell.FlowTestSupport.await;
import static za.co.sb.core.client.shell.FlowTestSupport.clickCell;
import static za.co.sb.core.client.shell.FlowTestSupport.clickLater;
import static za.co.sb.core.client.shell.FlowTestSupport.confirm;
import static za.co.sb.core.client.shell.FlowTestSupport.flow;
import static za.co.sb.core.client.shell.FlowTestSupport.log;
import static za.co.sb.core.client.shell.FlowTestSupport.named;
import static za.co.sb.core.client.shell.FlowTestSupport.onEdt;
import static za.co.sb.core.client.shell.FlowTestSupport.text;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.TimeZone;

import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import za.co.sb.core.client.components.button.SBNavButton;
import za.co.sb.core.client.components.field.StateAwareField;
import za.co.sb.core.client.components.table.SBTable3;
import za.co.sb.core.client.shell.FlowTestSupport;
import za.co.sb.payments.common.client.instructions.view.ViewRecallDebtorDetails;

/** R7-R13 and R15 from the batch search, with the data of src/test/resources/recallsb (batch 5001). */
class RecallBatchDetailsTest {

    /**
     * JUnit gives each test method its own new folder, so files exported by one test never meet
     * another test's assertions.
     */
    @TempDir
    Path dir;

    @BeforeEach
    void start() {
        // Paired with stop after each test, so every test begins from a newly started shell on the
        // same recallsb data.
        FlowTestSupport.start("recallsb");
    }

    @AfterEach
    void stop() {
        FlowTestSupport.stop();
    }

    /** Opens batch 5001 as the user does: a double click on its row in the batch search. */
    private static CollectionRecallsBatchDetailsView openBatch() {
        // The cast holds because the RecallBatches flow opens the batch search list screen.
        RecallsSearchListView list = (RecallsSearchListView) flow().open("RecallBatches");
        // A click count of 2 makes this a double click on row 0 of the RecallBatchKey column,
        // which is how the details screen is reached.
        clickCell(list.getBatchTable().getSBTable3(), 0, "RecallBatchKey", 2);
        CollectionRecallsBatchDetailsView view = await(CollectionRecallsBatchDetailsView.class);
        // Waiting for idle after await lets the screen's fetches finish, so the tables are filled
        // before any caller reads them.
        flow().waitUntilIdle();
        return view;
    }

    /**
     * Index 0 is the transactions table and index 1 the audit table, in the order all returns the
     * view's tables.
     */
    private static SBTable3 table(CollectionRecallsBatchDetailsView view, int index) {
        return all(view, SBTable3.class).get(index);
    }

    private static String field(java.awt.Component screen, String name) {
        // Reads a display-only field by its name; the cast expects the field's component to be a
        // JLabel and throws ClassCastException for any other component.
        return ((JLabel) named(screen, StateAwareField.class, name).getComponent()).getText();
    }

    @Test
    void batchDetailsShowTheTransactionsAndTheAuditTrail() {
        CollectionRecallsBatchDetailsView view = openBatch();
        SBTable3 transactions = table(view, 0);
        assertEquals(3, transactions.getRowCount());
        assertEquals(880001L, transactions.getValueAt(0, "TransactionId"));
        assertEquals(new BigDecimal("1250.50"), transactions.getValueAt(0, "TransferAmount"));
        assertEquals(text("PAY_INIdupl"), transactions.getValueAt(0, "RecallReason"));
        assertEquals(text("INIrecallSuccessful"), transactions.getValueAt(0, "Status"));
        // The logged request shows the transactions were fetched with the customer, instruction
        // and batch keys of the opened batch.
        assertTrue(log().contains("server: getTO fetchRecallTransactions customerKey=1001 instructionKey=7001 recallBatchKey=5001"));
        SBTable3 audit = table(view, 1);
        // The audit table has three rows; the last one, row 2, is the one whose time is checked.
        assertEquals(3, audit.getRowCount());
        // 14:05:09 UTC is 16:05:09 in Johannesburg: a 24-hour time.
        assertEquals("14/03/2024 16:05:09", audit.getValueAt(2, "DateTime"));
    }

    @Test
    void doubleClickOpensTheTransactionDetails() {
        TimeZone zone = TimeZone.getDefault();
        // With the JVM default forced to UTC, the dates below still show the user's local day, so
        // the screen is not formatting with the JVM default; the finally block restores the old
        // default for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            clickCell(table(openBatch(), 0), 0, "TransactionId", 2);
            RecallsTransactionalDetails details = await(RecallsTransactionalDetails.class);
            flow().waitUntilIdle();
            assertEquals("880001", field(details, "transactionId"));
            assertEquals("Thandi Nkosi", details.getRecallTransactionTo().getDebtorName());
            // isShowing is read on the event thread, and the date field has to be on screen, not
            // merely present, before its text is trusted.
            assertTrue(onEdt(() -> named(details, StateAwareField.class, "recallDate").isShowing()));
            assertEquals("11/03/2024", field(details, "recallDate"));
            // 22:30 UTC on 12 March is 13 March for the Johannesburg user.
            assertEquals("13/03/2024", field(details, "responseDate"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    void transactionExportWritesTheCsvLines() throws Exception {
        // Opens row 1, so this export works on a different transaction than the double click test.
        clickCell(table(openBatch(), 0), 1, "TransactionId", 2);
        RecallsTransactionalDetails details = await(RecallsTransactionalDetails.class);
        flow().waitUntilIdle();
        // The button is pressed with clickLater and the popup it opens is then waited for with
        // await.
        clickLater(named(details, SBNavButton.class, "Export"));
        RecallsTransactionDetailsExportPopUp popup = await(RecallsTransactionDetailsExportPopUp.class);
        flow().waitUntilIdle();
        clickLater(popup.getExportButton());
        // The name is given without an extension and transaction.csv is read back, so the export
        // adds .csv from the chosen format.
        approve(dir.resolve("transaction").toFile());
        assertEquals(text("PAY_MSGfileSaveSuccess"), confirm());
        List<String> file = Files.readAllLines(dir.resolve("transaction.csv"));
        // One RB line, one RT line for the single transaction and one RN line.
        assertEquals(3, file.size());
        // 5001 is written left-aligned in a 15-character field, so eleven spaces come before the
        // next comma.
        assertTrue(file.get(0).startsWith("RB,5001           ,6001"), file.get(0));
        assertTrue(file.get(1).startsWith("RT,310.00    ,ZAR,ACME INS 0324"), file.get(1));
        assertTrue(file.get(2).startsWith("RN,40712345678"), file.get(2));
    }

    @Test
    void printRecallExportsTheRecallResponseAsXml() throws Exception {
        // A single click on the Print action cell of row 2 opens the export popup at once, without
        // going through the transaction details screen.
        clickCell(table(openBatch(), 0), 2, "ActionPrint", 1);
        RecallsTransactionDetailsExportPopUp popup = await(RecallsTransactionDetailsExportPopUp.class);
        flow().waitUntilIdle();
        assertEquals(text("INIrecallFailed"), popup.getRecallTransactionTo().getStatus());
        onEdt(() -> {
            // Index 2 picks the format whose output is read back below as response.xml.
            popup.getStandardExportComboBox().setSelectedIndex(2);
            return null;
        });
        clickLater(popup.getExportButton());
        approve(dir.resolve("response").toFile());
        confirm();
        // The log shows the XML came from the server's download action before it was saved.
        assertTrue(log().contains("server: download ExportRecallResponseAction"));
        assertTrue(Files.readAllLines(dir.resolve("response.xml")).toString().contains("ISO_20022_XML"));
    }

    @Test
    void exportWritesTheBatchDetailsInTransactionOrder() throws Exception {
        CollectionRecallsBatchDetailsView view = openBatch();
        onEdt(() -> {
            // The table is re-sorted on its first column before exporting, so the line order
            // checked below, 880003 first and 880001 last, is what the export writes after that
            // sort.
            table(view, 0).getRowSorter().toggleSortOrder(0);
            return null;
        });
        clickLater(named(view, SBNavButton.class, "Export"));
        RecallsBatchDetailsExportPopup popup = await(RecallsBatchDetailsExportPopup.class);
        flow().waitUntilIdle();
        clickLater(popup.getExportButton());
        // Here the name already ends in .csv and batch.csv is read back, so no second extension is
        // added.
        approve(dir.resolve("batch.csv").toFile());
        confirm();
        List<String> file = Files.readAllLines(dir.resolve("batch.csv"));
        // Five lines: the RB header, three RT lines and the RN trailer.
        assertEquals(5, file.size());
        assertTrue(file.get(0).matches("RB,5001 +," + text("INIrecallSubmitted") + " +,1635.75 +,ZAR +,"), file.get(0));
        assertTrue(file.get(1).startsWith("RT,880003 "), file.get(1));
        // A name holding the delimiter is quoted, so it stays one field.
        assertTrue(file.get(2).contains(",MR-2024-0002          ,\"van Wyk, Pieter\"             ,310.00 "), file.get(2));
        assertTrue(file.get(3).startsWith("RT,880001 "), file.get(3));
        // The RN line's first count, 3, matches the three RT lines above it.
        assertTrue(file.get(4).matches("RN,3 +,1 +,1 +,1 +,"), file.get(4));
    }

    @Test
    void exportAuditWritesTheAuditTrail() throws Exception {
        CollectionRecallsBatchDetailsView view = openBatch();
        clickLater(named(view, SBNavButton.class, "ExportAudit"));
        RecallsExportAuditPopup popup = await(RecallsExportAuditPopup.class);
        flow().waitUntilIdle();
        clickLater(popup.getExportButton());
        approve(dir.resolve("audit").toFile());
        confirm();
        List<String> file = Files.readAllLines(dir.resolve("audit.csv"));
        // The RB header plus one line for each of the three audit rows gives four lines.
        assertEquals(4, file.size());
        assertTrue(file.get(0).matches("RB,5001 +," + text("INIrecallSubmitted") + " +,"), file.get(0));
        // As the audit tab shows it: in the user's time zone, which the shell starts in.
        assertTrue(file.get(3).startsWith("RA,20240314,16:05:09,SYSTEM "), file.get(3));
    }

    @Test
    void debtorNameOpensTheDebtorDetails() {
        // A single click on the DebtorName cell of row 2 opens that transaction's debtor details.
        clickCell(table(openBatch(), 0), 2, "DebtorName", 1);
        ViewRecallDebtorDetails details = await(ViewRecallDebtorDetails.class);
        flow().waitUntilIdle();
        assertEquals("Lerato Dlamini", details.getAccountNameLbl().getText());
        assertEquals("62005550001", details.getSortCodeLbl().getText());
        assertEquals("MR-2024-0003", details.getMandateReferenceLbl().getText());
    }

    @Test
    void repairOpensTheRepairScreens() {
        clickLater(named(openBatch(), SBNavButton.class, "Repair"));
        RecallsRepairBatchDetailsView repair = await(RecallsRepairBatchDetailsView.class);
        flow().waitUntilIdle();
        SBTable3 shown = all(repair, SBTable3.class).get(0);
        // The repair screen shows its own data, transaction 123456, which is none of the batch's
        // transaction rows seen above.
        assertEquals(123456L, shown.getValueAt(0, "TransactionId"));
        SBNavButton edit = named(repair, SBNavButton.class, "EditSelected");
        // Both row actions have to be on screen, and isShowing is read on the event thread.
        assertTrue(onEdt(() -> edit.isShowing() && named(repair, SBNavButton.class, "RemoveSelected").isShowing()));
        clickLater(edit);
        await(RecallsRepairEditDetailsView.class);
        flow().waitUntilIdle();
        // The flow log shows the EditSelected step led from the repair batch screen to the repair
        // edit screen.
        assertTrue(log().contains("flow: RecallRepairBatch EditSelected -> RecallRepairEditDetails"));
    }
}
