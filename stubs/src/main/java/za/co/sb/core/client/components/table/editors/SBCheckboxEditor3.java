// Stand-in for the framework's table editor of <checkboxEditor/> columns: a checkbox giving a Boolean.
package za.co.sb.core.client.components.table.editors;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;

public class SBCheckboxEditor3 extends DefaultCellEditor {

    private static final long serialVersionUID = 1L;

    public SBCheckboxEditor3() {
        super(new JCheckBox());
        ((JCheckBox) getComponent()).setHorizontalAlignment(SwingConstants.CENTER);
    }

    /** Accepts Boolean values and "true"/"false" text. */
    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        getComponent().setBackground(table.getSelectionBackground());
        return super.getTableCellEditorComponent(table, value != null && Boolean.parseBoolean(value.toString()),
                isSelected, row, column);
    }
}
