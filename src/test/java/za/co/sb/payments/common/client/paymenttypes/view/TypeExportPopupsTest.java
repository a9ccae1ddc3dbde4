/*
 * Exercises the collection, payment and transfer type export popups. Each test selects a data set,
 * opens the popup through the flow and picks a format in its combo. It then presses Export and
 * approves the Save As dialog with a file in a temporary directory. The written file is read back:
 * text exports use fixed-width columns and CSV exports use comma-separated rows. The overwrite
 * test declines the replace prompt, then checks that the old file is untouched and the popup is
 * still open.
 */
package za.co.sb.payments.common.client.paymenttypes.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static za.co.sb.core.client.shell.FlowTestSupport.approve;
import static za.co.sb.core.client.shell.FlowTestSupport.button;
import static za.co.sb.core.client.shell.FlowTestSupport.clickLater;
import static za.co.sb.core.client.shell.FlowTestSupport.confirm;
import static za.co.sb.core.client.shell.FlowTestSupport.fire;
import static za.co.sb.core.client.shell.FlowTestSupport.find;
import static za.co.sb.core.client.shell.FlowTestSupport.flow;
import static za.co.sb.core.client.shell.FlowTestSupport.onEdt;
import static za.co.sb.core.client.shell.FlowTestSupport.reply;
import static za.co.sb.core.client.shell.FlowTestSupport.useData;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import za.co.sb.core.client.shell.FlowTestSupport;

class TypeExportPopupsTest {

    private static final String DATA = "exports";

    @TempDir
    Path dir;

    @AfterEach
    void stop() {
        FlowTestSupport.stop();
    }

    @Test
    void collectionTypesExportAsFixedWidthTextWithYesNo() throws Exception {
        Component popup = open("CollectionTypeExport", DATA);
        // The name has no extension; the export adds .txt, which is the file read back below.
        File file = dir.resolve("types").toFile();
        exportTo(popup, ".txt", file);
        assertEquals("The file has been saved.", confirm());
        // After the save message, the popup's window is disposed.
        assertFalse(SwingUtilities.getWindowAncestor(popup).isDisplayable());
        List<String> lines = Files.readAllLines(dir.resolve("types.txt"));
        assertEquals(3, lines.size());
        // Short columns cut the header names to their width, so "Ad", "Ad Hos" and "Numbe" are
        // expected as they are.
        assertEquals(pad("Collection type name", 128) + pad("Authorisation profile name", 256) + pad("Customer agreement", 38)
                + "Ad " + pad("Ad hoc debtor limit", 38) + "Ad Hos" + "Numbe" + pad("Status", 70), lines.get(0));
        // Booleans print as Yes or No padded to three characters, and the limit prints with two
        // decimals.
        assertEquals(pad("Monthly debit orders", 128) + pad("Dual authorisation", 256) + pad("Collections agreement", 38)
                + "Yes" + pad("5000.00", 38) + "ZAR" + "No " + "2    " + pad("Authorised", 70), lines.get(1));
        // Only the first column of the third row is checked.
        assertTrue(lines.get(2).startsWith(pad("Once-off collections", 128)));
    }

    @Test
    void paymentTypesOfABankUserStartWithTheCustomer() throws Exception {
        Component popup = open("PaymentTypeExport", DATA + "/bank");
        exportTo(popup, ".csv", dir.resolve("types.csv").toFile());
        confirm();
        // A type without an ad hoc limit leaves both the limit and currency cells empty.
        assertEquals(List.of("Customer name,Customer id,Customer status", "Acme Trading (Pty) Ltd,4711,ACTIVE",
                "Payment type name,Authorisation profile name,Customer agreement,Ad hoc beneficiaries allowed,"
                        + "Payment alerts allowed,Ad hoc limit,Ad hoc beneficiary limit currency,Host-to-host default,"
                        + "Number of accounts,Status",
                "Supplier payments,Dual authorisation,Payments agreement,Yes,Yes,250000.00,ZAR,Yes,3,Authorised",
                "Salaries,Single authorisation,Payments agreement,No,No,,,No,1,Awaiting authorisation"),
                Files.readAllLines(dir.resolve("types.csv")));
    }

    @Test
    void transferTypesExportAsCsv() throws Exception {
        Component popup = open("TransferTypeExport", DATA);
        // No extension is given, so the export adds .csv.
        exportTo(popup, ".csv", dir.resolve("transfers").toFile());
        confirm();
        assertEquals(List.of("Transfer type name,Authorisation profile name,Customer agreement,Number of accounts,Status",
                "Own account transfers,Single authorisation,Transfers agreement,4,Authorised",
                "Sweeps,Dual authorisation,Transfers agreement,2,Awaiting audit"),
                Files.readAllLines(dir.resolve("transfers.csv")));
    }

    @Test
    void decliningTheOverwriteAsksForAnotherFile() throws Exception {
        Path existing = Files.writeString(dir.resolve("kept.csv"), "old");
        Component popup = open("TransferTypeExport", DATA);
        exportTo(popup, ".csv", existing.toFile());
        // reply answers the replace prompt with CANCEL_OPTION and returns its text, and
        // approve(null) then answers the Save As dialog with no file.
        assertEquals("The file already exists. Do you want to replace it?", reply(JOptionPane.CANCEL_OPTION));
        approve(null);
        // Waits until the flow is idle, so that the file and window checks see its final state.
        flow().waitUntilIdle();
        assertEquals("old", Files.readString(existing));
        assertTrue(SwingUtilities.getWindowAncestor(popup).isDisplayable());
        fire("Close");
    }

    private Component open(String screen, String data) {
        useData(data);
        return (Component) flow().open(screen);
    }

    /** Picks the format, presses Export and approves the Save As dialog with the file. */
    private void exportTo(Component popup, String format, File file) {
        onEdt(() -> find(popup, JComboBox.class).setSelectedItem(format));
        clickLater(button((Container) popup, "Export"));
        approve(file);
    }

    private static String pad(String text, int width) {
        // Pads on the right to the width and cuts longer text, so pad("Number", 5) gives "Numbe".
        return String.format("%-" + width + "s", text).substring(0, width);
    }
}
