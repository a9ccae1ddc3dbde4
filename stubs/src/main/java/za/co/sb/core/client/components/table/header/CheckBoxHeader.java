// Stand-in for the framework's select-all header of a checkbox column (layout headerRenderer="checkbox").
package za.co.sb.core.client.components.table.header;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

/** Clicking the header toggles it and sets every shown, editable cell of the column to match. */
public class CheckBoxHeader extends JCheckBox implements TableCellRenderer {

    private static final long serialVersionUID = 1L;

    public CheckBoxHeader(JTable table, int modelColumn) {
        setHorizontalAlignment(SwingConstants.CENTER);
        setBorderPainted(true);
        table.getTableHeader().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                int column = table.getTableHeader().columnAtPoint(e.getPoint());
                if (column < 0 || table.convertColumnIndexToModel(column) != modelColumn) {
                    return;
                }
                if (table.isEditing()) {
                    table.getCellEditor().cancelCellEditing();
                }
                setSelected(!isSelected());
                for (int row = 0; row < table.getRowCount(); row++) {
                    if (table.isCellEditable(row, column)) {
                        table.setValueAt(isSelected(), row, column);
                    }
                }
                table.getTableHeader().repaint();
            }
        });
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        setText(value == null ? "" : value.toString());
        setBorder(UIManager.getBorder("TableHeader.cellBorder"));
        if (table != null) {
            setFont(table.getTableHeader().getFont());
            setBackground(table.getTableHeader().getBackground());
        }
        return this;
    }
}
