// Stand-in for the framework's table renderer of <hyperlinkRenderer action=".."/> columns: the text as a link.
package za.co.sb.core.client.components.table.renderers;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import za.co.sb.core.client.components.hyperlink.SBHyperLink;

public class SBHyperlinkRenderer3 implements TableCellRenderer {

    private final SBHyperLink link = new SBHyperLink();

    public SBHyperlinkRenderer3() {
        link.setOpaque(true);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        link.setText(value == null ? "" : value.toString());
        link.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
        return link;
    }
}
