// Stand-in for the platform's stream helper: closes quietly.
package za.co.sb.platform.common.utils;

import java.io.Closeable;
import java.io.IOException;

public final class StreamUtils {

    private StreamUtils() {
    }

    /** Closes the stream if there is one, ignoring a failure to close. */
    public static void close(Closeable stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            // nothing more can be done with a stream that will not close
        }
    }
}
