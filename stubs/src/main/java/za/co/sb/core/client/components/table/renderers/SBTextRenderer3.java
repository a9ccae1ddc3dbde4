// Stand-in for the framework's table renderer of <textRenderer/> and <dateRenderer/> columns.
package za.co.sb.core.client.components.table.renderers;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import za.co.sb.core.client.utils.timezone.DateConverter2;
import za.co.sb.core.client.utils.timezone.SBTimeZones;

/** Text as is, numbers right-aligned (BigDecimal in plain digits), dates in the column's pattern. */
public class SBTextRenderer3 extends DefaultTableCellRenderer {

    private static final long serialVersionUID = 1L;

    private final SimpleDateFormat format;

    public SBTextRenderer3(String pattern) {
        format = new SimpleDateFormat(pattern == null ? "dd/MM/yyyy" : pattern);
        format.setTimeZone(DateConverter2.getTimeZone(SBTimeZones.SERVER));
    }

    @Override
    protected void setValue(Object value) {
        setHorizontalAlignment(value instanceof Number ? SwingConstants.RIGHT : SwingConstants.LEADING);
        if (value instanceof Date) {
            setText(format.format((Date) value));
        } else if (value instanceof BigDecimal) {
            setText(((BigDecimal) value).toPlainString());
        } else {
            setText(value == null ? "" : value.toString());
        }
    }
}
