/*
 * Recall batch search screen that turns the search panel's fields into a RecallBatchTo filter,
 * asks the flow controller for the matching batches under the fetchRecallBatches key, and shows
 * them in a table whose layout comes from an XML resource. The first load goes through
 * fetchInitializationData and then setInitializationDataOnScreen. Later searches run through
 * SearchListener, which reads the filters first, fetches in the background and then fills the
 * table. recallSearchListTO holds the batches in the same order as the table's model rows, and
 * notifyAction relies on that order to map a clicked or sorted row back to its batch.
 */
package za.co.sb.payments.common.client.recalls.view;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.apache.commons.lang.StringUtils;

import za.co.sb.core.client.authentication.UserSingleton;
import za.co.sb.core.client.components.border.SBI18NTitledBorder;
import za.co.sb.core.client.components.button.SBNavButton;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.navigation.CustomerContext;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.components.navigation.SBMessage;
import za.co.sb.core.client.components.navigation.ScreenComponent;
import za.co.sb.core.client.components.navigation.ThreadedActionListener;
import za.co.sb.core.client.components.table.SBScrollableTable3;
import za.co.sb.core.client.components.table.SBTable3;
import za.co.sb.core.client.coreexceptions.TanzaniteBusinessException;
import za.co.sb.core.client.internationalizer.Internationalizer;
import za.co.sb.core.client.logging.factory.LoggerFactory;
import za.co.sb.core.datamodel.Data;
import za.co.sb.core.to.TransferObjectUtil;
import za.co.sb.payments.to.recall.RecallBatchDetailsTO;
import za.co.sb.payments.to.recall.RecallBatchListReportTO;
import za.co.sb.payments.to.recall.RecallBatchTo;
import za.co.sb.payments.to.recall.RecallSearchListTO;

/**
 * The recall batch search screen: the simple search panel, the batches found, and Export. A double
 * click on a batch hands it to the batch details screen.
 */
public class RecallsSearchListView extends SBPanel implements ScreenComponent {

    private static final long serialVersionUID = 1L;

    private static final Logger LOG = LoggerFactory.getLoggerComponent().getLogger(RecallsSearchListView.class.getName());

    /**
     * Both the first load and every Search reach the flow controller with this key, through
     * fetchBatches.
     */
    private static final String FETCH_RECALL_BATCHES = "fetchRecallBatches";

    /** Batch status codes, in the order of the search panel's status labels. */
    private static final String[][] BATCH_STATUSES = { { "FAILED", "INIfailedRecalls" },
        { "AWAITING_FEEDBACK", "INIrecallsAwaitingFeedback" }, { "AWAITING_REPAIR", "INIrecallsAwaitingRepair" },
        { "AWAITING_AUDIT", "INIrecallsAwaitingAudit" }, { "AWAITING_AUTHORISATION", "INIrecallsAwaitingAuthorisation" },
        { "FOR_MY_AUTHORISATION", "INIForMyAuthorisation" }, { "SUCCESSFUL", "INIrecallSuccess" },
        { "PARTIALLY_EXECUTED", "INIpartiallyExeCnclReq" }, { "REJECTED", "INIrejectedCnclReq" },
        { "DELIVERED", "INIrecallDeliveredForProcessing" }, { "PARTIALLY_PROCESSED", "INIrecallPartiallyProcessedFeedback" },
        { "READY_TO_SUBMIT", "INIreadyToSubmit" }, { "SUBMITTED", "INIrecallSubmitted" }, { "PROCESSING", "INIprocessing" } };

    /**
     * Built lazily by getStatusTypeMap and then shared by every instance of the screen; stays null
     * until the first call.
     */
    private static Map<String, String> statusTypeMap;

    private RecallsSimpleSearchPanel searchPnl = null;

    private SBScrollableTable3 batchTable = null;

    private SBNavButton exportBtn = null;

    /**
     * Starts empty and setBatches never sets it to null, so notifyAction has a list to index
     * before any search has returned.
     */
    private RecallSearchListTO recallSearchListTO = new RecallSearchListTO();

    /**
     * Read through getRecallDataForSelectedEntry; null until the first double click.
     */
    private RecallBatchTo recallDataForSelectedEntry;

    /**
     * Rebuilt from scratch on every doubleClick or Export action; null before the first one.
     */
    private RecallBatchListReportTO recallBatchListReportTO;

    /**
     * Status code to label, for recall transactions (as RecallTransactionMainPanel) and for batches.
     *
     * @return the map.
     */
    public static synchronized Map<String, String> getStatusTypeMap() {
        // The map is built once, on the first call, and its labels are not looked up again
        // afterwards; the synchronized method keeps two threads from building it twice.
        if (statusTypeMap == null) {
            // The transaction status entries come first. A batch code equal to one of their keys
            // overwrites that label in place, because LinkedHashMap keeps the first insertion
            // position on a repeated put. New batch codes are appended in BATCH_STATUSES order.
            statusTypeMap = new LinkedHashMap<String, String>(RecallTransactionMainPanel.getRecallsStatusMap());
            for (String[] status : BATCH_STATUSES) {
                statusTypeMap.put(status[0], Internationalizer.getInstance().retrieveValue(status[1]));
            }
        }
        return statusTypeMap;
    }

    public RecallsSimpleSearchPanel getSearchPnl() {
        if (searchPnl == null) {
            searchPnl = new RecallsSimpleSearchPanel();
            searchPnl.setBorder(new SBI18NTitledBorder("INIsearchRecalls"));
        }
        return searchPnl;
    }

    public SBScrollableTable3 getBatchTable() {
        if (batchTable == null) {
            // The column layout is read from the classpath resource through the context class
            // loader of the thread that first calls this getter.
            batchTable = new SBScrollableTable3(new SBTable3(Thread.currentThread().getContextClassLoader()
                            .getResourceAsStream("pay_recallsBatchListTable.xml")));
        }
        return batchTable;
    }

    public SBNavButton getExportBtn() {
        if (exportBtn == null) {
            // notifyAction answers the "Export" key, which matches the first argument here.
            exportBtn = new SBNavButton("Export", "PAY_INIexport");
        }
        return exportBtn;
    }

    @Override
    public void initializeAndLayoutComponents() {
        FluentGridBagHelper helper = new FluentGridBagHelper(this);
        // The search panel keeps its height (weightY 0) and the table takes all spare vertical
        // space (weightY 1); the export button sits alone on the last row, unstretched, in the
        // north-east corner of its cell.
        helper.weightX(1.0F).weightY(0.0F).fillBoth().add(getSearchPnl()).newRow().weightY(1.0F).add(getBatchTable())
                        .newRow().weightY(0.0F).fillNone().anchorNE().add(getExportBtn());
        getSearchPnl().getSearchBtn().addActionListener(new SearchListener(false));
        getSearchPnl().getResetBtn().addActionListener(new SearchListener(true));
    }

    /**
     * The first search runs with the default request date range.
     */
    @Override
    public Object fetchInitializationData() {
        try {
            // Filters are read from the panel as it stands when the screen opens, so the panel's
            // default date range drives the first fetch.
            return fetchBatches(getFilters());
        } catch (TanzaniteBusinessException e) {
            LOG.info("Invalid search criteria: " + e.getMessage());
            // A null result still reaches setInitializationDataOnScreen, where setBatches treats
            // it as an empty list and shows the no-results message.
            return null;
        }
    }

    @Override
    public void setInitializationDataOnScreen(Object dataFromFetch) {
        setBatches((RecallSearchListTO) dataFromFetch);
    }

    /**
     * doubleClick selects the batch of the row; both doubleClick and Export build the batch list
     * report of the rows shown, in their order.
     */
    @Override
    public void notifyAction(String actionKey) {
        SBTable3 table = getBatchTable().getSBTable3();
        if ("doubleClick".equals(actionKey)) {
            // Finds the clicked row's Data in the model list by indexOf. Because setBatches built
            // that list in the same order as recallSearchListTO's batches, the model index is also
            // the batch index, whatever the view's sorting. Example: a click on the top view row,
            // which is model row 3, selects batch 3.
            int row = table.getTableModel().getData().indexOf(table.getTableDataForAction());
            // indexOf gives -1 for a row that is not in the model, and the check keeps that index
            // away from the list lookup.
            recallDataForSelectedEntry = row < 0 ? null : recallSearchListTO.getRecallBatchTOs().get(row);
        }
        // Both actions rebuild the report, so after a double click getRecallBatchListReportTO
        // already reflects the rows shown at that moment.
        if ("doubleClick".equals(actionKey) || "Export".equals(actionKey)) {
            recallBatchListReportTO = new RecallBatchListReportTO();
            CustomerContext customer = FlowFactory.getInstance().getFlowController().getCustomerContext();
            recallBatchListReportTO.setCustomerName(customer.getName());
            recallBatchListReportTO.setCustomerId(customer.getCustomerId());
            recallBatchListReportTO.setCustomerStatus(customer.getStatusCode());
            // Walks view rows, so the report follows the table's current sort and any filter;
            // convertRowIndexToModel maps each row back to its batch. Example: with model row 2
            // sorted to the top, report entry 0 gets batch 2's counts.
            for (int row = 0; row < table.getRowCount(); row++) {
                Data data = table.getDataForRow(row);
                RecallBatchTo batch = recallSearchListTO.getRecallBatchTOs().get(table.convertRowIndexToModel(row));
                RecallBatchDetailsTO details = new RecallBatchDetailsTO();
                // Id, date and status come from the displayed Data, so the report carries the
                // formatted date and the status label set by setBatches, not the raw code; the
                // counts come from the batch itself.
                details.setRecallbatchId(data.getValue("RecallBatchKey"));
                details.setRecallDate(data.getValue("RecallDate"));
                details.setStatus(data.getValue("Status"));
                details.setRecalledTransactions(batch.getRecalledTransactions());
                details.setSuccessfulTransactions(batch.getSuccessfulTransactions());
                details.setFailedRecalls(batch.getFailedTransactions());
                details.setRecallsAwaitingFeedback(batch.getAwaitFeedbackTransactions());
                recallBatchListReportTO.getRecallReportList().add(details);
            }
        }
    }

    /**
     * The search criteria of the panel; blank fields send no filter.
     */
    public RecallBatchTo getFilters() throws TanzaniteBusinessException {
        RecallBatchTo filters = new RecallBatchTo();
        filters.setCustomerKey(UserSingleton.getCustomerKey());
        filters.setFromDate(getSearchPnl().getDateRangePnl().getFromDate());
        filters.setToDate(getSearchPnl().getDateRangePnl().getToDate());
        String batchId = getSearchPnl().getBatchID().getText().trim();
        // Blank text after trimming sends no batch filter; other text is parsed as a Long, so " 42
        // " becomes 42, and letters make Long.valueOf throw NumberFormatException.
        filters.setRecallBatchKey(batchId.isEmpty() ? null : Long.valueOf(batchId));
        // Null when the combo box has no selection, as after Reset sets index -1, which sends no
        // service level filter.
        filters.setServiceLevel((String) getSearchPnl().getServiceLevelCmbox().getSelectedItem());
        // Turns the chosen label back into its code by comparing it with each batch code's label.
        // A null selection matches nothing and sends no status, and if two codes shared a label,
        // the later one in BATCH_STATUSES would win.
        for (String[] status : BATCH_STATUSES) {
            if (getStatusTypeMap().get(status[0]).equals(getSearchPnl().getSelectedStatus())) {
                filters.setStatus(status[0]);
            }
        }
        // trimToNull turns empty or whitespace-only text into null, so such a field sends no
        // reference filter.
        filters.setRecallReference(StringUtils.trimToNull(getSearchPnl().getRecallReference().getText()));
        return filters;
    }

    private RecallSearchListTO fetchBatches(RecallBatchTo filters) {
        // The result is cast without a check, so the controller must answer this key with a
        // RecallSearchListTO or null.
        return (RecallSearchListTO) FlowFactory.getInstance().getFlowController().getTO(FETCH_RECALL_BATCHES, filters);
    }

    /**
     * Shows the batches with their status labels and recall dates as dd/MM/yyyy in the user's zone.
     */
    private void setBatches(RecallSearchListTO result) {
        // Kept for notifyAction; a null result is replaced by an empty TO so later lookups still
        // have a list.
        recallSearchListTO = result == null ? new RecallSearchListTO() : result;
        List<Data> rows = new ArrayList<Data>();
        for (RecallBatchTo batch : recallSearchListTO.getRecallBatchTOs()) {
            Data data = TransferObjectUtil.returnAsData(batch);
            // A code with no label is shown as it is; for example, an unmapped code X appears as
            // X.
            String label = getStatusTypeMap().get(batch.getStatus());
            data.addValue("Status", label == null ? batch.getStatus() : label);
            // Replaces the raw RecallDate value in the row with its formatted text; the report
            // built in notifyAction reads this formatted value.
            data.addValue("RecallDate", RecallTransactionMainPanel.dateFormatter(data.getValue("RecallDate")));
            rows.add(data);
        }
        // Rows go in as one list in batch order, which is what keeps each model row index equal to
        // its batch index.
        getBatchTable().getSBTable3().setData(rows);
        if (rows.isEmpty()) {
            // Only an empty result adds this message; a search that finds batches adds none here.
            setMessage(new SBMessage(1, "gMSGnoMatchingResults"));
        }
    }

    private void resetSearchFields() {
        getSearchPnl().getBatchID().setText("");
        getSearchPnl().getRecallReference().setText("");
        // Index -1 leaves both combo boxes without a selection, so getFilters sends no service
        // level and, with the selected status also cleared, no status.
        getSearchPnl().getServiceLevelCmbox().setSelectedIndex(-1);
        getSearchPnl().getStatusComboBox().setSelectedIndex(-1);
        getSearchPnl().setSelectedStatus(null);
        // The date range goes back to the panel's default, which the search that follows a Reset
        // then uses.
        getSearchPnl().resetDateRangePanel();
    }

    public RecallBatchTo getRecallDataForSelectedEntry() {
        return recallDataForSelectedEntry;
    }

    public RecallBatchListReportTO getRecallBatchListReportTO() {
        return recallBatchListReportTO;
    }

    /**
     * Search (or Reset, which first clears the fields): the date range is validated before the
     * batches are fetched in the background.
     */
    private final class SearchListener extends ThreadedActionListener {

        /**
         * True for the Reset button's listener, false for the Search button's.
         */
        private final boolean reset;

        SearchListener(boolean reset) {
            this.reset = reset;
        }

        @Override
        public boolean setupForBackgroundTask(ThreadedActionContext actionContext) {
            // After clearing, getFilters yields only the customer key and the reset date range,
            // with no batch id, service level, status or reference.
            if (reset) {
                resetSearchFields();
            }
            try {
                // A true result from validateDateRange ends setup with false before the filters
                // are built.
                if (getSearchPnl().validateDateRange()) {
                    return false;
                }
                // Filters are read from the panel here and handed over through the context, so
                // performBackgroundTask works from these captured values instead of reading the
                // components itself.
                actionContext.setResultOfsetupForBackgroundTask(getFilters());
                return true;
            } catch (TanzaniteBusinessException e) {
                // The exception is only logged, and setup returns false, so this search is
                // dropped.
                LOG.info("Invalid search criteria: " + e.getMessage());
                return false;
            }
        }

        @Override
        public Object performBackgroundTask(ThreadedActionContext actionContext) {
            return fetchBatches((RecallBatchTo) actionContext.getResultOfsetupForBackgroundTask());
        }

        @Override
        public void updateScreen(ThreadedActionContext actionContext) {
            // Shows the fetched batches, or an empty table and the no-results message when the
            // fetch returned null.
            setBatches((RecallSearchListTO) actionContext.getResultOfBackgroundTask());
        }
    }
}
