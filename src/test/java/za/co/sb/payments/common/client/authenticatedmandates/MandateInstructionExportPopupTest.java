/*
 * Tests the instruction search's export, against the "mandatesb" fixture. With no rows selected,
 * every listed instruction is exported as CSV and the success message goes to the search screen.
 * With rows selected, only those rows are written, in fixed length. The search and its table are
 * opened before each test, and the export popup is opened from the search's Export button.
 */
package za.co.sb.payments.common.client.authenticatedmandates;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static za.co.sb.core.client.shell.FlowTestSupport.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import za.co.sb.payments.client.mandates.MandateInstructionSearch;

/** M7: the instruction search's Export button opens the export, which writes the listed instructions. */
class MandateInstructionExportPopupTest {

    @TempDir
    File dir;
    private MandateInstructionSearch search;
    private JTable table;

    @BeforeEach
    void openSearch() {
        start("mandatesb");
        search = open("MandateInstructionSearch");
        // The table is kept so a test can select rows before the export opens.
        table = search.getMandateInstructionController().getMandateInstructionTable().getTable();
    }

    @AfterEach
    void close() {
        stop();
    }

    @Test
    void exportsEveryListedInstructionAsCsvWhenNoneIsSelected() throws Exception {
        MandateInstructionExportPopup popup = openExport();
        // With nothing selected, only one format is offered.
        assertEquals(1, (int) onEdt(() -> popup.getStandardExportComboBox().getItemCount()));

        clickLater(popup.getExportButton());
        chooseFile(new File(dir, "instructions"), MandateInstructionExportPanel.CSV_FILTER);

        List<String> lines = Files.readAllLines(new File(dir, "instructions.csv").toPath());
        // One header line plus the three listed instructions.
        assertEquals(4, lines.size());
        assertTrue(lines.get(0).startsWith(text("INIdateCreated") + "," + text("INIcontractReference")));
        assertTrue(lines.get(1).contains(",GYM-2024-01,"));
        // After saving, the popup closes through its Cancel step.
        assertTrue(log().contains("flow: MandateInstructionExport Cancel -> close"));
        // The success message appears on the search screen, since the popup has already closed.
        assertEquals(text("PAY_MSGfileSaveSuccess"), flow().getMessages(search).get(0).getMessage());
    }

    @Test
    void exportsOnlyTheSelectedRowsInFixedLength() throws Exception {
        onEdt(() -> {
            // Only the second row is selected, and the selection must be made before the export
            // opens.
            table.setRowSelectionInterval(1, 1);
            return null;
        });
        MandateInstructionExportPopup popup = openExport();

        clickLater(popup.getExportButton());
        chooseFile(new File(dir, "selected"), MandateInstructionExportPanel.TAB_FILTER);

        List<String> lines = Files.readAllLines(new File(dir, "selected.txt").toPath());
        // One header line plus the single selected instruction.
        assertEquals(2, lines.size());
        assertTrue(lines.get(1).contains("INS-7781 "));
        assertFalse(lines.get(1).contains(","));
        // In fixed length, values are padded rather than separated, so the line has no commas and
        // is as long as the header.
        assertEquals(lines.get(0).length(), lines.get(1).length());
    }

    private MandateInstructionExportPopup openExport() {
        // The search's own Export button opens the popup; await returns it once it is showing.
        press(search.getMandateInstructionExportBtn());
        return await(MandateInstructionExportPopup.class);
    }
}
