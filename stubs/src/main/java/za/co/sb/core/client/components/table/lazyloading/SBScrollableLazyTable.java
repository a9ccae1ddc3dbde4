// Stand-in for the framework's paged table scroll pane: loads pages through FlowController.getPage.
package za.co.sb.core.client.components.table.lazyloading;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.components.table.paging.PagingTableOwner;
import za.co.sb.core.client.components.threadrunner.SwingWorkerExecutor;
import za.co.sb.core.datamodel.Data;
import za.co.sb.core.to.ListQueryTransferObject;
import za.co.sb.core.to.TransferObject;
import za.co.sb.core.to.TransferObjectUtil;

/**
 * Page 1 is fetched by the caller (loadInitialData in the background, setInitialDataOnTable on the
 * event thread); the next pages load in the background when the view scrolls near the last row,
 * until the query's row count is reached.
 */
public class SBScrollableLazyTable extends JScrollPane {

    private static final long serialVersionUID = 1L;
    private static final int PAGE_SIZE = 50;

    private final SBLazyTable table;
    private final transient PagingTableOwner owner;
    private volatile int fetchedTotal;
    private int loadedRows;
    private int totalRows;
    private boolean loading;
    private int generation;

    public SBScrollableLazyTable(InputStream layout, PagingTableOwner owner) {
        this(new SBLazyTable(layout), owner);
    }

    private SBScrollableLazyTable(SBLazyTable table, PagingTableOwner owner) {
        super(table);
        this.table = table;
        this.owner = owner;
        getVerticalScrollBar().addAdjustmentListener(e -> loadMoreIfNearEnd());
    }

    public SBLazyTable getTable() {
        return table;
    }

    /** Fetches the first page; may run off the event thread. */
    public List<Data> loadInitialData() {
        return fetch(0);
    }

    /** Shows page 1 (the rows of loadInitialData). */
    public void setInitialDataOnTable(List<Data> rows) {
        generation++;
        loading = false;
        table.setData(rows);
        loadedRows = table.getTableModel().getRowCount();
        totalRows = fetchedTotal;
        getVerticalScrollBar().setValue(0);
        SwingUtilities.invokeLater(this::loadMoreIfNearEnd);
    }

    /** Empties the table and forgets the paging state. */
    public void resetTable() {
        generation++;
        loading = false;
        loadedRows = 0;
        totalRows = 0;
        table.removeAllRows();
    }

    /** The page from startRow: the owner's query, rows as Data, formatted by the owner. */
    private ArrayList<Data> fetch(int startRow) {
        ListQueryTransferObject query = owner.getListTransfertObjectForPagingTable();
        query.setStartRow(startRow);
        query.setPageSize(PAGE_SIZE);
        List<?> page = FlowFactory.getInstance().getFlowController().getPage(owner.getModelKeyForPagingTable(), query);
        fetchedTotal = query.getRowCount();
        List<Data> rows = new ArrayList<>();
        if (page != null) {
            for (Object row : page) {
                rows.add(row instanceof Data ? (Data) row : TransferObjectUtil.returnAsData((TransferObject) row));
            }
        }
        List<Data> parsed = owner.preParseDataForPagingTable(rows);
        return parsed instanceof ArrayList ? (ArrayList<Data>) parsed : new ArrayList<>(parsed == null ? rows : parsed);
    }

    private void loadMoreIfNearEnd() {
        JScrollBar bar = getVerticalScrollBar();
        if (loading || loadedRows >= totalRows || !table.isShowing()
                || bar.getValue() + bar.getVisibleAmount() < bar.getMaximum() - 5 * table.getRowHeight()) {
            return;
        }
        loading = true;
        int start = loadedRows;
        int requested = generation;
        SwingWorkerExecutor.execute(new SwingWorker<List<Data>, Void>() {
            @Override
            protected List<Data> doInBackground() {
                return fetch(start);
            }

            @Override
            protected void done() {
                if (requested != generation) {
                    return;
                }
                loading = false;
                try {
                    List<Data> rows = get();
                    table.insertData(rows);
                    loadedRows += rows.size();
                    totalRows = rows.isEmpty() ? loadedRows : fetchedTotal;
                } catch (InterruptedException | ExecutionException e) {
                    Logger.getLogger(SBScrollableLazyTable.class.getName()).log(Level.WARNING, "page load failed", e);
                    totalRows = loadedRows;
                }
                SwingUtilities.invokeLater(SBScrollableLazyTable.this::loadMoreIfNearEnd);
            }
        });
    }
}
