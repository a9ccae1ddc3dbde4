/*
 * Tests the debit limits screen against the "paytypes" data set. Export opens a popup, a file is
 * chosen, the save is confirmed, and the popup closes. The CSV has a customer section and then a
 * limits section. The applied-to code is turned into display text by CashDepositTypeUtils.
 */
package za.co.sb.payments.client.debitlimits;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static za.co.sb.core.client.shell.FlowTestSupport.button;
import static za.co.sb.core.client.shell.FlowTestSupport.chooseFile;
import static za.co.sb.core.client.shell.FlowTestSupport.click;
import static za.co.sb.core.client.shell.FlowTestSupport.confirm;
import static za.co.sb.core.client.shell.FlowTestSupport.logLines;
import static za.co.sb.core.client.shell.FlowTestSupport.open;
import static za.co.sb.core.client.shell.FlowTestSupport.screen;
import static za.co.sb.core.client.shell.FlowTestSupport.start;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import za.co.sb.core.client.shell.FlowTestSupport;

class DebitLimitsScreenTest {

    @AfterEach
    void close() {
        FlowTestSupport.stop();
    }

    @Test
    void exportsTheListedLimitsWithTheCustomerForABankUser(@TempDir File folder) throws Exception {
        start("paytypes");
        DebitLimitsScreen screen = open("DebitLimits");
        assertEquals(3, screen.getLimitsTable().getRowCount());
        // The code "P" is shown as its text, as the last test checks directly.
        assertEquals("Per batch", screen.getLimitsTable().getValueAt(0, "LimitAppliedTo"));

        click(screen.getExportButton());
        // The popup is looked up by its screen name once Export has opened it.
        CustomerDebitLimitsExportPopup popup = screen("DebitLimitsExport");
        File file = new File(folder, "limits.csv");
        click(button(popup, "Export"));
        chooseFile(file);
        assertEquals("The file has been saved.", confirm());

        // Customer header and row first, then the limits header and one line per table row.
        // Amounts have two decimals, and the applied-to field is empty for limits that have none.
        assertEquals(List.of("Customer name,Customer id,Customer status", "Acme Trading (Pty) Ltd,4711,ACTIVE",
                "Limit type name,Limit type,Product,Limit amount,Currency,Limit period,Limit applied to,Status",
                "Cash deposit limit,Cash deposit limit,Cash Deposit,50000.00,ZAR,1,Per batch,ACTIVE",
                "Daily payment limit,Payment,EFT,1000000.00,ZAR,1,,ACTIVE",
                "Monthly collection limit,Collection,Debit order,250000.50,ZAR,30,,PENDING"), Files.readAllLines(file.toPath()));
        // Closing the popup is logged as its Close action.
        assertTrue(logLines().contains("flow: DebitLimitsExport Close -> close"));
    }

    @Test
    void anAppliedToCodeWithoutATextIsShownAsItIs() {
        // A known code maps to its text.
        assertEquals("Per batch", CashDepositTypeUtils.getCorrectValueForApplied("P"));
        // A code with no text comes back unchanged.
        assertEquals("T", CashDepositTypeUtils.getCorrectValueForApplied("T"));
    }
}
