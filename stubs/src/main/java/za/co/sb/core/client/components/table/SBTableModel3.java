// Stand-in for the framework's table model: Data rows shown through a layout's columns, typed by classType.
package za.co.sb.core.client.components.table;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import za.co.sb.core.client.components.table3.xml.ColumnDefinition;
import za.co.sb.core.client.components.table3.xml.TableDefinition;
import za.co.sb.core.client.internationalizer.Internationalizer;
import za.co.sb.core.datamodel.Data;
import za.co.sb.core.to.TransferObjectUtil;

/**
 * Rows are held as text (Data); a cell is read as the column's classType (Long, Integer,
 * BigDecimal, Boolean by valueOf, Date from epoch milliseconds) and written back as text.
 * Row indexes here are model rows.
 */
public class SBTableModel3 extends AbstractTableModel {

    private static final long serialVersionUID = 1L;

    private final List<ColumnDefinition> columns;
    private final List<Class<?>> classes = new ArrayList<>();
    private List<Data> data = new ArrayList<>();

    public SBTableModel3(TableDefinition definition) {
        columns = new ArrayList<>(definition.getColumnDefinition());
        for (ColumnDefinition column : columns) {
            Class<?> type = String.class;
            try {
                if (column.getClassType() != null) {
                    type = Class.forName(column.getClassType());
                }
            } catch (ClassNotFoundException e) {
                type = String.class;
            }
            classes.add(type);
        }
    }

    public ColumnDefinition getColumnDefinition(int column) {
        return columns.get(column);
    }

    /** The model index of the column with this data key, or -1. */
    public int getColumnDefinitionIndex(String key) {
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).getDataKey() != null && columns.get(i).getDataKey().equals(key)) {
                return i;
            }
        }
        return -1;
    }

    public String getColumnKey(int column) {
        return columns.get(column).getDataKey();
    }

    /** The rows themselves (edits land in these Data objects). */
    public List<Data> getData() {
        return data;
    }

    /** Replaces all rows; null empties the table. */
    public void setData(List<Data> rows) {
        data = rows == null ? new ArrayList<>() : new ArrayList<>(rows);
        fireTableDataChanged();
    }

    public void insertData(List<Data> rows) {
        if (rows == null || rows.isEmpty()) {
            return;
        }
        int first = data.size();
        data.addAll(rows);
        fireTableRowsInserted(first, data.size() - 1);
    }

    /** Removes the given model rows. */
    public void removeRows(int[] modelRows) {
        int[] rows = modelRows.clone();
        java.util.Arrays.sort(rows);
        for (int i = rows.length - 1; i >= 0; i--) {
            data.remove(rows[i]);
        }
        fireTableDataChanged();
    }

    @Override
    public int getRowCount() {
        return data.size();
    }

    @Override
    public int getColumnCount() {
        return columns.size();
    }

    @Override
    public String getColumnName(int column) {
        String key = columns.get(column).getHeaderI18NKey();
        return key == null ? "" : Internationalizer.getInstance().retrieveValue(key);
    }

    @Override
    public Class<?> getColumnClass(int column) {
        return classes.get(column);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return columns.get(column).getEditorDefinition() != null;
    }

    @Override
    public Object getValueAt(int row, int column) {
        return TransferObjectUtil.fromText(data.get(row).getValue(getColumnKey(column)), classes.get(column));
    }

    /** The typed value of a column, or the raw text for a key that is not a column; null for a row out of range. */
    public Object getValueAt(int row, String key) {
        if (row < 0 || row >= data.size()) {
            return null;
        }
        int column = getColumnDefinitionIndex(key);
        return column < 0 ? data.get(row).getValue(key) : getValueAt(row, column);
    }

    public Object getAbsoluteValueAt(int row, String key) {
        return getValueAt(row, key);
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        data.get(row).addValue(getColumnKey(column), TransferObjectUtil.toText(value));
        fireTableCellUpdated(row, column);
    }

    public void setValueAt(Object value, int row, String key) {
        int column = getColumnDefinitionIndex(key);
        if (column < 0) {
            data.get(row).addValue(key, TransferObjectUtil.toText(value));
            fireTableRowsUpdated(row, row);
        } else {
            setValueAt(value, row, column);
        }
    }
}
