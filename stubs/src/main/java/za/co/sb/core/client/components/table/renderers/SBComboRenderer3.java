// Stand-in for the framework's table renderer of <comboRenderer/> columns: a combo showing the stored text.
package za.co.sb.core.client.components.table.renderers;

import java.awt.Component;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class SBComboRenderer3 extends JComboBox<Object> implements TableCellRenderer {

    private static final long serialVersionUID = 1L;

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        setModel(new DefaultComboBoxModel<>(value == null ? new Object[0] : new Object[] {value}));
        setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
        return this;
    }
}
