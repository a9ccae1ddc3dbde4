// Stand-in for the framework's table editor of <comboEditor/> columns: options from the table's ComboBoxCellDataProvider.
package za.co.sb.core.client.components.table.editors;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTable;

import za.co.sb.core.client.components.table.ComboBoxCellDataProvider;
import za.co.sb.core.client.components.table.SBAbstractTable3;
import za.co.sb.core.common.to.ValueDisplayTextTO;

/** The cell stores the chosen option's display text. */
public class SBComboEditor3 extends DefaultCellEditor {

    private static final long serialVersionUID = 1L;

    public SBComboEditor3() {
        super(new JComboBox<String>());
    }

    @Override
    @SuppressWarnings("unchecked")
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        SBAbstractTable3 sbTable = (SBAbstractTable3) table;
        DefaultComboBoxModel<String> options = new DefaultComboBoxModel<>();
        ComboBoxCellDataProvider provider = sbTable.getComboRendererDataProvider();
        if (provider != null) {
            for (ValueDisplayTextTO option : provider.get(table.convertRowIndexToModel(row),
                    sbTable.getTableModel().getColumnKey(table.convertColumnIndexToModel(column)), sbTable.getDataForRow(row), table)) {
                options.addElement(option.getDisplayText());
            }
        }
        options.setSelectedItem(null);
        ((JComboBox<String>) getComponent()).setModel(options);
        return super.getTableCellEditorComponent(table, value, isSelected, row, column);
    }
}
