// Stand-in for the payments export helper: makes sure an export file path carries its extension.
package za.co.sb.payments.common.utils.payments.export.util.batch;

public final class ExportUtils {

    private ExportUtils() {
    }

    public static String getXMLExtension(String path) {
        return withExtension(path, ".xml");
    }

    public static String getTXTExtension(String path) {
        return withExtension(path, ".txt");
    }

    /** Appends the extension unless the path already ends with it (in any case); null stays null. */
    private static String withExtension(String path, String extension) {
        if (path == null || path.toLowerCase().endsWith(extension)) {
            return path;
        }
        return path + extension;
    }
}
