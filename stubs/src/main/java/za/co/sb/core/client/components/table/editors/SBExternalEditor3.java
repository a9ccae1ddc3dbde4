// Stand-in for the framework's table editor of <externalEditor/> columns: asks the table's provider.
package za.co.sb.core.client.components.table.editors;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

import za.co.sb.core.client.components.table.SBAbstractTable3;

public class SBExternalEditor3 extends AbstractCellEditor implements TableCellEditor {

    private static final long serialVersionUID = 1L;

    private SBAbstractTable3 table;
    private Component component;

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        this.table = (SBAbstractTable3) table;
        component = this.table.getExternalTableCellEditorProvider().getTableCellEditorComponent(this.table, value,
                this.table.getTableModel().getColumnKey(table.convertColumnIndexToModel(column)), this.table.getDataForRow(row), this);
        return component;
    }

    @Override
    public Object getCellEditorValue() {
        return table.getExternalTableCellEditorProvider().getCellEditorValue(component);
    }
}
