package za.co.sb.payments.client.paymenttypes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static za.co.sb.payments.client.paymenttypes.PayTypesUi.button;
import static za.co.sb.payments.client.paymenttypes.PayTypesUi.click;
import static za.co.sb.payments.client.paymenttypes.PayTypesUi.log;
import static za.co.sb.payments.client.paymenttypes.PayTypesUi.messages;
import static za.co.sb.payments.client.paymenttypes.PayTypesUi.onEdt;
import static za.co.sb.payments.client.paymenttypes.PayTypesUi.open;
import static za.co.sb.payments.client.paymenttypes.PayTypesUi.request;
import static za.co.sb.payments.client.paymenttypes.PayTypesUi.testData;

import java.io.File;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import za.co.sb.payments.to.customerpaymenttypes.CustomerPaymentTypeCRUDTO;

class PaymentTypeOptionsScreenTest {

    @AfterEach
    void close() {
        PayTypesUi.closeAll();
    }

    @Test
    void loadsTheOptionsAndSavesTheChangedType() {
        PaymentTypeOptionsScreen screen = open("PaymentTypeOptions", testData());
        assertTrue(screen.getAuditOptionsPanel().getAuditReportFullRadio().isSelected());
        assertTrue(screen.getHostToHostOptionsPanel().getRejectInstructionRadio().isSelected());

        click(screen.getHostToHostOptionsPanel().getRejectBatchRadio());
        click(button(screen, "Save"));

        assertEquals("server: getTO saveCustomerPaymentType allowEditingFileUpload=false allowEditingHostToHost=true"
                + " auditReportType=FULL cutOffTimeBreachOption=REJECT_INSTRUCTION cutOffTimeOptionHostToHost=ADJUST_INSTRUCTION"
                + " fileUploadRejectionOption=REJECT_TRANSACTION rejectionOptionHostToHost=REJECT_BATCH requiresInterimAudit=true",
                request("saveCustomerPaymentType"));
    }

    @Test
    void aNewTypeNeedsBothGroupsOfBothBatchPanels(@TempDir File empty) {
        PaymentTypeOptionsScreen screen = open("PaymentTypeOptions", empty);
        assertFalse(screen.getAuditOptionsPanel().getAuditReportRequired().isSelected());

        click(button(screen, "Save"));

        assertEquals(Arrays.asList("0 Host-to-host error rejection option is mandatory.",
                "0 Host-to-host cut-off time breach option is mandatory.", "0 File error rejection option is mandatory.",
                "0 Cut-off time breach option is mandatory."), messages(screen));
        assertTrue(log().contains("flow: PaymentTypeOptions Save -> (cancelled)"));
        assertNull(request("saveCustomerPaymentType"));
    }

    @Test
    void untickingAuditReportRequiredSavesNone() {
        PaymentTypeOptionsScreen screen = open("PaymentTypeOptions", testData());

        click(screen.getAuditOptionsPanel().getAuditReportRequired());
        click(button(screen, "Save"));

        assertTrue(request("saveCustomerPaymentType").contains(" auditReportType=NONE "));
    }

    @Test
    void loadingATypeWithoutAuditUnticksRequired() {
        CustomerPaymentTypeCRUDTO full = new CustomerPaymentTypeCRUDTO();
        full.setAuditReportType("PARTIAL");
        CustomerPaymentTypeCRUDTO none = new CustomerPaymentTypeCRUDTO();
        none.setAuditReportType("NONE");
        AuditOptionsPanel panel = onEdt(() -> {
            AuditOptionsPanel audit = new AuditOptionsPanel(true);
            audit.setInitializationData(full);
            audit.reset(none);
            return audit;
        });

        assertFalse(panel.getAuditReportRequired().isSelected());
        assertTrue(panel.getAuditReportFullRadio().isSelected());
        assertFalse(panel.getAuditReportFullRadio().isEnabled());
    }
}
