/*
 * Runs the recall transaction search for the Payments classification through a paging table.
 * Filters come from getFilters, and rows go through setTransactionTable before they are shown.
 * Print and export actions arrive in notifyAction, which prepares the print data or builds the
 * export list from the selected rows and hands it to the export popup.
 */
package za.co.sb.payments.common.client.recalls.view;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import za.co.sb.core.client.components.navigation.ScreenComponent;
import za.co.sb.core.client.components.table.lazyloading.SBLazyTable;
import za.co.sb.core.client.components.table.paging.PagingTableOwner;
import za.co.sb.core.datamodel.Data;
import za.co.sb.core.to.ListQueryTransferObject;
import za.co.sb.core.to.TransferObjectUtil;
import za.co.sb.payments.recallservice.to.RecallTransactionDetailExportTO;
import za.co.sb.payments.recallservice.to.RecallTransactionDetailListExportTO;

/**
 * The recall transaction search screen for the Payments classification: it pages the transactions
 * found and prepares the print and export data of its buttons and row actions.
 */
public class PaymentsRecallTransactionPanel extends RecallTransactionMainPanel implements PagingTableOwner, ScreenComponent {

    private static final long serialVersionUID = 1L;

    /**
     * Passed to the filters, the table setup and print, so every step works on Payments recalls.
     */
    private static final String CLASSIFICATION = "Payments";

    @Override
    public void initializeAndLayoutComponents() {
        // Components are built before the listeners that refer to them are added.
        initialize();
        addListners();
    }

    @Override
    public Object fetchInitializationData() {
        // The table loads its first page; the result comes back below.
        return getTransactionTable().loadInitialData();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setInitializationDataOnScreen(Object dataFromFetch) {
        // The fetched rows are assumed to be a list of Data.
        getTransactionTable().setInitialDataOnTable((List<Data>) dataFromFetch);
    }

    @Override
    public void notifyAction(String actionKey) {
        // Only these three action keys do anything; any other key is ignored.
        if (PRINT_RECALL.equals(actionKey)) {
            prepareDataForPrintRecallDetails(CLASSIFICATION);
        } else if (PRINT.equals(actionKey)) {
            prepareDataForPrintButtonRecallDetails();
        } else if (EXPORT.equals(actionKey)) {
            // The list is built when the Export action fires, so it holds the selection at that
            // moment.
            setRecallTransactionDetailList(prepareExportList());
        }
    }

    /**
     * One export TO per selected row, in selection order. The rows hold the shown texts, so the
     * recall date is read back from dd/MM/yyyy, as the day the exporter writes out.
     */
    private RecallTransactionDetailListExportTO prepareExportList() {
        RecallTransactionDetailListExportTO exportList = new RecallTransactionDetailListExportTO();
        // A new formatter on each call, so no formatter is shared between calls.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        SBLazyTable table = getTransactionTable().getTable();
        // Indices are model rows, so the table can fetch each row's data even when it is sorted.
        for (int row : getSelectedRowsOnModel()) {
            Data data = table.getDataForRow(row);
            // The export object is filled from the row's values by TransferObjectUtil.
            RecallTransactionDetailExportTO exportTO = (RecallTransactionDetailExportTO) TransferObjectUtil
                            .returnInstanceFromData(new RecallTransactionDetailExportTO(), data);
            try {
                // The shown text is read back as day/month/year.
                exportTO.setRecallDate(format.parse(data.getValue("RecallDate")));
            } catch (ParseException e) {
                // On a parse failure the recall date stays unset, but the row is still exported.
                log.info("Recall date not readable: " + data.getValue("RecallDate"));
            }
            // Rows are added in the order of the selected model rows.
            exportList.getRecallTransactionDetailListForExport().add(exportTO);
        }
        return exportList;
    }

    @Override
    public ListQueryTransferObject getListTransfertObjectForPagingTable() {
        // The paging table asks for this query each time it fetches a page.
        return getFilters(CLASSIFICATION);
    }

    @Override
    public String getModelKeyForPagingTable() {
        // The server model that returns each page.
        return "fetchRecallTransactionList";
    }

    @Override
    public List<Data> preParseDataForPagingTable(List<Data> dataList) {
        // The rows are passed to the table setup and then returned unchanged.
        setTransactionTable(dataList, CLASSIFICATION);
        return dataList;
    }
}
