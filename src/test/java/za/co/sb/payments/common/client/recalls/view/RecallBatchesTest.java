/*
 * Tests the recall batch search screen and its list export against the recallsa data. Before each
 * test the shell is started and the RecallBatches flow opened, which fills the batch table without
 * a search being pressed. The search tests set panel fields on the event thread, press Search or
 * Reset and read the last fetchRecallBatches line from the log to see which filters were sent. The
 * export tests go through proceed, which selects a format and returns the save dialog, and save,
 * which approves a file and answers the success message; the written file is then read back from
 * the temporary folder.
 */
package za.co.sb.payments.common.client.recalls.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static za.co.sb.core.client.shell.FlowTestSupport.approve;
import static za.co.sb.core.client.shell.FlowTestSupport.await;
import static za.co.sb.core.client.shell.FlowTestSupport.click;
import static za.co.sb.core.client.shell.FlowTestSupport.clickLater;
import static za.co.sb.core.client.shell.FlowTestSupport.confirm;
import static za.co.sb.core.client.shell.FlowTestSupport.flow;
import static za.co.sb.core.client.shell.FlowTestSupport.lastLine;
import static za.co.sb.core.client.shell.FlowTestSupport.log;
import static za.co.sb.core.client.shell.FlowTestSupport.onEdt;
import static za.co.sb.core.client.shell.FlowTestSupport.start;
import static za.co.sb.core.client.shell.FlowTestSupport.text;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import za.co.sb.core.client.components.navigation.SBMessage;
import za.co.sb.core.client.components.table.SBTable3;
import za.co.sb.core.client.shell.FlowTestSupport;

/** R5 and R6: the recall batch search and its list export, on the data of src/test/resources/recallsa. */
class RecallBatchesTest {

    @TempDir
    Path dir;

    /**
     * The opened screen and its search panel, set again by open before every test.
     */
    private RecallsSearchListView screen;

    private RecallsSimpleSearchPanel search;

    @BeforeEach
    void open() {
        start("recallsa");
        // The cast holds because the RecallBatches flow opens the batch search list screen.
        screen = (RecallsSearchListView) flow().open("RecallBatches");
        search = screen.getSearchPnl();
    }

    @AfterEach
    void stop() {
        FlowTestSupport.stop();
    }

    /** Presses Export and Proceed on the list export popup with the format and returns the save dialog. */
    private JFileChooser proceed(int format) {
        clickLater(screen.getExportBtn());
        RecallsListExportPopup popup = await(RecallsListExportPopup.class);
        onEdt(() -> {
            popup.getStandardExportComboBox().setSelectedIndex(format);
            return null;
        });
        clickLater(popup.getExportButton());
        // The save dialog is returned so a caller can change its file filter before approving.
        return await(JFileChooser.class);
    }

    /**
     * Approves the file and checks that the success message, shown after the write, appears on the
     * event thread only.
     */
    private static void save(File file) {
        approve(file);
        // Waiting for the dialog first makes sure it exists when the thread stacks are examined.
        await(JOptionPane.class);
        // The message is shown on the event thread, not on the worker that wrote the file.
        assertEquals(List.of(onEdt(() -> Thread.currentThread().getName())), Thread.getAllStackTraces().entrySet().stream()
                .filter(t -> Arrays.stream(t.getValue()).anyMatch(f -> f.getClassName().equals(JOptionPane.class.getName())))
                .map(t -> t.getKey().getName()).collect(Collectors.toList()));
        assertEquals("The file has been saved.", confirm());
    }

    @Test
    void searchSendsThePanelsFiltersAndResetClearsThem() {
        SBTable3 table = screen.getBatchTable().getSBTable3();
        // The two rows are there straight after opening, before Search is pressed.
        assertEquals(2, table.getRowCount());
        assertEquals(5001L, table.getValueAt(0, "RecallBatchKey"));
        assertEquals("11/03/2024", table.getValueAt(0, "RecallDate"));
        assertEquals("Recalls awaiting feedback", table.getValueAt(0, "Status"));
        onEdt(() -> {
            search.getBatchID().setText("5002");
            search.getServiceLevelCmbox().setSelectedIndex(0);
            search.getStatusComboBox().setSelectedIndex(6);
            // The spaces are entered on purpose: the request below carries recallReference=R1, so
            // the value is trimmed before sending.
            search.getRecallReference().setText(" R1 ");
            return null;
        });
        click(search.getSearchBtn());
        String request = lastLine("server: getTO fetchRecallBatches");
        // Combo index 0 is sent as serviceLevel=EnDO and status index 6 as status=SUCCESSFUL.
        assertTrue(request.contains(" recallBatchKey=5002 recallReference=R1 serviceLevel=EnDO status=SUCCESSFUL toDate="), request);

        click(search.getResetBtn());
        assertEquals("", search.getBatchID().getText());
        // Index -1 means Reset left the status combo with no selection.
        assertEquals(-1, search.getStatusComboBox().getSelectedIndex());
        request = lastLine("server: getTO fetchRecallBatches");
        // After Reset the request holds only the customer key and the two dates, so every optional
        // filter was dropped.
        assertTrue(request.matches("server: getTO fetchRecallBatches customerKey=1001 fromDate=\\d+ toDate=\\d+"), request);
    }

    @Test
    void anEmptyFromDateIsReportedAndNotSearched() {
        onEdt(() -> {
            search.getDateRangePnl().getFromCalendarTextField().getTxtDate().setText("");
            return null;
        });
        // Splitting the log on the request name gives one more piece per logged request, so an
        // unchanged count after the click means no search was sent.
        int requests = log().split("fetchRecallBatches").length;
        click(search.getSearchBtn());
        assertEquals(requests, log().split("fetchRecallBatches").length);
        // Exactly one message is expected, so any further validation message would fail this
        // check.
        assertEquals(List.of("From request date is mandatory."),
                screen.getMessages().stream().map(SBMessage::getMessage).collect(Collectors.toList()));
    }

    @Test
    void listExportWritesTheBatchesFixedLength() throws Exception {
        proceed(1);
        save(dir.resolve("batches").toFile());
        // Each value is padded to a fixed width and followed by a tab, for example 5001 in 15
        // characters; the name batches became batches.txt, so format 1 adds .txt.
        assertEquals(List.of(String.format("RH\t%-23s\t%-20s\t%-54s\t", "Acme Trading (Pty) Ltd", "4711", "ACTIVE"),
                String.format("RB\t%-15s\t20240311\t%-52s\t3     \t1     \t1     \t1             \t", "5001", "Recalls awaiting feedback"),
                String.format("RB\t%-15s\t20240314\t%-52s\t2     \t2     \t0     \t0             \t", "5002", "Recall successful")),
                Files.readAllLines(dir.resolve("batches.txt")));
        // The logged Cancel step shows the popup closed itself after a successful save.
        assertTrue(log().contains("flow: RecallBatchListExport Cancel -> close"));
    }

    @Test
    void aFileThatCannotBeWrittenIsReportedAndThePopupStays() {
        proceed(0);
        // The missing subfolder makes the write fail, which gives the failure message.
        approve(dir.resolve("missing").resolve("batches.csv").toFile());
        assertEquals(text("PAY_MSGfileSaveFailure"), confirm());
        // No Cancel step in the log means the popup stayed open after the failure.
        assertFalse(log().contains("flow: RecallBatchListExport Cancel"));
    }

    @Test
    void theAllFilesFilterWritesWithTheFormatsDelimiter() throws Exception {
        JFileChooser chooser = proceed(0);
        onEdt(() -> {
            // With the all-files filter chosen, no extension is forced onto the name.
            chooser.setFileFilter(chooser.getAcceptAllFileFilter());
            return null;
        });
        // The file keeps its .lst name, yet the lines below are still written with the comma of
        // format 0.
        save(dir.resolve("batches.lst").toFile());
        List<String> written = Files.readAllLines(dir.resolve("batches.lst"));
        assertEquals(3, written.size());
        assertTrue(written.get(1).startsWith("RB,5001           ,20240311,"), written.get(1));
        // Checks that the delimiter comes from the format and not from the file's extension.
        assertFalse(written.get(1).contains("\t"));
    }
}
