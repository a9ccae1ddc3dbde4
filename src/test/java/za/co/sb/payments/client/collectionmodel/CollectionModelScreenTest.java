/*
 * Tests the collection model grid, with one row per country and a checkbox column per model plus a
 * host-to-host default column. Cells are edited on the EDT the way the editors do it, and then the
 * screen is saved. Save builds one CollectionModelTO for each ticked cell and marks only the
 * country's chosen model as the default. With no ticked model, Save is cancelled and a message is
 * shown.
 */
package za.co.sb.payments.client.collectionmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static za.co.sb.core.client.shell.FlowTestSupport.all;
import static za.co.sb.core.client.shell.FlowTestSupport.click;
import static za.co.sb.core.client.shell.FlowTestSupport.lastLine;
import static za.co.sb.core.client.shell.FlowTestSupport.logLines;
import static za.co.sb.core.client.shell.FlowTestSupport.messages;
import static za.co.sb.core.client.shell.FlowTestSupport.onEdt;
import static za.co.sb.core.client.shell.FlowTestSupport.open;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import za.co.sb.core.client.components.table.SBTable3;
import za.co.sb.core.client.shell.FlowTestSupport;
import za.co.sb.payments.to.customerpaymenttypes.CollectionModelTO;

class CollectionModelScreenTest {

    /**
     * Row indices follow the order of the seeded "paytypes" data, where Namibia comes first.
     */
    private static final int NAMIBIA = 0;
    private static final int SOUTH_AFRICA = 1;

    @BeforeEach
    void start() {
        FlowTestSupport.start("paytypes");
    }

    @AfterEach
    void close() {
        FlowTestSupport.stop();
    }

    /** Edits a cell as the checkbox or combo editor does: the cell selected, then its value set. */
    private static void edit(SBTable3 table, int row, String key, Object value) {
        // onEdt takes a value-returning task, hence the null.
        onEdt(() -> {
            int column = table.getColumnModel().getColumnIndex(key);
            // The cell is selected before its value is set, as a real editor would leave it,
            // because the panel may act on the selected cell.
            table.changeSelection(row, column, false, false);
            table.setValueAt(value, row, column);
            return null;
        });
    }

    private static SBTable3 grid(CollectionModelScreen screen) {
        return all(screen.getCollectionModelPanel(), SBTable3.class).get(0);
    }

    @Test
    void tickingAModelAndChoosingItAsDefaultSavesOneModelPerTickedCell() {
        CollectionModelScreen screen = open("CollectionModel");
        SBTable3 table = grid(screen);
        assertEquals("Namibia", table.getValueAt(NAMIBIA, "Country"));
        // Checkbox cells hold the string "true", not a Boolean.
        assertEquals("true", table.getValueAt(SOUTH_AFRICA, "Batch"));
        assertEquals("Batch", table.getValueAt(SOUTH_AFRICA, CollectionModelPanel.HOST_TO_HOST_DATAKEY));

        edit(table, SOUTH_AFRICA, "Debit Order", Boolean.TRUE);
        // Making Debit Order the default moves it away from Batch for South Africa.
        edit(table, SOUTH_AFRICA, CollectionModelPanel.HOST_TO_HOST_DATAKEY, "Debit order");
        click(screen.getSaveButton());

        List<String> models = new ArrayList<>();
        for (CollectionModelTO model : screen.getCollectionTypeCRUDTO().getCollectionModelList()) {
            models.add(model.getSubCategory() + " " + model.getAttributeDefinitionName() + " " + model.getAttributeValueEntityKey()
                    + " default=" + model.getH2hDefault());
        }
        // One model per ticked cell in row order. South Africa's Batch keeps its row but loses the
        // default. The numbers are the seeded attribute value keys.
        assertEquals(List.of("NA Batch 21 default=true", "ZA Batch 11 default=false", "ZA Debit Order 12 default=true"), models);
        // Proves the save reached the server with the model list attached.
        assertTrue(lastLine("server: getTO saveCollectionType").startsWith("server: getTO saveCollectionType collectionModelList="));
    }

    @Test
    void untickingACountrysLastModelClearsItsDefaultAndSaveAsksForAModel() {
        CollectionModelScreen screen = open("CollectionModel");
        SBTable3 table = grid(screen);

        edit(table, NAMIBIA, "Batch", Boolean.FALSE);
        click(screen.getSaveButton());

        // Unticking a country's only model clears its default cell to null.
        assertNull(table.getValueAt(NAMIBIA, CollectionModelPanel.HOST_TO_HOST_DATAKEY));
        assertEquals(List.of("0 Select at least one collection model."), messages(screen));
        // The flow log shows the Save action ending without moving on.
        assertTrue(logLines().contains("flow: CollectionModel Save -> (cancelled)"));
    }
}
