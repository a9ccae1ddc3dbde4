// Stand-in for the framework's CSV export writer: comma-separated records, quoted where a value needs it.
package za.co.sb.core.client.utils.fileformat;

import java.io.Writer;
import java.util.List;

public class CsvFileFormatProvider extends AbstractFileFormatProvider {

    public CsvFileFormatProvider(Writer writer, List<List<Column>> sections) {
        super(writer, sections);
    }

    @Override
    String format(String[] values, List<Column> columns, boolean quoteAll) {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            String value = values[i] == null ? "" : values[i];
            if (i > 0) {
                line.append(',');
            }
            if (quoteAll || value.indexOf(',') >= 0 || value.indexOf('"') >= 0 || value.indexOf('\n') >= 0
                    || value.indexOf('\r') >= 0) {
                line.append('"').append(value.replace("\"", "\"\"")).append('"');
            } else {
                line.append(value);
            }
        }
        return line.toString();
    }
}
