package za.co.sb.payments.common.client.paymenttypes.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import za.co.sb.core.client.components.navigation.FlowController;
import za.co.sb.core.client.components.navigation.FlowFactory;

class TypeExportPopupsTest {

    private static final String DATA = "src/test/resources/exports";
    private final FlowController flow = FlowFactory.getInstance().getFlowController();
    private final String dataFolder = System.getProperty("standin.data");

    @TempDir
    Path dir;

    @AfterEach
    void restoreData() {
        if (dataFolder == null) {
            System.clearProperty("standin.data");
        } else {
            System.setProperty("standin.data", dataFolder);
        }
    }

    @Test
    void collectionTypesExportAsFixedWidthTextWithYesNo() throws Exception {
        Component popup = open("CollectionTypeExport", DATA);
        File file = dir.resolve("types").toFile();
        exportTo(popup, ".txt", file);
        assertEquals("The file has been saved.", pressOk());
        flow.waitUntilIdle();
        assertFalse(SwingUtilities.getWindowAncestor(popup).isDisplayable());
        List<String> lines = Files.readAllLines(dir.resolve("types.txt"));
        assertEquals(3, lines.size());
        assertEquals(pad("Collection type name", 128) + pad("Authorisation profile name", 256) + pad("Customer agreement", 38)
                + "Ad " + pad("Ad hoc debtor limit", 38) + "Ad Hos" + "Numbe" + pad("Status", 70), lines.get(0));
        assertEquals(pad("Monthly debit orders", 128) + pad("Dual authorisation", 256) + pad("Collections agreement", 38)
                + "Yes" + pad("5000.00", 38) + "ZAR" + "No " + "2    " + pad("Authorised", 70), lines.get(1));
        assertTrue(lines.get(2).startsWith(pad("Once-off collections", 128)));
    }

    @Test
    void paymentTypesOfABankUserStartWithTheCustomer() throws Exception {
        Component popup = open("PaymentTypeExport", DATA + "/bank");
        exportTo(popup, ".csv", dir.resolve("types.csv").toFile());
        pressOk();
        flow.waitUntilIdle();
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
        exportTo(popup, ".csv", dir.resolve("transfers").toFile());
        pressOk();
        flow.waitUntilIdle();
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
        JOptionPane confirm = await(JOptionPane.class);
        assertEquals("The file already exists. Do you want to replace it?", confirm.getMessage());
        SwingUtilities.invokeAndWait(() -> confirm.setValue(JOptionPane.CANCEL_OPTION));
        JFileChooser again = await(JFileChooser.class);
        SwingUtilities.invokeAndWait(again::cancelSelection);
        flow.waitUntilIdle();
        assertEquals("old", Files.readString(existing));
        assertTrue(SwingUtilities.getWindowAncestor(popup).isDisplayable());
        flow.fireAction("Close");
        flow.waitUntilIdle();
    }

    private Component open(String screen, String data) {
        System.setProperty("standin.data", data);
        return (Component) flow.open(screen);
    }

    /** Picks the format, presses Export and approves the Save As dialog with the file. */
    private void exportTo(Component popup, String format, File file) throws Exception {
        SwingUtilities.invokeAndWait(() -> find(popup, JComboBox.class).setSelectedItem(format));
        AbstractButton export = buttonWithText((Container) popup, "Export");
        SwingUtilities.invokeLater(export::doClick);
        JFileChooser chooser = await(JFileChooser.class);
        SwingUtilities.invokeAndWait(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
    }

    /** Presses the first option of the message dialog now showing and returns its message. */
    private String pressOk() throws Exception {
        JOptionPane message = await(JOptionPane.class);
        SwingUtilities.invokeAndWait(() -> message.setValue(message.getOptions()[0]));
        return String.valueOf(message.getMessage());
    }

    private static <T> T await(Class<T> type) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            for (Window window : Window.getWindows()) {
                T found = window instanceof JDialog && window.isShowing() ? find(window, type) : null;
                if (found != null) {
                    return found;
                }
            }
            Thread.sleep(50);
        }
        return fail("no " + type.getSimpleName() + " showing");
    }

    private static <T> T find(Component component, Class<T> type) {
        if (type.isInstance(component)) {
            return type.cast(component);
        }
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                T found = find(child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static AbstractButton buttonWithText(Container container, String text) {
        for (Component child : container.getComponents()) {
            if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())) {
                return (AbstractButton) child;
            }
            if (child instanceof Container) {
                AbstractButton found = buttonWithText((Container) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String pad(String text, int width) {
        return String.format("%-" + width + "s", text).substring(0, width);
    }
}
