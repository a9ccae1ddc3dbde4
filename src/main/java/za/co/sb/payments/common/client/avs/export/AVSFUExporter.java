/*
 * Writes a supplied string to a file for a chosen format, TXT or XML. writeToFile opens a writer
 * into a shared field, sends the data to the helper for the format, then checks the writer for
 * errors and closes it in finally. Both helpers print the data unchanged, so the format only
 * decides which helper runs.
 */
package za.co.sb.payments.common.client.avs.export;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class AVSFUExporter {

    public static enum FileFromat {
        TXT("txt"), XML("xml");

        /**
         * The popup compares this lowercase text with its own constants to pick a file filter.
         */
        public final String format;

        private FileFromat(String frmt) {
            this.format = frmt;
        }
    }

    private final FileFromat fileFromat;
    private final String data;
    /**
     * Set fresh by each writeToFile call and read by the helpers, so the helpers only work during
     * that call.
     */
    private PrintWriter writer = null;

    public AVSFUExporter(FileFromat fileFromat, String data) {
        this.fileFromat = fileFromat;
        this.data = data;
    }

    public void writeToFile(File file) {
        try {
            // FileWriter truncates an existing file and uses the platform default charset.
            writer = new PrintWriter(new FileWriter(file));
            switch (this.fileFromat) {
            case TXT:
                saveFileInTxtFormat(this.data);
                break;
            case XML:
                saveFileInLegacyFormat(this.data);
                break;
            }
            if (writer.checkError()) {
                throw new IOException("Error writing " + file);
            }
        } catch (IOException ioe) {
            // The IOException is wrapped, so callers see an unchecked exception. PrintWriter does
            // not throw on write, so its write errors are read through checkError above.
            throw new RuntimeException("Error exporting file", ioe);
        } finally {
            // Runs on success and on failure, so the file handle is released even when the error
            // check throws.
            if (writer != null) {
                writer.close();
            }
        }
    }

    private void saveFileInLegacyFormat(String data) {
    	writer.print(data);
    }

    private void saveFileInTxtFormat(String data) {
    	writer.print(data);
    }
}
