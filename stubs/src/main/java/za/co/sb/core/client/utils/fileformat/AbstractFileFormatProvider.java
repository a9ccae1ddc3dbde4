// Stand-in for the framework's export writer base: walks the sections and writes one line per record.
package za.co.sb.core.client.utils.fileformat;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.Collections;
import java.util.List;

abstract class AbstractFileFormatProvider implements FileProvider {
    private final Writer writer;
    private final List<List<Column>> sections;
    private int section;

    AbstractFileFormatProvider(Writer writer, List<List<Column>> sections) {
        this.writer = writer;
        this.sections = sections;
    }

    /** The record's text; a value past the section's columns has no column (null). */
    abstract String format(String[] values, List<Column> columns, boolean quoteAll);

    @Override
    public void writeNext(String[] values, boolean quoteAll) {
        List<Column> columns = section < sections.size() ? sections.get(section) : Collections.<Column>emptyList();
        try {
            writer.write(format(values, columns, quoteAll));
            writer.write(System.lineSeparator());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void nextSection() {
        section++;
    }

    @Override
    public void close() throws IOException {
        writer.close();
    }
}
