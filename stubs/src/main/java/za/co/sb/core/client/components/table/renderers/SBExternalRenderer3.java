// Stand-in for the framework's table renderer of <externalRenderer/> columns: asks the table's provider.
package za.co.sb.core.client.components.table.renderers;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import za.co.sb.core.client.components.table.ExternalTableCellRendererProvider;
import za.co.sb.core.client.components.table.SBAbstractTable3;

/** Without a provider the cell is painted as text. */
public class SBExternalRenderer3 implements TableCellRenderer {

    private final DefaultTableCellRenderer text = new DefaultTableCellRenderer();

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        SBAbstractTable3 sbTable = (SBAbstractTable3) table;
        ExternalTableCellRendererProvider provider = sbTable.getExternalTableCellRendererProvider();
        if (provider == null) {
            return text.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }
        Component component = provider.getTableCellRendererComponent(sbTable, value,
                sbTable.getTableModel().getColumnKey(table.convertColumnIndexToModel(column)), sbTable.getDataForRow(row), this);
        component.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
        return component;
    }
}
