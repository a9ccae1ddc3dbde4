/*
 * Tests the consolidated unpaid report screen against the "unpaid" fixture. It covers the form's
 * initial lookups and default dates, the query a search sends, and the result tree with its
 * expand, collapse and live-table editing. It also covers reset, date validation, account lookup,
 * semicolon and comma export, and printing. Every test reopens the screen in setUp and works
 * through the screen's view. State changes run on the event thread through onEdt; modal choosers
 * and dialogs are opened with clickLater and then awaited.
 */
package za.co.sb.payments.client.reports.consolidated.unpaid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import static za.co.sb.core.client.shell.FlowTestSupport.all;
import static za.co.sb.core.client.shell.FlowTestSupport.await;
import static za.co.sb.core.client.shell.FlowTestSupport.button;
import static za.co.sb.core.client.shell.FlowTestSupport.chooseFile;
import static za.co.sb.core.client.shell.FlowTestSupport.clickLater;
import static za.co.sb.core.client.shell.FlowTestSupport.dialog;
import static za.co.sb.core.client.shell.FlowTestSupport.fire;
import static za.co.sb.core.client.shell.FlowTestSupport.flow;
import static za.co.sb.core.client.shell.FlowTestSupport.log;
import static za.co.sb.core.client.shell.FlowTestSupport.messages;
import static za.co.sb.core.client.shell.FlowTestSupport.onEdt;
import static za.co.sb.core.client.shell.FlowTestSupport.press;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JTree;
import javax.swing.filechooser.FileFilter;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import za.co.sb.core.client.components.table.SBScrollableTable3;
import za.co.sb.core.client.shell.FlowTestSupport;
import za.co.sb.payments.to.consolidated.unpaid.ConsolidatedUnpaidReasonCodeTO;
import za.co.sb.payments.to.consolidated.unpaid.ConsolidatedUnpaidReportTOList;

class ConsolidatedUnpaidReportScreenTest {

    /**
     * Both fields are filled fresh by setUp for each test, so no state carries over between tests.
     */
    private ConsolidatedUnpaidReportScreen screen;
    private ConsolidatedUnpaidReportView view;

    @BeforeEach
    void open() {
        FlowTestSupport.start("unpaid");
        screen = FlowTestSupport.open("ConsolidatedUnpaidReport");
        view = screen.view;
    }

    @AfterEach
    void close() {
        FlowTestSupport.stop();
    }

    private boolean logged(String... parts) {
        // True when any single log line contains every given fragment, so fragments may appear in
        // any order within that line.
        return log().lines().anyMatch(line -> List.of(parts).stream().allMatch(line::contains));
    }

    private JTree tree() {
        // The result panel holds exactly one JTree, so the first match is the tree.
        return all(view.getUnpaidTreePanel(), JTree.class).get(0);
    }

    private void dates(String from, String to) {
        // Both date fields are set inside one event-thread task, so the screen never sees only one
        // of them changed.
        onEdt(() -> {
            view.getDateRange().getFromCalendarTextField().getTxtDate().setText(from);
            view.getDateRange().getToCalendarTextField().getTxtDate().setText(to);
        });
    }

    @Test
    void loadsReasonsChannelsAndDefaultDates() {
        // Opening the screen already fetched the search form, which is where the reasons and
        // channels come from.
        assertTrue(logged("server: getTO consolidatedUnpaidSearchForm"));
        assertEquals(4, view.getUnpaidReasonComboBox().getItemCount());
        // Item 0 is a blank choice, so the four items are one null and three reasons, and index 2
        // is the second reason.
        assertNull(view.getUnpaidReasonComboBox().getItemAt(0));
        assertEquals("Payment stopped by account holder",
                ((ConsolidatedUnpaidReasonCodeTO) view.getUnpaidReasonComboBox().getItemAt(2)).getReason());
        assertEquals(4, view.getCustomChannelComboBox().getItemCount());
        // Channels load, but none is preselected.
        assertNull(view.getCustomChannelComboBox().getSelectedItem());
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        format.setTimeZone(TimeZone.getTimeZone("Africa/Johannesburg"));
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("Africa/Johannesburg"));
        // The To date defaults to yesterday in Johannesburg time; adding a further -90 days gives
        // the From date, which is 91 days before today.
        now.add(Calendar.DATE, -1);
        assertEquals(format.format(now.getTime()), view.getDateRange().getToCalendarTextField().getTxtDate().getText());
        now.add(Calendar.DATE, -90);
        assertEquals(format.format(now.getTime()), view.getDateRange().getFromCalendarTextField().getTxtDate().getText());
    }

    /** Searches 01/03/2024 to 30/05/2024 by return date for account 001234567, reason ZA 04, channel File upload. */
    private void search() {
        dates("01/03/2024", "30/05/2024");
        onEdt(() -> {
            view.getSearchField().setText("001234567");
            view.getUnpaidReasonComboBox().setSelectedIndex(2);
            view.getCustomChannelComboBox().setSelectedItem("File upload");
            // The Return date toggle switches the search off action date, which is why the query
            // below carries actionDate=false.
            button(view.getDateRange(), "Return date").doClick();
        });
        press(view.getBtnSearch());
    }

    @Test
    void searchSendsTheQueryAndShowsEachAccountsTransactionsInATable() {
        search();
        // fromDate is the first millisecond of the From day and toDate the last millisecond of the
        // To day, both in Johannesburg time (UTC+2). Reason index 2 is sent as its id, 4.
        assertTrue(logged("server: getTO consolidatedUnpaidReport", "accountNumber=001234567", "actionDate=false",
                "fromDate=1709244000000", "submitionChanel=File upload", "toDate=1717106399999", "unpaidReasonId=4"));
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree().getModel().getRoot();
        // The root has one child per account, three in all.
        assertEquals(3, root.getChildCount());
        assertTrue(view.getBtnExport().isEnabled());
        assertTrue(view.getBtnPrint().isVisible() && view.getBtnPrint().isEnabled());

        // Expand all opens the two accounts with transactions; the one without stays a leaf.
        AbstractButton plus = button(view.getUnpaidTreePanel(), "Expand all");
        onEdt(() -> plus.doClick());
        // Once everything is expanded, Expand all turns off and Collapse all turns on.
        assertFalse(plus.isEnabled());
        assertTrue(button(view.getUnpaidTreePanel(), "Collapse all").isEnabled());
        // Each account with transactions has a single child node, and that node's user object is
        // the account's table component.
        DefaultMutableTreeNode transactions = (DefaultMutableTreeNode) root.getChildAt(0).getChildAt(0);
        SBScrollableTable3 table = (SBScrollableTable3) transactions.getUserObject();
        assertEquals(2, table.getSBTable3().getRowCount());
        // Rows are ordered so that the second transaction of the first account is TRN0002.
        assertEquals("TRN0002", table.getSBTable3().getValueAt(1, "TrnRef"));

        // Moving the mouse over the table node makes its table live; the node keeps its table after.
        TreePath path = new TreePath(transactions.getPath());
        onEdt(() -> {
            // The path bounds are only valid once the node is laid out, so they are read on the
            // event thread after expanding.
            Rectangle bounds = tree().getPathBounds(path);
            // A mouse move, not a click, starts the tree's editor on the node five pixels inside
            // its bounds, and the editor puts the table itself into the tree.
            tree().dispatchEvent(new MouseEvent(tree(), MouseEvent.MOUSE_MOVED, 0, 0, bounds.x + 5, bounds.y + 5, 0, false));
        });
        assertTrue(tree().isEditing());
        assertEquals(path, tree().getEditingPath());
        // While editing, the tree is the table's parent.
        assertSame(tree(), table.getParent());
        onEdt(() -> tree().stopEditing());
        // Stopping the edit leaves the node's user object as the same table, so the editor never
        // replaces the node's value.
        assertSame(table, transactions.getUserObject());

        onEdt(() -> button(view.getUnpaidTreePanel(), "Collapse all").doClick());
        // After collapsing, the tree shows four rows, so the expanded transaction nodes are no
        // longer counted.
        assertEquals(4, tree().getRowCount());
    }

    @Test
    void resetClearsTheResultAndRestoresTheForm() {
        search();
        fire(ConsolidatedUnpaidReportView.RESET);
        // Reset empties the result tree completely, which leaves no root.
        assertNull(tree().getModel().getRoot());
        assertEquals("", view.getSearchField().getText());
        assertNull(view.getUnpaidReasonComboBox().getSelectedItem());
        // Reset switches the date type back to action date and disables export and print again.
        assertTrue(view.getDateRange().isActionDate());
        assertFalse(view.getBtnExport().isEnabled() || view.getBtnPrint().isEnabled());
        // Reset puts the default dates back. The check assumes the default From date does not fall
        // in the same year as the searched one.
        assertFalse(view.getDateRange().getFromCalendarTextField().getTxtDate().getText().endsWith("2024"));
    }

    @Test
    void searchNeedsAValidDateRange() {
        dates("30/05/2024", "01/03/2024");
        // Firing SEARCH goes through the flow's validation directly, without the button.
        fire(ConsolidatedUnpaidReportView.SEARCH);
        // Validation reports one message at a time: first the reversed range, then, once From is
        // blank, the mandatory field.
        assertEquals(List.of("0 The from date must not be after the to date."), messages(screen));
        dates("", "01/03/2024");
        fire(ConsolidatedUnpaidReportView.SEARCH);
        assertEquals(List.of("0 From is mandatory."), messages(screen));
        // The error is also set as the From field's tooltip.
        assertEquals("From is mandatory.", view.getDateRange().getFromCalendarTextField().getTxtDate().getToolTipText());
        assertTrue(logged("flow: ConsolidatedUnpaidReport Search -> (cancelled)"));
        // Neither failed search sent the report query.
        assertFalse(logged("getTO consolidatedUnpaidReport"));
    }

    @Test
    void lookUpFillsTheAccountField() {
        fire(ConsolidatedUnpaidReportView.ACCOUNT_LOOKUP);
        assertTrue(logged("server: getTO consolidatedUnpaidAccounts"));
        // The lookup shows the fetched accounts as popup menu items labelled with the account
        // number and name; await waits until the item is actually showing.
        JMenuItem savings = await(JMenuItem.class, i -> i.isShowing() && i.getText().equals("009876543 - Acme Savings"));
        onEdt(() -> savings.doClick());
        // Picking an item writes only the account number into the field.
        assertEquals("009876543", view.getSearchField().getText());
    }

    @Test
    void exportWritesTheShownReportInTheChosenFormat(@TempDir Path folder) throws Exception {
        search();
        // The export opens a modal file chooser, so the click is queued for later and the test
        // thread stays free to wait for the chooser.
        clickLater(view.getBtnExport());
        JFileChooser chooser = await(JFileChooser.class);
        FileFilter semicolon = onEdt(() -> {
            FileFilter chosen = null;
            // The last filter whose description starts with "Semicolon" is chosen.
            for (FileFilter filter : chooser.getChoosableFileFilters()) {
                if (filter.getDescription().startsWith("Semicolon")) {
                    chosen = filter;
                }
            }
            return chosen;
        });
        // The name is given without an extension; the export adds .csv, which is the file read
        // next.
        chooseFile(folder.resolve("unpaid").toFile(), semicolon);
        List<String> lines = Files.readAllLines(folder.resolve("unpaid.csv"));
        assertEquals("Consolidated unpaid transactions;", lines.get(0));
        // Line four carries the customer id and name, each followed by the separator.
        assertEquals("4711;Acme Trading (Pty) Ltd;", lines.get(3));
        assertTrue(lines.contains("File upload;ZA71SBZA0001234567;051001;2024/04/10;2024/04/12;2024/04/11;ZAR;250.50;04;"
                + "Payment stopped;;ACME RENT;TRN0002;"));
        // The last line holds the transaction count, 3, and the total amount, with blank columns
        // in between so the total sits under the amount column.
        assertEquals("3;;;;;;;1850.49;", lines.get(lines.size() - 1));
        assertEquals("Total summary for 2024/02/28;", lines.get(lines.size() - 3));
        assertEquals(List.of("1 The file has been saved."), messages(screen));
    }

    @Test
    void commaExportQuotesEveryValue() {
        ConsolidatedUnpaidReportTOList list = new ConsolidatedUnpaidReportTOList();
        list.setCustomerName("Say \"hi\"");
        list.setTotalAmount(BigDecimal.ZERO);
        // generateComma returns bytes for the whole file; the list needs a total, zero here, but
        // may have no transactions.
        String text = new String(new ConsolidatedUnpaidReportGenerator().generateComma(list));
        assertTrue(text.contains("\"Customer ID\",\"Customer name\","));
        // Every value is quoted, and quotes inside a value are doubled.
        assertTrue(text.contains(",\"Say \"\"hi\"\"\","));
    }

    @Test
    void printShowsTheButtonAndPrintsTheTreePageByPage() throws Exception {
        search();
        AbstractButton print = button(screen, "Print");
        assertTrue(print.isShowing() && print.isEnabled());
        PageFormat page = new PageFormat();
        // The image matches the page size, so print draws onto a surface of one full page.
        BufferedImage image = new BufferedImage((int) page.getWidth(), (int) page.getHeight(), BufferedImage.TYPE_INT_RGB);
        int[] results = new int[2];
        onEdt(() -> {
            results[0] = screen.print(image.createGraphics(), page, 0);
            // Page index 0 exists, while index 50 lies past the end of the tree's pages.
            results[1] = screen.print(image.createGraphics(), page, 50);
        });
        assertEquals(Printable.PAGE_EXISTS, results[0]);
        assertEquals(Printable.NO_SUCH_PAGE, results[1]);

        // The print dialog (or, with no printer, the notice saying so) opens; closing it prints nothing.
        clickLater(print);
        JDialog dialog = dialog();
        onEdt(dialog::dispose);
        // Waiting until the flow is idle ensures the Print step has finished and been logged
        // before the log is checked.
        flow().waitUntilIdle();
        assertTrue(logged("flow: ConsolidatedUnpaidReport Print -> (none)"));
    }
}
