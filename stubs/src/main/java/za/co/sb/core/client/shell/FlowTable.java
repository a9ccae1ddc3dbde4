// Stand-in for the host's flow definitions: reads flows.properties from the classpath.
package za.co.sb.core.client.shell;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

public final class FlowTable {

    private static final String SCREEN = "screen.";
    private static Properties table;

    private FlowTable() {
    }

    /** The trimmed entry for key, or null. */
    public static String get(String key) {
        String value = table().getProperty(key);
        return value == null ? null : value.trim();
    }

    /** The names of the screen.<name>=<class> entries, sorted. */
    public static List<String> screens() {
        return table().stringPropertyNames().stream().filter(k -> k.startsWith(SCREEN))
                .map(k -> k.substring(SCREEN.length())).sorted().collect(Collectors.toList());
    }

    private static synchronized Properties table() {
        if (table == null) {
            Properties read = new Properties();
            try (InputStream in = FlowTable.class.getResourceAsStream("/flows.properties")) {
                if (in != null) {
                    read.load(in);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            table = read;
        }
        return table;
    }
}
