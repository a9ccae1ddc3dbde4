// Stand-in for the framework's fixed-length export writer: each value padded or cut to its column's width.
package za.co.sb.core.client.utils.fileformat;

import java.io.Writer;
import java.util.List;

public class FixedFileFormatProvider extends AbstractFileFormatProvider {

    public FixedFileFormatProvider(Writer writer, List<List<Column>> sections) {
        super(writer, sections);
    }

    /** Values are left-aligned and space-padded; a value with no column is written as it is. */
    @Override
    String format(String[] values, List<Column> columns, boolean quoteAll) {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            String value = values[i] == null ? "" : values[i];
            if (i >= columns.size()) {
                line.append(value);
                continue;
            }
            int length = columns.get(i).getLength();
            if (value.length() > length) {
                line.append(value, 0, length);
            } else {
                line.append(value);
                for (int pad = value.length(); pad < length; pad++) {
                    line.append(' ');
                }
            }
        }
        return line.toString();
    }
}
