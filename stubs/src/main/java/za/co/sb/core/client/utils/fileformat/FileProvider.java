// Stand-in for the framework's export writer: records go to the current section; nextSection moves on.
package za.co.sb.core.client.utils.fileformat;

import java.io.IOException;

public interface FileProvider {

    /** Writes one record of the current section; quoteAll quotes every value where the format quotes. */
    void writeNext(String[] values, boolean quoteAll);

    void nextSection();

    void close() throws IOException;
}
