// Stand-in for the framework's table renderer of <checkboxRenderer/> columns (Boolean or "true"/"false" text).
package za.co.sb.core.client.components.table.renderers;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class SBCheckboxRenderer3 extends JCheckBox implements TableCellRenderer {

    private static final long serialVersionUID = 1L;

    public SBCheckboxRenderer3() {
        setHorizontalAlignment(SwingConstants.CENTER);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        setSelected(value != null && Boolean.parseBoolean(value.toString()));
        setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
        setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
        return this;
    }
}
