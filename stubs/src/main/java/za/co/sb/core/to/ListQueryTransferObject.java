// Stand-in for the server's paged query: the window of rows asked for and the total the server found.
package za.co.sb.core.to;

public class ListQueryTransferObject implements TransferObject {
    private static final long serialVersionUID = 1L;

    private int startRow;
    private int pageSize;
    private int rowCount;

    public int getStartRow() {
        return startRow;
    }

    public void setStartRow(int startRow) {
        this.startRow = startRow;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }
}
