/*
 * Tests, against the "mandatesb" fixture, that a batch's link in the batch search opens the
 * instruction list, with coded values shown as texts and each row's action opening that
 * instruction's details. It also tests exporting that list in fixed length, where statuses appear
 * as text. Display texts come from text keys, so the checks hold whatever the wording is.
 */
package za.co.sb.payments.common.client.authenticatedmandates;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static za.co.sb.core.client.shell.FlowTestSupport.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import za.co.sb.core.client.components.table.SBTable3;
import za.co.sb.core.client.components.table.lazyloading.SBLazyTable;
import za.co.sb.payments.client.mandates.MandateBatchSearch;
import za.co.sb.payments.client.mandates.MandateCollectionDetailsView;
import za.co.sb.payments.client.mandates.MandateDebtorDetailsView;
import za.co.sb.payments.client.mandates.MandateView;

/** M9: a batch's link lists its instructions, each opening its details; M10: the list's export. */
class MandateBatchInstructionsScreenTest {

    /**
     * JUnit provides a fresh empty folder for each test, and the export files are written into it.
     */
    @TempDir
    File dir;

    @BeforeEach
    void setUp() {
        start("mandatesb");
    }

    @AfterEach
    void close() {
        stop();
    }

    @Test
    void theBatchLinkListsTheBatchInstructionsFormatted() {
        MandateBatchSearch batches = open("MandateBatchSearch");
        SBTable3 batchTable = batches.getMandateInstructionScrollableTable().getSBTable3();
        // The row holding batch MB000302 is clicked, whether it is first or second, since the
        // table's order is not relied on.
        clickCell(batchTable, onEdt(() -> "MB000302".equals(batchTable.getValueAt(0, "BatchId")) ? 1 : 0), "BatchId", 1);

        SBLazyTable table = await(MandateBatchInstructionsScreen.class).getMandateTableListController().getMandateInstructionTable().getTable();
        // The trailing space keeps entityKey=301 from also matching longer keys that begin with
        // those digits.
        assertTrue(log().contains("server: getPage fetchMandateInstructions entityKey=301 "));
        assertEquals(3, table.getRowCount());
        // Raw codes for frequency, collection day, status and tracking indicator come back as
        // their display texts.
        assertEquals(text("INImonthly"), table.getValueAt(0, "Frequency"));
        assertEquals(text("INIwednesday"), table.getValueAt(1, "CollectionDay"));
        assertEquals(text("INIaccepted"), table.getValueAt(0, "Status"));
        assertEquals(text("INIyes"), table.getValueAt(0, "TrackingIndicator"));
        // The window opened wide enough to show the table at its preferred width.
        assertTrue(onEdt(() -> SwingUtilities.getWindowAncestor(table).getWidth() >= table.getPreferredSize().width));

        // The log is cleared so the detail fetch below can be matched alone.
        clearLog();
        // Clicking the Action cell of the second row opens that instruction's details, which is
        // key 7002.
        clickCell(table, 1, "Action", 1);
        assertTrue(log().contains("server: getTO fetchMandateIsntructionDetails entityKey=7002 "), log());
        MandateView view = screen("MandateView");
        assertEquals("J van Wyk", find(view, MandateDebtorDetailsView.class).getDebtorNameTF().getText());
        assertEquals("26/02/2025", find(view, MandateCollectionDetailsView.class).getInitialCollDateL().getText());
    }

    @Test
    void exportsTheListInFixedLengthWithTheExportStatusTexts() throws Exception {
        open("MandateBatchInstructions");
        press(await(AbstractButton.class, b -> "Export".equals(b.getName())));
        MandateBatchListExportPopup popup = await(MandateBatchListExportPopup.class);
        onEdt(() -> {
            // Index 1 is the fixed-length format; the event-thread task returns null because onEdt
            // is used here in its value-returning form.
            popup.getStandardExportComboBox().setSelectedIndex(1);
            return null;
        });

        // The export opens a modal file chooser, so it is clicked later and the file is chosen
        // from the test thread.
        clickLater(popup.getExportButton());
        chooseFile(new File(dir, "batch"), MandateBatchListExportPanel.TAB_FILTER);

        List<String> lines = Files.readAllLines(new File(dir, "batch.txt").toPath());
        // The file has one header line plus the three instructions.
        assertEquals(4, lines.size());
        // Columns are padded with spaces, so each header label is followed by a space.
        assertTrue(lines.get(0).startsWith(text("INIcontractReference") + " "));
        assertTrue(lines.get(2).trim().endsWith(text("ININoResponse")));
        // AA is a batch status the instruction list shows blank; the export gives its text.
        assertTrue(lines.get(3).trim().endsWith(text("INIawaitingAuthorisation")));
        // The success notice is logged with kind -1.
        assertTrue(log().contains("message: -1 " + text("PAY_MSGfileSaveSuccess")));
    }
}
