package za.co.sb.payments.client.debitlimits;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static za.co.sb.payments.client.paymenttypes.PayTypesUi.button;
import static za.co.sb.payments.client.paymenttypes.PayTypesUi.click;
import static za.co.sb.payments.client.paymenttypes.PayTypesUi.confirm;
import static za.co.sb.payments.client.paymenttypes.PayTypesUi.log;
import static za.co.sb.payments.client.paymenttypes.PayTypesUi.open;
import static za.co.sb.payments.client.paymenttypes.PayTypesUi.saveAs;
import static za.co.sb.payments.client.paymenttypes.PayTypesUi.testData;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import za.co.sb.core.client.shell.ScreenWindow;
import za.co.sb.payments.client.paymenttypes.PayTypesUi;

class DebitLimitsScreenTest {

    @AfterEach
    void close() {
        PayTypesUi.closeAll();
    }

    @Test
    void exportsTheListedLimitsWithTheCustomerForABankUser(@TempDir File folder) throws Exception {
        DebitLimitsScreen screen = open("DebitLimits", testData());
        assertEquals(3, screen.getLimitsTable().getRowCount());
        assertEquals("Per batch", screen.getLimitsTable().getValueAt(0, "LimitAppliedTo"));

        click(screen.getExportButton());
        CustomerDebitLimitsExportPopup popup = PayTypesUi.onEdt(() -> {
            for (Window window : Window.getWindows()) {
                if (window.isShowing() && window instanceof ScreenWindow && "DebitLimitsExport".equals(((ScreenWindow) window).getTitle())) {
                    return PayTypesUi.all(window, CustomerDebitLimitsExportPopup.class).get(0);
                }
            }
            return null;
        });
        File file = new File(folder, "limits.csv");
        PayTypesUi.click(button(popup, "Export"));
        saveAs(file);
        assertEquals("The file has been saved.", confirm());

        assertEquals(List.of("Customer name,Customer id,Customer status", "Acme Trading (Pty) Ltd,4711,ACTIVE",
                "Limit type name,Limit type,Product,Limit amount,Currency,Limit period,Limit applied to,Status",
                "Cash deposit limit,Cash deposit limit,Cash Deposit,50000.00,ZAR,1,Per batch,ACTIVE",
                "Daily payment limit,Payment,EFT,1000000.00,ZAR,1,,ACTIVE",
                "Monthly collection limit,Collection,Debit order,250000.50,ZAR,30,,PENDING"), Files.readAllLines(file.toPath()));
        assertTrue(log().contains("flow: DebitLimitsExport Close -> close"));
    }

    @Test
    void anAppliedToCodeWithoutATextIsShownAsItIs() {
        assertEquals("Per batch", CashDepositTypeUtils.getCorrectValueForApplied("P"));
        assertEquals("T", CashDepositTypeUtils.getCorrectValueForApplied("T"));
    }
}
