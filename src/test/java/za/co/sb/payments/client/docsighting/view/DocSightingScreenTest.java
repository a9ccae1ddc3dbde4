/*
 * Tests the document sighting options tab, which has full and partial radio choices for
 * consolidated and itemized batches and instructions. Choosing a full itemized batch selects the
 * full itemized instruction and disables its partial option, both on a click and when a type is
 * loaded through reset. A tab built with false keeps every choice disabled whatever type it shows.
 * The saved indicators appear in the server log line.
 */
package za.co.sb.payments.client.docsighting.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static za.co.sb.core.client.shell.FlowTestSupport.button;
import static za.co.sb.core.client.shell.FlowTestSupport.click;
import static za.co.sb.core.client.shell.FlowTestSupport.lastLine;
import static za.co.sb.core.client.shell.FlowTestSupport.onEdt;
import static za.co.sb.core.client.shell.FlowTestSupport.open;
import static za.co.sb.core.client.shell.FlowTestSupport.start;

import javax.swing.AbstractButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import za.co.sb.core.client.shell.FlowTestSupport;
import za.co.sb.payments.to.customerpaymenttypes.PaymentTypeCRUDTO;

class DocSightingScreenTest {

    @AfterEach
    void close() {
        FlowTestSupport.stop();
    }

    @Test
    void fullItemizedBatchForcesFullInstructionsAndIsSaved() {
        start("paytypes");
        DocSightingScreen screen = open("DocSightingOptions");
        DocSightingTab tab = screen.getDocSightingTab();
        assertTrue(tab.getConsolidatedBatchPartial().isSelected());
        // The consolidated instruction's partial option is disabled from the start.
        assertFalse(tab.getConsolidatedInstructionPartial().isEnabled());
        assertTrue(tab.getItemizedInstructionPartial().isSelected());

        click(tab.getItemizedBatchFull());
        // A full itemized batch forces the full itemized instruction.
        assertTrue(tab.getItemizedInstructionFull().isSelected());
        assertFalse(tab.getItemizedInstructionPartial().isEnabled());
        click(button(screen, "Save"));

        // Consolidated instruction is saved as FULL while its batch stays PARTIAL, matching its
        // partial option being disabled.
        assertEquals("server: getTO savePaymentType consolidatedBatchIndicator=PARTIAL consolidatedInstrxnIndicator=FULL"
                + " itemizedBatchIndicator=FULL itemizedInstrxnIndicator=FULL", lastLine("server: getTO savePaymentType"));
    }

    @Test
    void aTypeWithFullItemizedBatchShowsFullItemizedInstructions() {
        PaymentTypeCRUDTO type = new PaymentTypeCRUDTO();
        type.setItemizedBatchIndicator("FULL");
        // The tab is built and loaded on the EDT. The true argument gives an editable tab.
        DocSightingTab tab = onEdt(() -> {
            DocSightingTab loaded = new DocSightingTab(true);
            // reset applies the same batch-to-instruction rule as a click does.
            loaded.reset(type);
            return loaded;
        });

        assertTrue(tab.getItemizedInstructionFull().isSelected());
        assertFalse(tab.getItemizedInstructionPartial().isEnabled());
    }

    @Test
    void aReadOnlyTabStaysReadOnlyWhenATypeIsShown() {
        PaymentTypeCRUDTO type = new PaymentTypeCRUDTO();
        type.setConsolidatedBatchIndicator("FULL");
        DocSightingTab tab = onEdt(() -> {
            // false gives a read-only tab, which reset must not enable.
            DocSightingTab readOnly = new DocSightingTab(false);
            readOnly.reset(type);
            return readOnly;
        });

        // The loaded value is still shown even though no choice can be changed.
        assertTrue(tab.getConsolidatedBatchFull().isSelected());
        for (AbstractButton button : new AbstractButton[] {tab.getConsolidatedBatchFull(), tab.getConsolidatedBatchPartial(),
                tab.getConsolidatedInstructionFull(), tab.getItemizedBatchFull(), tab.getItemizedBatchPartial(),
                tab.getItemizedInstructionFull(), tab.getItemizedInstructionPartial()}) {
            assertFalse(button.isEnabled());
        }
    }
}
