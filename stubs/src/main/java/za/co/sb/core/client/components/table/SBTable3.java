// Stand-in for the framework's table: an SBAbstractTable3 read from a classpath XML layout, with row edits.
package za.co.sb.core.client.components.table;

import java.io.InputStream;
import java.util.List;

import javax.swing.RowFilter;
import javax.swing.table.TableRowSorter;

import za.co.sb.core.client.components.table3.xml.TableDefinition;
import za.co.sb.core.datamodel.Data;

public class SBTable3 extends SBAbstractTable3 {

    private static final long serialVersionUID = 1L;

    public SBTable3(InputStream layout) {
        this(null, layout);
    }

    public SBTable3(List<Data> rows, InputStream layout) {
        super(TableDefinition.load(layout), rows);
    }

    public SBTable3(TableDefinition definition) {
        super(definition, null);
    }

    /** The typed value at a view row (null outside the rows); the raw text for a key that is not a column. */
    public Object getValueAt(int row, String key) {
        if (row < 0 || row >= getRowCount()) {
            return null;
        }
        return getTableModel().getValueAt(convertRowIndexToModel(row), key);
    }

    /** Off keeps the rows in model order; on restores the layout's sort. */
    public void enableSorting(boolean enabled) {
        setRowSorter(enabled ? createSorter() : null);
    }

    /** Shows only the rows all filters accept; null or empty shows every row. */
    @SuppressWarnings("unchecked")
    public void filter(List<RowFilter<Object, Object>> filters) {
        if (getRowSorter() == null) {
            setRowSorter(createSorter());
        }
        ((TableRowSorter<SBTableModel3>) getRowSorter())
                .setRowFilter(filters == null || filters.isEmpty() ? null : RowFilter.andFilter(filters));
    }

    public void setData(List<Data> rows) {
        cancelEditing();
        getTableModel().setData(rows);
    }

    /** Appends rows. */
    public void insertData(List<Data> rows) {
        cancelEditing();
        getTableModel().insertData(rows);
    }

    public void removeAllRows() {
        setData(null);
    }

    public void removeSelectedRows() {
        cancelEditing();
        int[] rows = getSelectedRows();
        for (int i = 0; i < rows.length; i++) {
            rows[i] = convertRowIndexToModel(rows[i]);
        }
        getTableModel().removeRows(rows);
    }
}
