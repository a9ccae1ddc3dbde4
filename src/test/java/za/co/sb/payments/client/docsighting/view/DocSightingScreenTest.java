package za.co.sb.payments.client.docsighting.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static za.co.sb.payments.client.paymenttypes.PayTypesUi.button;
import static za.co.sb.payments.client.paymenttypes.PayTypesUi.click;
import static za.co.sb.payments.client.paymenttypes.PayTypesUi.onEdt;
import static za.co.sb.payments.client.paymenttypes.PayTypesUi.open;
import static za.co.sb.payments.client.paymenttypes.PayTypesUi.request;
import static za.co.sb.payments.client.paymenttypes.PayTypesUi.testData;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import za.co.sb.payments.client.paymenttypes.PayTypesUi;
import za.co.sb.payments.to.customerpaymenttypes.PaymentTypeCRUDTO;

class DocSightingScreenTest {

    @AfterEach
    void close() {
        PayTypesUi.closeAll();
    }

    @Test
    void fullItemizedBatchForcesFullInstructionsAndIsSaved() {
        DocSightingScreen screen = open("DocSightingOptions", testData());
        DocSightingTab tab = screen.getDocSightingTab();
        assertTrue(tab.getConsolidatedBatchPartial().isSelected());
        assertFalse(tab.getConsolidatedInstructionPartial().isEnabled());
        assertTrue(tab.getItemizedInstructionPartial().isSelected());

        click(tab.getItemizedBatchFull());
        assertTrue(tab.getItemizedInstructionFull().isSelected());
        assertFalse(tab.getItemizedInstructionPartial().isEnabled());
        click(button(screen, "Save"));

        assertEquals("server: getTO savePaymentType consolidatedBatchIndicator=PARTIAL consolidatedInstrxnIndicator=FULL"
                + " itemizedBatchIndicator=FULL itemizedInstrxnIndicator=FULL", request("savePaymentType"));
    }

    @Test
    void aTypeWithFullItemizedBatchShowsFullItemizedInstructions() {
        PaymentTypeCRUDTO type = new PaymentTypeCRUDTO();
        type.setItemizedBatchIndicator("FULL");
        DocSightingTab tab = onEdt(() -> {
            DocSightingTab loaded = new DocSightingTab(true);
            loaded.reset(type);
            return loaded;
        });

        assertTrue(tab.getItemizedInstructionFull().isSelected());
        assertFalse(tab.getItemizedInstructionPartial().isEnabled());
    }
}
