package za.co.sb.payments.common.client.authenticatedmandates;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static za.co.sb.payments.common.client.authenticatedmandates.MandatesUi.*;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.AbstractButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import za.co.sb.core.client.components.table.SBTable3;
import za.co.sb.core.client.components.table.lazyloading.SBLazyTable;
import za.co.sb.payments.client.mandates.MandateBatchSearch;

/** M9: a batch's link lists its instructions; M10: the list's export. */
class MandateBatchInstructionsScreenTest {

    @TempDir
    File dir;

    @BeforeEach
    void setUp() {
        start();
    }

    @AfterEach
    void close() {
        stop();
    }

    @Test
    void theBatchLinkListsTheBatchInstructionsFormatted() {
        MandateBatchSearch batches = (MandateBatchSearch) FLOW.open("MandateBatchSearch");
        FLOW.waitUntilIdle();
        SBTable3 batchTable = batches.getMandateInstructionScrollableTable().getSBTable3();
        onEdt(() -> {
            int row = "MB000302".equals(batchTable.getValueAt(0, "BatchId")) ? 1 : 0;
            Rectangle cell = batchTable.getCellRect(row, batchTable.getColumnModel().getColumnIndex("BatchId"), false);
            batchTable.dispatchEvent(new MouseEvent(batchTable, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
                    InputEvent.BUTTON1_DOWN_MASK, cell.x + 2, cell.y + 2, 1, false, MouseEvent.BUTTON1));
            return null;
        });
        FLOW.waitUntilIdle();

        SBLazyTable table = await(MandateBatchInstructionsScreen.class).getMandateTableListController().getMandateInstructionTable().getTable();
        assertTrue(log().contains("server: getPage fetchMandateInstructions entityKey=301 "));
        assertEquals(3, table.getRowCount());
        assertEquals(text("INImonthly"), table.getValueAt(0, "Frequency"));
        assertEquals(text("INIwednesday"), table.getValueAt(1, "CollectionDay"));
        assertEquals(text("INIaccepted"), table.getValueAt(0, "Status"));
        assertEquals(text("INIyes"), table.getValueAt(0, "TrackingIndicator"));
    }

    @Test
    void exportsTheListInFixedLengthWithTheExportStatusTexts() throws Exception {
        FLOW.open("MandateBatchInstructions");
        FLOW.waitUntilIdle();
        press(await(AbstractButton.class, b -> "Export".equals(b.getName())));
        MandateBatchListExportPopup popup = await(MandateBatchListExportPopup.class);
        onEdt(() -> {
            popup.getStandardExportComboBox().setSelectedIndex(1);
            return null;
        });

        click(popup.getExportButton());
        saveAs(new File(dir, "batch"), MandateBatchListExportPanel.TAB_FILTER);

        List<String> lines = Files.readAllLines(new File(dir, "batch.txt").toPath());
        assertEquals(4, lines.size());
        assertTrue(lines.get(0).startsWith(text("INIcontractReference") + " "));
        assertTrue(lines.get(2).trim().endsWith(text("ININoResponse")));
        // AA is a batch status the instruction list shows blank; the export gives its text.
        assertTrue(lines.get(3).trim().endsWith(text("INIawaitingAuthorisation")));
        assertTrue(log().contains("message: -1 " + text("PAY_MSGfileSaveSuccess")));
    }
}
