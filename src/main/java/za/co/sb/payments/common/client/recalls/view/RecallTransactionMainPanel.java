/*
 * Provides the recall-transaction screen: a search panel on top, a tabbed pane with a lazily
 * loaded transaction list and an audit-trail table, and export and print buttons at the bottom.
 * Most getters build their component on first use and cache it, and getMainPanel pulls them
 * together into the layout that initialize installs. Once addListners has run, the search and
 * reset buttons use threaded listeners: a setup step on the calling thread (validation or field
 * reset), a background table load, then a screen update that shows the rows or a no-match message.
 * getFilters turns the search fields into the query object, and setTransactionTable rewrites raw
 * row values into display text using static, lazily built code maps. Row selection enables the
 * buttons, and the print-preparation methods copy table values into report objects.
 */
package za.co.sb.payments.common.client.recalls.view;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.logging.Logger;

import org.apache.commons.lang.StringUtils;

import za.co.sb.core.client.authentication.UserSingleton;
import za.co.sb.core.client.components.border.SBI18NTitledBorder;
import za.co.sb.core.client.components.button.SBNavButton;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBI18NTabbedPane;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.dialog.SBI18NDisplayDialog;
import za.co.sb.core.client.components.field.FillBehavior;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.components.navigation.SBMessage;
import za.co.sb.core.client.components.navigation.ThreadedActionListener;
import za.co.sb.core.client.components.table.SBScrollableTable3;
import za.co.sb.core.client.components.table.SBTable3;
import za.co.sb.core.client.components.table.lazyloading.SBLazyTable;
import za.co.sb.core.client.components.table.lazyloading.SBScrollableLazyTable;
import za.co.sb.core.client.components.table.paging.PagingTableOwner;
import za.co.sb.core.client.coreexceptions.TanzaniteBusinessException;
import za.co.sb.core.client.internationalizer.Internationalizer;
import za.co.sb.core.client.logging.factory.LoggerFactory;
import za.co.sb.core.datamodel.Data;
import za.co.sb.payments.recallservice.to.RecallTransactionDetailListExportTO;
import za.co.sb.payments.to.recall.RecallTransactionDetailTO;
import za.co.sb.payments.to.recall.RecallTransactionListReportTO;
import za.co.sb.payments.to.recall.RecallTransactionQueryTO;
import za.co.sb.payments.to.recall.RecallTransactionReportTO;

/**
 * This Class represents Recall Transactions List/Audit Trial Panel
 *
 */
public abstract class RecallTransactionMainPanel extends SBPanel {

    private static final long serialVersionUID = 1L;
    /**
     * Recall Transaction Main Panel.
     */
    private SBPanel mainPanel = null;

    /**
     * Recalls Search Panel.
     */
    private RecallTransactionSearchPanel recallsSearchPnl = null;

    /**
     * Bottom Panel.
     */
    private SBPanel bottomBtnPanel = null;

    /**
     * Export BUtton.
     */
    private SBNavButton exportBtn = null;

    /**
     * Print Button.
     */
    private SBNavButton printBtn = null;
    /**
     * Action names given to the export and print navigation buttons when they are built.
     */
    public static final String EXPORT = "Export";
    public static final String PRINT = "Print";
    public static final String PRINT_RECALL = "PrintRecall";

    /**
     * Table Of Recall Transactions List.
     */
    private SBScrollableLazyTable scrollableTable = null;

    /**
     * Recall Transaction List Panel.
     */
    private SBPanel transactionalPnl = null;

    /**
     * Transaction/Audit Trial TabbedPane.
     */
    private SBI18NTabbedPane tabbedPane = null;

    /**
     * The declaration and instantiation for logging into the component.
     */
    protected final transient Logger log = LoggerFactory.getLoggerComponent().getLogger(RecallTransactionMainPanel.class.getName());

    /**
     * Audit Trial Panel.
     */
    private SBPanel auditTrailPnl = null;

    /**
     * auditTrailTable.
     */
    private SBScrollableTable3 auditTrailTable;

    /**
     * Holds the last string produced by dateFormatter; being static, it is shared by all instances
     * and overwritten by each call that gets a non-empty date.
     */
    static String convertedDate;

    /**
     * Created in initialize and refilled in place by getFilters, so initialize must run before
     * getFilters or the field is still null.
     */
    private RecallTransactionQueryTO recallTransactionQueryTO;

    /**
     * Only set and read through its accessor pair in this class.
     */
    private RecallTransactionDetailListExportTO recallTransactionDetailList;

    /**
     * Recall transaction List Table.
     */
    private SBLazyTable table;

    /**
     * Maps stored status codes to localized labels; built once and shared by all instances.
     */
    private static Map<String, String> recallsStatusMap;

    /**
     * Reverse of the status map, from localized label back to code, used to turn the combo
     * selection into a query value.
     */
    private static Map<String, String> recallsValueTOStatusMap;

    /**
     * Reason String Map.
     */
    private static Map<String, String> reasonCodeMap;

    /**
     * Classification that hides the TrackingPeriod column and makes the single-row print use the
     * recall date instead of trace and tracking values.
     */
    private static final String PAYMENTS_CLASSIFICATION = "Payments";

    /**
     * Column keys shared by the row rewriting in setTransactionTable and the report-building
     * methods.
     */
    private static final String RECALL_DATE = "RecallDate";
    
    private static final String RECALL_REASON = "RecallReason";
    
    private static final String STATUS = "Status";

    /**
     * Report object for a single-row print; prepareDataForPrintRecallDetails writes onto this
     * instance rather than creating a new one.
     */
    private RecallTransactionReportTO recallTransactionReportTO = new RecallTransactionReportTO();

    /**
     * Report object for a multi-row print, replaced by a new instance on each
     * setPrintRecallTransactionListReportTO call.
     */
    private RecallTransactionListReportTO recallTransactionListReportTO = new RecallTransactionListReportTO();

    /**
     * Initializes the query filters and lays out the main panel.
     */
    @SuppressWarnings("deprecation")
    public void initialize() {
        // A fresh query object on each initialize, so filters from an earlier session do not carry
        // over.
        this.recallTransactionQueryTO = new RecallTransactionQueryTO();
        setLayout(new GridBagLayout());
        FluentGridBagHelper helper = new FluentGridBagHelper(this);
        // The main panel takes all the space of this panel in both directions.
        helper.weightX(1.0F).weightY(1.0F).fillBoth().add(getMainPanel());
    }

    @SuppressWarnings("deprecation")
    public SBPanel getMainPanel() {
        if (mainPanel == null) {
            mainPanel = new SBPanel();
            FluentGridBagHelper helper = new FluentGridBagHelper(mainPanel);
            // The search panel gets weight 0 so it keeps its preferred height, the tabbed pane 20
            // and the button row 1; GridBagLayout splits extra height by these weights, so the
            // tables get 20 of every 21 extra pixels.
            helper.weightX(0.0F).weightY(0.0F).fillBoth().anchorNE().add(getRecallsSearchPnl()).newRow().weightX(20.0F).weightY(20.0F).fillBoth().add(getTabbedPane())
                            .newRow().weightX(1.0F).weightY(1.0F).fillBoth().add(getBottomBtnPanel());

        }
        return mainPanel;
    }

    public RecallTransactionSearchPanel getRecallsSearchPnl() {
        if (recallsSearchPnl == null) {
            recallsSearchPnl = new RecallTransactionSearchPanel();
            // The cast needs the search panel to use a GridBagLayout, otherwise it throws
            // ClassCastException.
            GridBagLayout gridBagLayout = (GridBagLayout) recallsSearchPnl.getLayout();
            // Gives the first column a minimum width of 164 pixels and leaves the other four
            // columns at their natural widths.
            gridBagLayout.columnWidths = new int[] { 164, 0, 0, 0, 0 };
            recallsSearchPnl.setBorder(new SBI18NTitledBorder("INIsearchRecalls"));
        }
        return recallsSearchPnl;
    }

    /**
     * Construct And Returns the Bottom Button Panel.
     * 
     * @return bottomBtnPanel
     */
    public SBPanel getBottomBtnPanel() {
        if (bottomBtnPanel == null) {
            bottomBtnPanel = new SBPanel();
            bottomBtnPanel.setLayout(new GridBagLayout());
            FluentGridBagHelper bagHelper = new FluentGridBagHelper(bottomBtnPanel);
            // The export cell takes all extra width (weightX 1) and anchors north-east, which
            // pushes both buttons to the right edge, with print in the weight-0 cell right after
            // it.
            bagHelper.x(2).y(0).anchorNE().insets(5, 1, 2, 1).weightX(1.0F).weightY(0.0F)
                            .addSimpleField("Export", getExportBtn(), true, FillBehavior.NONE, null);
            bagHelper.x(3).y(0).insets(5, 2, 2, 1).weightX(0.0F).weightY(0.0F)
                            .addSimpleField("PrintButton", getPrintBtn(), true, FillBehavior.NONE, null);
        }
        return bottomBtnPanel;
    }

    /**
     * Returns the export button, disabled until rows are selected.
     * 
     * @return the button.
     */
    public SBNavButton getExportBtn() {
        if (exportBtn == null) {
            exportBtn = new SBNavButton(EXPORT, "PAY_INIexport");
            exportBtn.setPreferredSize(new Dimension(100, 22));
            // Starts disabled; updateExportButtonstatus enables it once the selection listener
            // sees rows selected.
            exportBtn.setEnabled(false);
        }
        return exportBtn;
    }

    /**
     * Returns the print button, disabled until rows are selected.
     * 
     * @return the button.
     */
    public SBNavButton getPrintBtn() {
        if (printBtn == null) {
            printBtn = new SBNavButton(PRINT, "INIprint");
            printBtn.setPreferredSize(new Dimension(100, 22));
            // Starts disabled for the same reason as the export button and is switched together
            // with it.
            printBtn.setEnabled(false);
        }
        return printBtn;
    }

    /**
     * Returns the Tabbed Pane in the Panel.Created with recallstransactionlist and audittrail panels.
     * 
     * @return SBI18NTabbedPane.
     */
    public SBI18NTabbedPane getTabbedPane() {
        // Unlike the other getters, this one builds a new pane on every call; getMainPanel calls
        // it only while first building the main panel.
        try {
            tabbedPane = new SBI18NTabbedPane();
            tabbedPane.add("INItransactions", getTransactionPnl());
            tabbedPane.add("INIauditTrail", getAuditTrailPnl());

        } catch (Exception e) {
            // Any failure while building either tab shows a localized error dialog, and the pane
            // is returned as far as it was filled.
            SBI18NDisplayDialog.showI18NErrorDialog(this, "ERRloadingFailure", "INIerror");
        }
        return tabbedPane;
    }

    /**
     * Returns the Transactional Panel.
     * 
     * @return transactionalPnl
     */
    public SBPanel getTransactionPnl() {
        if (transactionalPnl == null) {
            transactionalPnl = new SBPanel();
            FluentGridBagHelper helper = new FluentGridBagHelper(transactionalPnl);
            helper.weightX(1.0F).weightY(1.0F).fillBoth().add(getTransactionTable());
        }
        return transactionalPnl;
    }

    /**
     * Returns the Audit Trial Panel for the Displaying the Transaction Details.
     * 
     * @return auditTrailPnl
     */
    public SBPanel getAuditTrailPnl() {
        if (auditTrailPnl == null) {
            auditTrailPnl = new SBPanel();
            FluentGridBagHelper helper = new FluentGridBagHelper(auditTrailPnl);
            helper.weightX(1.0F).weightY(1.0F).fillBoth().add(getAuditTrialTable());
        }
        return auditTrailPnl;
    }

    /**
     * Returns the scrollable table containing the List Of Recall Transactions.
     * 
     * @return scrollableTable
     */
    public SBScrollableLazyTable getTransactionTable() {
        if (scrollableTable == null) {
            // Column setup comes from an XML resource found through the context class loader;
            // passing this as PagingTableOwner needs the concrete subclass to implement that
            // interface, or the cast throws ClassCastException.
            scrollableTable = new SBScrollableLazyTable(Thread.currentThread()
                            .getContextClassLoader()
                            .getResourceAsStream("pay_recallsTransactionListTable.xml"), (PagingTableOwner) this);
        }
        // Refreshed on every call, so getSelectedRowsOnModel and getData need getTransactionTable
        // to have run at least once.
        table = scrollableTable.getTable();
        return scrollableTable;
    }

    /**
     * Returns the AuditTrail Table.
     * 
     * @return auditTrailTable
     */
    public SBScrollableTable3 getAuditTrialTable() {
        if (auditTrailTable == null) {
            // Column setup for the audit table also comes from a classpath XML resource.
            SBTable3 auditTable = new SBTable3(Thread.currentThread().getContextClassLoader().getResourceAsStream("pay_recallsAuditTrial.xml"));
            auditTrailTable = new SBScrollableTable3(auditTable);
            auditTrailTable.setMinimumSize(new Dimension(1080, 150));
            // A fixed 1080 by 150 size keeps the audit table from collapsing inside the tab.
            auditTrailTable.setPreferredSize(new Dimension(1080, 150));
        }
        return auditTrailTable;
    }

    /**
     * This Method Will return the filters(InstrutionId,Date range,Amount range,Status) of the recall transaction.
     *
     * @param classification
     *            classification
     * @return recallTransactionQueryTO.
     */
    public RecallTransactionQueryTO getFilters(String classification) {

        // Customer key and classification are set first, then each search field is copied onto the
        // same query object.
        this.recallTransactionQueryTO.setCustomerKey(UserSingleton.getCustomerKey());
        this.recallTransactionQueryTO.setRecallClassification(classification);
        if (getRecallsSearchPnl() != null) {

            // A non-numeric instruction id makes Long.parseLong throw NumberFormatException, which
            // leaves this method, so the later filters are not applied.
            setInstructionId(recallTransactionQueryTO);

            try {
                // A business exception from the date step is only logged, so the amount and status
                // filters are still applied.
                setDate(recallTransactionQueryTO);
            } catch (TanzaniteBusinessException e) {
                this.log.info("Exception occured while setting the search criteria");
            }

            setAmountRange(recallTransactionQueryTO);

            setStatus(recallTransactionQueryTO);
        }

        return this.recallTransactionQueryTO;
    }

    /**
     * Method to set the date range for the recall lists search criteria
     * 
     * @param recallTransactionQueryTO
     * 
     */
    private void setDate(RecallTransactionQueryTO recallTransactionQueryTO) throws TanzaniteBusinessException {

        // Both bounds are needed: if either date is missing, both are cleared and no date filter
        // is sent, e.g. a from date with an empty to date gives no date range at all.
        if (!((getRecallsSearchPnl().getDateRangePnl() != null) && (getRecallsSearchPnl().getDateRangePnl().getFromDate() != null) && (getRecallsSearchPnl()
                        .getDateRangePnl().getToDate() != null))) {
            recallTransactionQueryTO.setValueFromDate(null);
            recallTransactionQueryTO.setValueToDate(null);
        } else {
            recallTransactionQueryTO.setValueFromDate(getRecallsSearchPnl().getDateRangePnl().getFromDate());
            recallTransactionQueryTO.setValueToDate(getRecallsSearchPnl().getDateRangePnl().getToDate());
        }

    }

    /**
     * Method to set the status for the recall lists search criteria
     * 
     * @param recallTransactionQueryTO
     * 
     */
    private void setStatus(RecallTransactionQueryTO recallTransactionQueryTO) {
        // Index -1 means nothing is selected and gives a null status; otherwise the shown label is
        // mapped back to its code, e.g. the label for INIrecallSuccessful becomes "RCL", and a
        // label not in the map also gives null.
        if (!(getRecallsSearchPnl().getStatusCmbox().getSelectedIndex() == -1)) {
            recallTransactionQueryTO.setStatus(getRecallsValueTOStatusMap().get(
                            getRecallsSearchPnl().getStatusCmbox().getSelectedItem().toString()));
        } else {
            recallTransactionQueryTO.setStatus(null);
        }

    }

    /**
     * Method to set the amount range for the recall lists search criteria
     * 
     * @param recallTransactionQueryTO
     * 
     */
    private void setAmountRange(RecallTransactionQueryTO recallTransactionQueryTO) {
        // As with dates, the amount range is sent only when both ends are present; they are
        // converted with the BigDecimal constructor.
        if (!((getRecallsSearchPnl().getAmountRangePnl().getFromAmount() != null) && (getRecallsSearchPnl().getAmountRangePnl().getToAmount() != null))) {
            recallTransactionQueryTO.setFromAmount(null);
            recallTransactionQueryTO.setToAmount(null);
        } else {
            recallTransactionQueryTO.setFromAmount(new BigDecimal(getRecallsSearchPnl().getAmountRangePnl().getFromAmount()));
            recallTransactionQueryTO.setToAmount(new BigDecimal(getRecallsSearchPnl().getAmountRangePnl().getToAmount()));
        }
    }

    /**
     * Method to set the InstructionId for the recall lists search criteria
     * 
     * @param recallTransactionQueryTO
     * 
     */
    private void setInstructionId(RecallTransactionQueryTO recallTransactionQueryTO) {
        // Blank or spaces-only text means no filter; otherwise the trimmed text is parsed, so " 42
        // " becomes 42.
        if (!getRecallsSearchPnl().getInstructionID().getText().trim().equals("")) {
            recallTransactionQueryTO.setInstructionId(Long.parseLong(getRecallsSearchPnl().getInstructionID().getText().trim()));
        } else {
            recallTransactionQueryTO.setInstructionId(null);
        }
    }

    /**
     * Method to reset all the fields in the search panel
     *
     */
    public void reset() {
        // Clears the error mark before the text, resets the date range through both the panel and
        // the search panel, and sets the status combo to -1, which setStatus reads as no status.
        getRecallsSearchPnl().getInstructionID().resetError();
        getRecallsSearchPnl().getInstructionID().setText("");
        getRecallsSearchPnl().getDateRangePnl().reset();
        getRecallsSearchPnl().resetDateRangePanel();
        getRecallsSearchPnl().getAmountRangePnl().reset();
        getRecallsSearchPnl().getStatusCmbox().setSelectedIndex(-1);
    }

    /**
     * This is used to set the value the ListTable.
     * 
     * @param recallList
     *            recallList
     * @param classification
     *            classification
     */
    public void setTransactionTable(List<Data> recallList, String classification) {
        // Payments hides the tracking-period column because that classification never shows it.
        if (PAYMENTS_CLASSIFICATION.equals(classification)) {
            getTransactionTable().getTable().hideColumn("TrackingPeriod");
        }
        // Rows are changed in place, so a list must pass through here only once; a second pass
        // would look up the status label as a code and set Status to null.
        if (recallList != null && !recallList.isEmpty()) {
            for (Data data : recallList) {
                // Replaces the status code with its label; a code not in the map becomes null.
                data.addValue(STATUS, getRecallsStatusMap().get(data.getValue(STATUS)));
                // Turns the epoch-millisecond string into dd/MM/yyyy text, and an empty value into
                // an empty string.
                data.addValue(RECALL_DATE, getStringValue(dateFormatter(data.getValue(RECALL_DATE))));
                // Fills the print action column with its localized caption for every row.
                data.addValue("ActionPrint", Internationalizer.getInstance().retrieveValue("INIrecallPrint"));
                // Known reason codes become localized text and unknown ones stay as they are, e.g.
                // "DUPL" shows its translated reason while an unlisted code shows the code itself.
                data.addValue(RECALL_REASON, (getRecallReasonCodeMap().get(data.getValue(RECALL_REASON)) == null) ? data.getValue(RECALL_REASON)
                        : getRecallReasonCodeMap().get(data.getValue(RECALL_REASON)));
            }
        }
    }

    /**
     * This is used to set the values in the recall status combo box.
     * 
     * @return combomap.
     */
    public static Map<String, String> getRecallsStatusMap() {

        // Built on first use with the locale active then; the LinkedHashMap keeps the order PW,
        // RCL, RJCR.
        if (recallsStatusMap == null) {
            recallsStatusMap = new LinkedHashMap<String, String>();
            recallsStatusMap.put("PW", Internationalizer.getInstance().retrieveValue("INIinitiated"));
            recallsStatusMap.put("RCL", Internationalizer.getInstance().retrieveValue("INIrecallSuccessful"));
            recallsStatusMap.put("RJCR", Internationalizer.getInstance().retrieveValue("INIrecallFailed"));
        }

        return recallsStatusMap;
    }

    /**
     * This is used to set the values of status which we given by user to pass the service.
     * 
     * @return combomap.
     */
    public static Map<String, String> getRecallsValueTOStatusMap() {
        // Keyed by localized text, so the keys must match the status combo items exactly; if two
        // labels were the same text, the later code would replace the earlier one.
        if (recallsValueTOStatusMap == null) {
            recallsValueTOStatusMap = new LinkedHashMap<String, String>();
            recallsValueTOStatusMap.put(Internationalizer.getInstance().retrieveValue("INIinitiated"), "PW");
            recallsValueTOStatusMap.put(Internationalizer.getInstance().retrieveValue("INIrecallSuccessful"), "RCL");
            recallsValueTOStatusMap.put(Internationalizer.getInstance().retrieveValue("INIrecallFailed"), "RJCR");
        }

        return recallsValueTOStatusMap;
    }

    /**
     * This is used to set the values of Payment Reason in the Reason Code Map.
     * 
     * @return combomap.
     */
    public static Map<String, String> getRecallReasonCodeMap() {

        // Reason codes and their localized texts, built once on first use and kept in insertion
        // order.
        if (reasonCodeMap == null) {
            reasonCodeMap = new LinkedHashMap<String, String>();
            reasonCodeMap.put("AGNT",
                            Internationalizer.getInstance().retrieveValue("PAY_INIagnt"));
            reasonCodeMap.put("CURR", Internationalizer.getInstance().retrieveValue("PAY_INIcurr"));
            reasonCodeMap.put("CUST", Internationalizer.getInstance().retrieveValue("PAY_INIcust"));
            reasonCodeMap.put("CUTA", Internationalizer.getInstance().retrieveValue("PAY_INIcuta"));
            reasonCodeMap.put("DUPL", Internationalizer.getInstance().retrieveValue("PAY_INIdupl"));
            reasonCodeMap.put("FRAD", Internationalizer.getInstance().retrieveValue("PAY_INIfrad"));
            reasonCodeMap.put("FRTR", Internationalizer.getInstance().retrieveValue("PAY_INIfrtr"));
            reasonCodeMap.put("RMTT", Internationalizer.getInstance().retrieveValue("PAY_INIrmtt"));
            reasonCodeMap.put("TECH", Internationalizer.getInstance().retrieveValue("PAY_INItech"));
            reasonCodeMap.put("UPAY", Internationalizer.getInstance().retrieveValue("PAY_INIupay"));
        }

        return reasonCodeMap;
    }

    /**
     * To convert the given object into string.
     * 
     * @param input
     *            input
     * @return String
     */
    public static String getStringValue(Object input) {
        // Null becomes an empty string; anything else goes through String.valueOf.
        return input != null ? String.valueOf(input) : "";
    }

    /**
     * This is a utility method, Converts epoch to d2s format in String.
     * 
     * @param date
     *            in String
     * @return String Date in dd/MM/yyyy format
     */
    public static String dateFormatter(String date) {
        // Expects epoch milliseconds as text; null or empty input gives "", and non-numeric input
        // makes Long.valueOf throw NumberFormatException.
        java.util.Date recallDate = null;
        if (StringUtils.isNotEmpty(date)) {
            recallDate = new java.util.Date(Long.valueOf(date));
        }
        if (recallDate != null) {
            // A new formatter is made on each call because SimpleDateFormat keeps internal state
            // and is not thread-safe.
            SimpleDateFormat d2sFormatter = new SimpleDateFormat("dd/MM/yyyy");
            // Formats in the user's time zone, e.g. "86400000" gives "02/01/1970" in UTC, while an
            // hour ending just before midnight UTC can show the next day in a zone east of UTC.
            d2sFormatter.setTimeZone(TimeZone.getTimeZone(UserSingleton.getTimezone()));
            convertedDate = d2sFormatter.format(recallDate);
            return convertedDate;
        }
        return "";
    }

    /**
     * This to create the Action Listeners for Reset and search bUtton.
     */
    public void addListners() {
        // Should run once, after initialize; each call adds another set of listeners, so a second
        // call would make each click run twice.
        resetBtnListener();
        searchBtnListener();
        addTableListener();
    }

    private void addTableListener() {
        // Every selection change checks again whether export and print should be enabled.
        getTransactionTable().getTable().getSelectionModel()
                        .addListSelectionListener(e -> this.updateExportButtonstatus());
    }

    /**
     * Here you are creating the Action Listeners for the Search bUtton.
     */
    private void searchBtnListener() {
        getRecallsSearchPnl().getSearchBtn()
                        .addActionListener(new ThreadedActionListener() {

                            @Override
                            public boolean setupForBackgroundTask(ThreadedActionContext actionContext) {
                                // Runs before the background load; the validators return true for
                                // an invalid range, so the search goes ahead only when both are
                                // false.
                                super.setupForBackgroundTask(actionContext);
                                boolean dateflag = false;
                                boolean numberflag = false;
                                // Validation runs before the load; an invalid date or amount range
                                // stops the search.
                                resetMessage();
                                try {
                                    dateflag = getRecallsSearchPnl().validateDateRange();
                                    numberflag = getRecallsSearchPnl().validateNumberRange();
                                } catch (TanzaniteBusinessException e) {
                                    // If validation throws, both flags stay false and the search
                                    // still runs.
                                    RecallTransactionMainPanel.this.log.info("Exception occured in table");
                                }
                                return !dateflag && !numberflag;
                            }

                            @Override
                            public Object performBackgroundTask(ThreadedActionContext actionContext) {
                                super.performBackgroundTask(actionContext);
                                // Loads the first page off the event thread; its result reaches
                                // updateScreen through the action context.
                                return RecallTransactionMainPanel.this.getTransactionTable().loadInitialData();
                            }

                            @Override
                            public void updateScreen(ThreadedActionContext actionContext) {
                                super.updateScreen(actionContext);
                                // The result is cast to ArrayList, so the load must return that
                                // type or null.
                                @SuppressWarnings("unchecked")
                                ArrayList<Data> recallList = (ArrayList<Data>) actionContext.getResultOfBackgroundTask();
                                // The table is set in both branches, so an empty result clears the
                                // old rows.
                                RecallTransactionMainPanel.this.getTransactionTable().setInitialDataOnTable(recallList);
                                if (recallList != null && !recallList.isEmpty()) {
                                    // Forces the table to repaint with the new rows.
                                    RecallTransactionMainPanel.this.getTransactionTable().getTable().updateUI();
                                } else {
                                    // Message type 1 with the no-match text replaces the table
                                    // feedback when nothing was found.
                                    setMessage(new SBMessage(1, "gMSGnoMatchingResults"));
                                }

                            }
                        });
    }

    /**
     * Here you are creating the Action Listeners for the Reset bUtton.
     */
    private void resetBtnListener() {
        getRecallsSearchPnl().getResetBtn()
                        .addActionListener(new ThreadedActionListener() {

                            @Override
                            public boolean setupForBackgroundTask(ThreadedActionContext actionContext) {
                                super.setupForBackgroundTask(actionContext);
                                // Clears the old message and the search fields before the load
                                // starts.
                                resetMessage();
                                reset();
                                return true;
                            }

                            @Override
                            public Object performBackgroundTask(ThreadedActionContext actionContext) {
                                super.performBackgroundTask(actionContext);
                                // Same load as the search button, without any range validation.
                                return RecallTransactionMainPanel.this.getTransactionTable().loadInitialData();
                            }

                            @SuppressWarnings("unchecked")
							@Override
                            public void updateScreen(ThreadedActionContext actionContext) {
                                super.updateScreen(actionContext);
                                ArrayList<Data> recallList = (ArrayList<Data>) actionContext.getResultOfBackgroundTask();
                                RecallTransactionMainPanel.this.getTransactionTable().setInitialDataOnTable(recallList);
                                if (recallList == null || recallList.isEmpty()) {
                                    // No validation runs on reset, so any empty result shows the
                                    // no-match message.
                                    setMessage(new SBMessage(1, "gMSGnoMatchingResults"));
                                }

                            }
                        });
    }

    @SuppressWarnings("unchecked")
	public void prepareDataForPrintRecallDetails(String classification) {

        // Works on the row the table reports for the current action, not on the selection.
        SBLazyTable tableData = getTransactionTable().getTable();
        Data data = tableData.getTableDataForAction();

        RecallTransactionQueryTO transactionQueryTO = new RecallTransactionQueryTO();
        // The instruction id is read as a Long and sent to the fetchTransactionBic flow; only the
        // BIC of the returned detail is used.
        transactionQueryTO.setInstructionId(Long.valueOf(tableData.getValue(data, "InstructionId")));
        RecallTransactionDetailTO recallTransactionDetailTO = (RecallTransactionDetailTO) FlowFactory.getInstance().getFlowController()
                        .getTO("fetchTransactionBic", transactionQueryTO);

        // Values are written onto the shared report field, so fields set only by the other
        // classification branch keep whatever an earlier call left there.
        recallTransactionReportTO.setTransactionId(tableData.getValue(data, "TransactionId"));
        recallTransactionReportTO.setInstructionId(tableData.getValue(data, "InstructionId"));
        recallTransactionReportTO.setRecallAmount(tableData.getValue(data, "RecallAmount"));
        recallTransactionReportTO.setCurrencyCode(tableData.getValue(data, "Currency"));
        recallTransactionReportTO.setStatus(tableData.getValue(data, STATUS));
        recallTransactionReportTO.setClassOfEntry(tableData.getValue(data, "ClassOfEntry"));
        recallTransactionReportTO.setAccountNumber(tableData.getValue(data, "AccountNumber"));
        recallTransactionReportTO.setRecallReason(tableData.getValue(data, RECALL_REASON));
        recallTransactionReportTO.setCreditReference(tableData.getValue(data, "CreditReference"));
        
        recallTransactionReportTO.setBic(recallTransactionDetailTO.getBic());

        // Payments rows carry a recall date; other classifications use the bank trace number and
        // the tracking period column instead.
        if (PAYMENTS_CLASSIFICATION.equals(classification)) {
            recallTransactionReportTO.setRecallDate(tableData.getValue(data, RECALL_DATE));
        } else {
            recallTransactionReportTO.setBankTraceNumber(tableData.getValue(data, "BankTraceNumber"));
            recallTransactionReportTO.setTrackingCode(tableData.getValue(data, "TrackingPeriod"));
        }

    }

    public void updateExportButtonstatus() {
        // Skips the update while neither button has been built.
        if (exportBtn == null && printBtn == null) {
            return;
        }
        // Both buttons follow the same rule: enabled when at least one row is selected, e.g. one
        // selected row enables both and zero disables both.
        boolean enabled = areRowsSelected();
        exportBtn.setEnabled(enabled);
        printBtn.setEnabled(enabled);
    }

    public boolean areRowsSelected() {
        // Reads scrollableTable directly, so getTransactionTable must have built it first.
        return scrollableTable.getTable().getSelectedRowCount() != 0;
    }
    /**
     * @return the recallTransactionDetailList
     */
    public RecallTransactionDetailListExportTO getRecallTransactionDetailList() {
        return this.recallTransactionDetailList;
    }

    /**
     * @param recallTransactionDetailList
     *            the recallTransactionDetailList to set
     */
    public void setRecallTransactionDetailList(RecallTransactionDetailListExportTO recallTransactionDetailList) {
        this.recallTransactionDetailList = recallTransactionDetailList;
    }

    /**
     * Get the selected rows on the UI model of the table.
     * 
     * @return selectedRows
     */
    protected int[] getSelectedRowsOnModel() {
        // Uses the table field cached by getTransactionTable.
        return table.getSelectedRows();
    }

    /**
     * Returns the data held by the transaction table model.
     * 
     * @return the table data
     */
    protected List<Data> getData() {
        // Returns the rows held by the table model, which setTransactionTable has already
        // rewritten into display values.
        return table.getTableModel().getData();
    }

    /**
     * @return the recallTransactionReportTO
     */
    public RecallTransactionReportTO getRecallTransactionReportTO() {
        return recallTransactionReportTO;
    }

    /**
     * @param recallTransactionReportTO
     *            the recallTransactionReportTO to set
     */
    public void setRecallTransactionReportTO(RecallTransactionReportTO recallTransactionReportTO) {
        this.recallTransactionReportTO = recallTransactionReportTO;
    }

    /**
     * @return the recallTransactionListReportTO
     */
    public RecallTransactionListReportTO getRecallTransactionListReportTO() {
        return recallTransactionListReportTO;
    }

    /**
     * @param recallTransactionListReportTO
     *            the recallTransactionListReportTO to set
     */
    public void setRecallTransactionListReportTO(RecallTransactionListReportTO recallTransactionListReportTO) {
        this.recallTransactionListReportTO = recallTransactionListReportTO;
    }

    /**
     * Populate the print data.
     * 
     */
    public void setPrintRecallTransactionListReportTO(SBLazyTable table) {

        // A new list report replaces the previous one on each call.
        recallTransactionListReportTO = new RecallTransactionListReportTO();
        List<RecallTransactionReportTO> recallTransactionReportTOList = new ArrayList<>();
        // Selected rows are visited in the order getSelectedRows gives them, one report entry per
        // row.
        int[] selectedRows = table.getSelectedRows();
        for (int row : selectedRows) {
            Data data = table.getDataForRow(row);
            recallTransactionReportTOList.add(prepareDataForTransactionReportTO(table, data));
        }
        recallTransactionListReportTO.setRecallReportList(recallTransactionReportTOList);
        // The list report gets a fixed BIC string, whereas the single-row print takes its BIC from
        // the fetchTransactionBic flow.
        recallTransactionListReportTO.setBic("SBNMNANX");
    }

    public RecallTransactionReportTO prepareDataForTransactionReportTO(SBLazyTable table, Data data) {
        // Copies eight columns into a new report object; bank trace number, tracking code and BIC
        // are not set here.
        RecallTransactionReportTO reportDetailTO = new RecallTransactionReportTO();
        reportDetailTO.setStatus(table.getValue(data, STATUS));
        reportDetailTO.setTransactionId(table.getValue(data, "TransactionId"));
        reportDetailTO.setRecallDate(table.getValue(data, "RecallDate"));
        reportDetailTO.setRecallReason(table.getValue(data, "RecallReason"));
        reportDetailTO.setRecallAmount(table.getValue(data, "RecallAmount"));
        reportDetailTO.setCreditReference(table.getValue(data, "CreditReference"));
        reportDetailTO.setCurrencyCode(table.getValue(data, "Currency"));
        reportDetailTO.setAccountNumber(table.getValue(data, "AccountNumber"));

        return reportDetailTO;
    }

    /**
     * method will call set print details .
     */
    public void prepareDataForPrintButtonRecallDetails() {

        SBLazyTable tableData = getTransactionTable().getTable();
        // Only builds the list report when rows are selected; otherwise the previous list report
        // is kept.
        if (tableData != null && tableData.getSelectedRows().length > 0) {
            setPrintRecallTransactionListReportTO(tableData);
        }
    }

}
