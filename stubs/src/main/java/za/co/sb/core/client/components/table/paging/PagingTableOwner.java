// Stand-in for the framework's paged-table owner: supplies the query, the model key and the row formatting.
package za.co.sb.core.client.components.table.paging;

import java.util.List;

import za.co.sb.core.datamodel.Data;
import za.co.sb.core.to.ListQueryTransferObject;

public interface PagingTableOwner {

    /** The query of the next page; the table sets its start row and page size. */
    ListQueryTransferObject getListTransfertObjectForPagingTable();

    /** The model the pages are read from (FlowController.getPage). */
    String getModelKeyForPagingTable();

    /** Formats a fetched page before it is shown. */
    List<Data> preParseDataForPagingTable(List<Data> dataList);
}
