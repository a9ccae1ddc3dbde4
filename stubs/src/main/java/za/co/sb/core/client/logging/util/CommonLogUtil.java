// Stand-in for the framework's log helper: a throwable's stack trace as text.
package za.co.sb.core.client.logging.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class CommonLogUtil {

    private CommonLogUtil() {
    }

    public static String stack2string(Throwable t) {
        StringWriter out = new StringWriter();
        t.printStackTrace(new PrintWriter(out, true));
        return out.toString();
    }
}
