/*
 * Hosts the consolidated unpaid report, handing layout and the search form to
 * ConsolidatedUnpaidReportView and carrying out the five action keys that view fires. Search
 * checks the date range in validateScreen, runs the report query on a background thread and keeps
 * the answer in report, which Export then writes through ConsolidatedUnpaidReportGenerator in one
 * of three delimited formats. Reset clears the view, the message bar and report together. Print
 * draws the view's JTree through this class's own Printable method, one page slice at a time. The
 * account look-up fetches accounts into a popup menu whose items fill the search field.
 */
package za.co.sb.payments.client.reports.consolidated.unpaid;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.filechooser.FileNameExtensionFilter;

import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.filechooser.SBFileChooser;
import za.co.sb.core.client.components.navigation.FlowController;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.components.navigation.SBMessage;
import za.co.sb.core.client.components.navigation.ScreenComponent;
import za.co.sb.core.client.components.navigation.ThreadedActionListener;
import za.co.sb.core.client.coreexceptions.TanzaniteBusinessException;
import za.co.sb.core.client.internationalizer.Internationalizer;
import za.co.sb.payments.to.consolidated.unpaid.ConsolidatedUnpaidReportQueryTO;
import za.co.sb.payments.to.consolidated.unpaid.ConsolidatedUnpaidReportTO;
import za.co.sb.payments.to.consolidated.unpaid.ConsolidatedUnpaidReportTOList;

/**
 * Host of the consolidated unpaid report: lays the view out in itself, loads the search form and
 * carries out the actions the view's buttons fire.
 */
public class ConsolidatedUnpaidReportScreen extends SBPanel implements ScreenComponent, Printable
{
    private static final long serialVersionUID = 1L;
    /**
     * Flow-controller model names: the search form loaded when the screen opens, the report query,
     * and the customer's account list.
     */
    public static final String SEARCH_FORM_MODEL = "consolidatedUnpaidSearchForm";
    public static final String REPORT_MODEL = "consolidatedUnpaidReport";
    public static final String ACCOUNTS_MODEL = "consolidatedUnpaidAccounts";

    /**
     * Created together with the screen; the screen's public hooks all delegate to it.
     */
    final ConsolidatedUnpaidReportView view = new ConsolidatedUnpaidReportView();
    /** The result shown in the tree, which Export writes. */
    private ConsolidatedUnpaidReportTOList report;

    private static FlowController flow()
    {
        // Looked up on every call instead of being cached in a field.
        return FlowFactory.getInstance().getFlowController();
    }

    @Override
    public void initializeAndLayoutComponents()
    {
        // The view adds its components to this panel, not to itself.
        view.initializeAndLayoutComponents(this);
    }

    @Override
    public Object fetchInitializationData()
    {
        return flow().getTO(SEARCH_FORM_MODEL, null);
    }

    @Override
    public void setInitializationDataOnScreen(Object searchForm)
    {
        view.setInitializationDataOnScreen(searchForm);
    }

    /** A search runs only on a valid date range; the errors go to the message bar. */
    public boolean validateScreen(String action) throws TanzaniteBusinessException
    {
        // Only Search is checked; every other action passes.
        if (!ConsolidatedUnpaidReportView.SEARCH.equals(action))
        {
            return true;
        }
        // Marks left by an earlier check are cleared first, so only the current errors remain.
        view.clearDateRangeValidateResults();
        List<SBMessage> errors = view.validateDateRange();
        if (!errors.isEmpty())
        {
            setMessages(errors);
        }
        return errors.isEmpty();
    }

    @Override
    public void notifyAction(String action)
    {
        // Keys that match no case are ignored.
        switch (action)
        {
            case ConsolidatedUnpaidReportView.SEARCH:
                search();
                break;
            case ConsolidatedUnpaidReportView.RESET:
                view.reset();
                resetMessage();
                // The kept result is dropped together with the view's contents.
                report = null;
                break;
            case ConsolidatedUnpaidReportView.EXPORT:
                export();
                break;
            case ConsolidatedUnpaidReportView.PRINT:
                print();
                break;
            case ConsolidatedUnpaidReportView.ACCOUNT_LOOKUP:
                lookUpAccount();
                break;
            default:
                break;
        }
    }

    /** Sends the view's query with the typed account number, then shows the answer in the tree. */
    private void search()
    {
        ConsolidatedUnpaidReportQueryTO query;
        try
        {
            query = view.getQueryParameters();
        }
        catch (TanzaniteBusinessException e)
        {
            // validateScreen has already read both dates.
            throw new IllegalStateException(e);
        }
        // The text is trimmed, and a blank field becomes null, which leaves the query without an
        // account number.
        String account = view.getSearchField().getText().trim();
        query.setAccountNumber(account.isEmpty() ? null : account);
        // The listener's steps read query, so it must stay effectively final after this point.
        new ThreadedActionListener()
        {
            @Override
            public Object performBackgroundTask(ThreadedActionContext context)
            {
                // Runs off the event thread; the answer reaches updateScreen through the context.
                return flow().getTO(REPORT_MODEL, query);
            }

            @Override
            public void updateScreen(ThreadedActionContext context)
            {
                Object result = context.getResultOfBackgroundTask();
                // A null answer becomes an empty list, so the tree and a later Export get an empty
                // report instead of null.
                report = result == null ? new ConsolidatedUnpaidReportTOList() : (ConsolidatedUnpaidReportTOList) result;
                // report is stored before the tree is filled, so Export writes what the tree
                // shows.
                view.populateGridWithData(report);
            }
        }.actionPerformed(null);
    }

    /** Lists the customer's accounts under the look-up button; the chosen one fills the account field. */
    private void lookUpAccount()
    {
        new ThreadedActionListener()
        {
            @Override
            public Object performBackgroundTask(ThreadedActionContext context)
            {
                return flow().getTO(ACCOUNTS_MODEL, null);
            }

            @Override
            public void updateScreen(ThreadedActionContext context)
            {
                ConsolidatedUnpaidReportTOList accounts = (ConsolidatedUnpaidReportTOList) context.getResultOfBackgroundTask();
                JPopupMenu menu = new JPopupMenu();
                // A null answer gives an empty menu rather than an error.
                for (ConsolidatedUnpaidReportTO account : accounts == null ? List.<ConsolidatedUnpaidReportTO> of() : accounts.getList())
                {
                    JMenuItem item = new JMenuItem(account.getAccountId() + " - " + account.getAccountName());
                    // Picking an item only fills the account field with that account's id; no
                    // search starts.
                    item.addActionListener(e -> view.getSearchField().setText(account.getAccountId()));
                    menu.add(item);
                }
                Component button = view.getLookUpButton();
                // The menu opens at the button's left edge, just below it (y equals the button
                // height).
                menu.show(button, 0, button.getHeight());
            }
        }.actionPerformed(null);
    }

    /** Writes the shown report to the chosen file, comma, semicolon or tab delimited by the chosen type. */
    private void export()
    {
        new ThreadedActionListener()
        {
            @Override
            public boolean setupForBackgroundTask(ThreadedActionContext context)
            {
                // Two filters share the csv extension, so the chosen format is told apart by which
                // filter object was picked, never by its extension.
                FileNameExtensionFilter comma = filter("PAY_INIcommaDelimited", "csv");
                FileNameExtensionFilter semicolon = filter("PAY_COMMON_INIsemicolonDelimited", "csv");
                FileNameExtensionFilter tab = filter("PAY_COMMON_INItabDelimited", "txt");
                SBFileChooser chooser = new SBFileChooser();
                // Without the accept-all filter, getFileFilter below always returns one of these
                // three.
                chooser.setAcceptAllFileFilterUsed(false);
                chooser.addChoosableFileFilter(comma);
                chooser.addChoosableFileFilter(semicolon);
                chooser.addChoosableFileFilter(tab);
                chooser.setFileFilter(comma);
                // On cancel, false stops the listener and nothing is written.
                if (chooser.showSaveDialog(ConsolidatedUnpaidReportScreen.this) != JFileChooser.APPROVE_OPTION)
                {
                    return false;
                }
                FileNameExtensionFilter type = (FileNameExtensionFilter) chooser.getFileFilter();
                ConsolidatedUnpaidReportGenerator generator = new ConsolidatedUnpaidReportGenerator();
                // Compared by identity: the comma filter gives comma output, the semicolon filter
                // gives semicolon output, and anything else is tab.
                byte[] content = type == comma ? generator.generateComma(report)
                        : type == semicolon ? generator.generateSemicolon(report) : generator.generateTab(report);
                File file = chooser.getSelectedFile();
                // A name that lacks the filter's extension has the extension added: "unpaid.csv"
                // saved under the tab filter becomes "unpaid.csv.txt", while "unpaid.csv" under a
                // csv filter is kept.
                if (!type.accept(file))
                {
                    file = new File(file.getPath() + "." + type.getExtensions()[0]);
                }
                // The file and its bytes are passed to the background step as one array, in that
                // order.
                context.setResultOfsetupForBackgroundTask(new Object[] {file, content});
                return true;
            }

            @Override
            public Object performBackgroundTask(ThreadedActionContext context)
            {
                Object[] fileAndContent = (Object[]) context.getResultOfsetupForBackgroundTask();
                try
                {
                    // Files.write creates the file or truncates an existing one; the path it
                    // returns is the background result.
                    return Files.write(((File) fileAndContent[0]).toPath(), (byte[]) fileAndContent[1]);
                }
                catch (IOException e)
                {
                    // Wrapped because performBackgroundTask cannot throw a checked exception.
                    throw new UncheckedIOException(e);
                }
            }

            @Override
            public void updateScreen(ThreadedActionContext context)
            {
                setMessage(new SBMessage(1, "PAY_MSGfileHasBeenSavedSuccessfully"));
            }
        }.actionPerformed(null);
    }

    private static FileNameExtensionFilter filter(String key, String extension)
    {
        // The filter's label is the localized text for the key; the extension is matched by the
        // filter.
        return new FileNameExtensionFilter(Internationalizer.getInstance().retrieveValue(key), extension);
    }

    private void print()
    {
        PrinterJob job = PrinterJob.getPrinterJob();
        // The job prints through this screen's print(Graphics, PageFormat, int).
        job.setPrintable(this);
        try
        {
            // If the print dialog is cancelled, nothing prints.
            if (job.printDialog())
            {
                job.print();
            }
        }
        catch (PrinterException e)
        {
            // Wrapped because notifyAction cannot throw a checked exception.
            throw new IllegalStateException(e);
        }
    }

    /** The result tree as shown, scaled down to the page width, one page height after another. */
    @Override
    public int print(Graphics graphics, PageFormat format, int pageIndex)
    {
        // The tree is searched for again on every page call.
        JTree tree = findTree(view.getUnpaidTreePanel());
        // The tree is only ever shrunk, never enlarged, and Math.max guards against a zero width;
        // an imageable width of 468 and a tree width of 936 give a scale of 0.5.
        double scale = Math.min(1.0, format.getImageableWidth() / Math.max(1, tree.getWidth()));
        // The page height in tree pixels: an imageable height of 648 at a scale of 0.5 covers 1296
        // tree pixels per page.
        double pageHeight = format.getImageableHeight() / scale;
        // With a tree 3000 high and 1296 per page, pages 0 to 2 start at 0, 1296 and 2592; page 3
        // would start at 3888, which is at or past the end, so it does not exist.
        if (pageIndex * pageHeight >= tree.getHeight())
        {
            return NO_SUCH_PAGE;
        }
        Graphics2D page = (Graphics2D) graphics;
        // Moves the origin to the printable area, scales to fit the width, then shifts up so this
        // page's slice of the tree lands at the top.
        page.translate(format.getImageableX(), format.getImageableY());
        page.scale(scale, scale);
        page.translate(0, -pageIndex * pageHeight);
        // The clip is in tree coordinates and keeps only this page's slice.
        page.clipRect(0, (int) (pageIndex * pageHeight), tree.getWidth(), (int) Math.ceil(pageHeight));
        // The whole tree is painted, and the clip limits the output to the page.
        tree.printAll(page);
        return PAGE_EXISTS;
    }

    /**
     * A depth-first search that returns the first JTree found below the container, or null when
     * there is none.
     */
    private static JTree findTree(Container container)
    {
        for (Component child : container.getComponents())
        {
            JTree tree = child instanceof JTree ? (JTree) child
                    : child instanceof Container ? findTree((Container) child) : null;
            if (tree != null)
            {
                return tree;
            }
        }
        return null;
    }
}
