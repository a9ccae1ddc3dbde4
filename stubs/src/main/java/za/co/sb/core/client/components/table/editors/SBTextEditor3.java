// Stand-in for the framework's table editor of <textEditor/> columns: typed text, parsed to the column's class.
package za.co.sb.core.client.components.table.editors;

import java.awt.Color;
import java.awt.Component;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

import za.co.sb.core.client.utils.timezone.DateConverter2;
import za.co.sb.core.client.utils.timezone.SBTimeZones;
import za.co.sb.core.to.TransferObjectUtil;

/** Text that does not parse as the column's class keeps the editor open with a red border. */
public class SBTextEditor3 extends DefaultCellEditor {

    private static final long serialVersionUID = 1L;

    private final SimpleDateFormat format;
    private Class<?> type = String.class;
    private Object value;

    public SBTextEditor3(String pattern) {
        super(new JTextField());
        format = new SimpleDateFormat(pattern == null ? "dd/MM/yyyy" : pattern);
        format.setTimeZone(DateConverter2.getTimeZone(SBTimeZones.SERVER));
        format.setLenient(false);
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        type = table.getColumnClass(column);
        ((JTextField) getComponent()).setBorder(new LineBorder(Color.black));
        String text = value instanceof Date ? format.format((Date) value) : TransferObjectUtil.toText(value);
        return super.getTableCellEditorComponent(table, text == null ? "" : text, isSelected, row, column);
    }

    @Override
    public boolean stopCellEditing() {
        String text = ((JTextField) getComponent()).getText();
        try {
            value = parse(text);
        } catch (ParseException | IllegalArgumentException e) {
            ((JTextField) getComponent()).setBorder(new LineBorder(Color.red));
            return false;
        }
        return super.stopCellEditing();
    }

    @Override
    public Object getCellEditorValue() {
        return value;
    }

    private Object parse(String text) throws ParseException {
        if (type == String.class) {
            return text;
        } else if (text.trim().isEmpty()) {
            return null;
        } else if (Date.class.isAssignableFrom(type)) {
            return format.parse(text.trim());
        }
        Object parsed = TransferObjectUtil.fromText(text, type);
        if (parsed == null) {
            throw new IllegalArgumentException(text);
        }
        return parsed;
    }
}
