// Stand-in for the framework's column header renderer: the translated header text, tooltip and sort arrow.
package za.co.sb.core.client.components.table.header;

import java.awt.Component;
import java.util.List;

import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

import za.co.sb.core.client.internationalizer.Internationalizer;

/** Each column has its own instance; the header value is the column's translated header key. */
public class SBTableHeaderRenderer3 extends DefaultTableCellRenderer {

    private static final long serialVersionUID = 1L;

    public SBTableHeaderRenderer3(String toolTipKey) {
        setHorizontalAlignment(SwingConstants.CENTER);
        setHorizontalTextPosition(SwingConstants.LEADING);
        setI18nToolTip(toolTipKey);
    }

    /** The tooltip is the translated key; null removes it. */
    public void setI18nToolTip(String key) {
        setToolTipText(key == null ? null : Internationalizer.getInstance().retrieveValue(key));
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        setText(value == null ? "" : value.toString());
        setBorder(UIManager.getBorder("TableHeader.cellBorder"));
        setIcon(null);
        if (table != null) {
            setFont(table.getTableHeader().getFont());
            setForeground(table.getTableHeader().getForeground());
            setBackground(table.getTableHeader().getBackground());
            List<? extends RowSorter.SortKey> keys = table.getRowSorter() == null ? List.of() : table.getRowSorter().getSortKeys();
            if (!keys.isEmpty() && keys.get(0).getColumn() == table.convertColumnIndexToModel(column)
                    && keys.get(0).getSortOrder() != SortOrder.UNSORTED) {
                setIcon(UIManager.getIcon(keys.get(0).getSortOrder() == SortOrder.ASCENDING
                        ? "Table.ascendingSortIcon" : "Table.descendingSortIcon"));
            }
        }
        return this;
    }
}
