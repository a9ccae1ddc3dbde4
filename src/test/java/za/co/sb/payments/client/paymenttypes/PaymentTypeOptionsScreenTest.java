/*
 * Tests the payment type options screen: the saved type's values loading into the radios, a
 * changed option reaching the server, the mandatory checks for a new type, and how audit options
 * are saved and reloaded. Each screen test starts the shell with a fixture, opens the screen and
 * clicks it as a user would. It then checks the screen state and the logged server call. The last
 * test drives only the audit panel, on the event thread.
 */
package za.co.sb.payments.client.paymenttypes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static za.co.sb.core.client.shell.FlowTestSupport.button;
import static za.co.sb.core.client.shell.FlowTestSupport.click;
import static za.co.sb.core.client.shell.FlowTestSupport.lastLine;
import static za.co.sb.core.client.shell.FlowTestSupport.logLines;
import static za.co.sb.core.client.shell.FlowTestSupport.messages;
import static za.co.sb.core.client.shell.FlowTestSupport.onEdt;
import static za.co.sb.core.client.shell.FlowTestSupport.open;
import static za.co.sb.core.client.shell.FlowTestSupport.start;

import java.io.File;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import za.co.sb.core.client.shell.FlowTestSupport;
import za.co.sb.payments.to.customerpaymenttypes.CustomerPaymentTypeCRUDTO;

class PaymentTypeOptionsScreenTest {

    /**
     * Each test starts its own shell, so it must be stopped after every test, pass or fail, before
     * the next test can start cleanly.
     */
    @AfterEach
    void close() {
        FlowTestSupport.stop();
    }

    @Test
    void loadsTheOptionsAndSavesTheChangedType() {
        // The "paytypes" fixture gives a stored type whose options are expected to load as the
        // full audit report and reject-instruction radios.
        start("paytypes");
        PaymentTypeOptionsScreen screen = open("PaymentTypeOptions");
        assertTrue(screen.getAuditOptionsPanel().getAuditReportFullRadio().isSelected());
        assertTrue(screen.getHostToHostOptionsPanel().getRejectInstructionRadio().isSelected());

        // Only the host-to-host rejection choice changes; every other field in the expected save
        // line keeps its loaded value.
        click(screen.getHostToHostOptionsPanel().getRejectBatchRadio());
        click(button(screen, "Save"));

        // The logged save lists the type's fields in alphabetical order, so the whole line pins
        // every field: rejectionOptionHostToHost now reads REJECT_BATCH, and the rest match what
        // was loaded.
        assertEquals("server: getTO saveCustomerPaymentType allowEditingFileUpload=false allowEditingHostToHost=true"
                + " auditReportType=FULL cutOffTimeBreachOption=REJECT_INSTRUCTION cutOffTimeOptionHostToHost=ADJUST_INSTRUCTION"
                + " fileUploadRejectionOption=REJECT_TRANSACTION rejectionOptionHostToHost=REJECT_BATCH requiresInterimAudit=true",
                lastLine("server: getTO saveCustomerPaymentType"));
    }

    @Test
    void aNewTypeNeedsBothGroupsOfBothBatchPanels(@TempDir File empty) {
        // An empty temporary folder gives the shell no stored type, so the screen opens on a new
        // one with no options chosen.
        start(empty);
        PaymentTypeOptionsScreen screen = open("PaymentTypeOptions");
        // A new type starts with the audit report not required.
        assertFalse(screen.getAuditOptionsPanel().getAuditReportRequired().isSelected());

        click(button(screen, "Save"));

        // There are two batch panels, host-to-host and file upload, and each needs both a
        // rejection option and a cut-off option, so all four mandatory messages appear,
        // host-to-host first. The leading number is part of how the helper renders each message.
        assertEquals(Arrays.asList("0 Host-to-host error rejection option is mandatory.",
                "0 Host-to-host cut-off time breach option is mandatory.", "0 File error rejection option is mandatory.",
                "0 Cut-off time breach option is mandatory."), messages(screen));
        // Failed validation cancels the Save flow, and no save request is sent, as the next line
        // checks.
        assertTrue(logLines().contains("flow: PaymentTypeOptions Save -> (cancelled)"));
        assertNull(lastLine("server: getTO saveCustomerPaymentType"));
    }

    @Test
    void untickingAuditReportRequiredSavesNone() {
        start("paytypes");
        PaymentTypeOptionsScreen screen = open("PaymentTypeOptions");

        // Clicking the already ticked box unticks it, and the save then sends NONE in place of the
        // loaded audit report type.
        click(screen.getAuditOptionsPanel().getAuditReportRequired());
        click(button(screen, "Save"));

        assertTrue(lastLine("server: getTO saveCustomerPaymentType").contains(" auditReportType=NONE "));
    }

    @Test
    void loadingATypeWithoutAuditUnticksRequired() {
        CustomerPaymentTypeCRUDTO full = new CustomerPaymentTypeCRUDTO();
        full.setAuditReportType("PARTIAL");
        CustomerPaymentTypeCRUDTO none = new CustomerPaymentTypeCRUDTO();
        none.setAuditReportType("NONE");
        // The panel is built and driven on the event thread because it is a Swing component; onEdt
        // hands the panel back to the test thread.
        AuditOptionsPanel panel = onEdt(() -> {
            AuditOptionsPanel audit = new AuditOptionsPanel(true);
            audit.setInitializationData(full);
            // Resetting to a NONE type after a PARTIAL one unticks Required. The full radio stays
            // selected but is disabled, so a disabled radio shows the choice the panel falls back
            // to.
            audit.reset(none);
            return audit;
        });

        assertFalse(panel.getAuditReportRequired().isSelected());
        assertTrue(panel.getAuditReportFullRadio().isSelected());
        assertFalse(panel.getAuditReportFullRadio().isEnabled());
    }
}
