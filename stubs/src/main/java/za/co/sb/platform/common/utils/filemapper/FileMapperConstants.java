// Stand-in for the platform's file mapper constants: the file extensions each import format accepts.
package za.co.sb.platform.common.utils.filemapper;

public final class FileMapperConstants {
    public static final String[] TXT_FILE_EXTENTIONS = {"txt"};
    public static final String[] CSV_FILE_EXTENTIONS = {"csv"};
    public static final String[] XML_FILE_EXTENTIONS = {"xml"};
    public static final String[] XLS_FILE_EXTENTIONS = {"xls", "xlsx"};

    private FileMapperConstants() {
    }
}
