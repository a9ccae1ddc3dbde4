/*
 * Static helpers shared by the mandate export popups. Either lines method turns rows into text
 * arrays whose first entry is the header, which fixes the column count. write sizes each column
 * and writes every line through a fixed-length or CSV fileformat provider. choose, withExtension
 * and saved cover the save dialog, the file name and what happens after saving.
 */
package za.co.sb.payments.common.client.authenticatedmandates;

import java.awt.Component;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.BiFunction;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.TableColumn;

import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.filechooser.SBFileChooser;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.components.navigation.SBMessage;
import za.co.sb.core.client.components.table.SBTable3;
import za.co.sb.core.client.components.table3.xml.DateRenderer;
import za.co.sb.core.client.components.table3.xml.RendererDefinition;
import za.co.sb.core.client.components.table3.xml.TextRenderer;
import za.co.sb.core.client.utils.fileformat.Column;
import za.co.sb.core.client.utils.fileformat.CsvFileFormatProvider;
import za.co.sb.core.client.utils.fileformat.FileProvider;
import za.co.sb.core.client.utils.fileformat.FixedFileFormatProvider;
import za.co.sb.core.client.utils.fileformat.SectionFactory;
import za.co.sb.core.datamodel.Data;
import za.co.sb.core.to.TransferObjectUtil;

/**
 * Writes the mandate exports: a header line, then one line per row, either comma delimited (CSV) or
 * fixed length, where each column is as wide as its longest text plus one space.
 */
final class MandateExportFile {

    /**
     * Only static helpers; no instances.
     */
    private MandateExportFile() {
    }

    /**
     * The header and the text of the given view rows for every shown text or date column of the
     * table. A non-null answer of override(row, dataKey) replaces a cell's text.
     */
    static List<String[]> lines(SBTable3 table, int[] viewRows, BiFunction<Data, String, String> override) {
        // The view indexes of the columns to export, in view order.
        List<Integer> columns = new ArrayList<>();
        for (int i = 0; i < table.getColumnCount(); i++) {
            TableColumn column = table.getColumnModel().getColumn(i);
            RendererDefinition renderer = table.getTableModel().getColumnDefinition(column.getModelIndex()).getRendererDefinition();
            // Hidden columns (maximum width 0) are skipped, and so are columns whose renderer is
            // neither text nor date; a null renderer counts as text.
            if (column.getMaxWidth() > 0 && (renderer == null || renderer instanceof TextRenderer || renderer instanceof DateRenderer)) {
                columns.add(i);
            }
        }
        List<String[]> lines = new ArrayList<>();
        String[] header = new String[columns.size()];
        for (int i = 0; i < header.length; i++) {
            // The header uses the view's column names.
            header[i] = table.getColumnName(columns.get(i));
        }
        lines.add(header);
        for (int row : viewRows) {
            String[] line = new String[columns.size()];
            for (int i = 0; i < line.length; i++) {
                // The key and renderer come from the model index, while getValueAt and the header
                // use the view index, so both are needed.
                int model = table.convertColumnIndexToModel(columns.get(i));
                // The override receives the row's Data and the column key.
                String text = override.apply(table.getDataForRow(row), table.getTableModel().getColumnKey(model));
                line[i] = text != null ? text
                        : text(table.getValueAt(row, columns.get(i)), table.getTableModel().getColumnDefinition(model).getRendererDefinition());
            }
            lines.add(line);
        }
        return lines;
    }

    /** The header (every key the rows hold, in the order first met) and one line per row. */
    static List<String[]> lines(List<Data> rows) {
        List<String> keys = new ArrayList<>();
        for (Data row : rows) {
            for (String key : row.getValueKeyList()) {
                // Keys are kept in the order first met: rows with keys {A, B} and {B, C} give the
                // header A, B, C.
                if (!keys.contains(key)) {
                    keys.add(key);
                }
            }
        }
        List<String[]> lines = new ArrayList<>();
        lines.add(keys.toArray(new String[0]));
        for (Data row : rows) {
            String[] line = new String[keys.size()];
            for (int i = 0; i < line.length; i++) {
                line[i] = row.getValue(keys.get(i));
            }
            lines.add(line);
        }
        return lines;
    }

    static void write(File file, boolean fixedLength, List<String[]> lines) {
        // lines must hold at least the header, whose length sets the number of columns.
        int[] widths = new int[lines.get(0).length];
        for (String[] line : lines) {
            for (int i = 0; i < widths.length; i++) {
                // Each width is the longest text plus one, with null counted as 0: "Status" (6)
                // and "Suspended" (9) give 10.
                widths[i] = Math.max(widths[i], (line[i] == null ? 0 : line[i].length()) + 1);
            }
        }
        // FileWriter replaces any existing file; try-with-resources closes it even when writing
        // fails.
        try (Writer writer = new FileWriter(file)) {
            // One section holding the column widths serves both providers.
            List<List<Column>> sections = Collections.singletonList(new SectionFactory().createSection(widths));
            FileProvider provider = fixedLength ? new FixedFileFormatProvider(writer, sections) : new CsvFileFormatProvider(writer, sections);
            for (String[] line : lines) {
                provider.writeNext(line, false);
            }
        } catch (IOException e) {
            // Wrapped so the callers, lambdas and background tasks, need not handle a checked
            // exception.
            throw new UncheckedIOException(e);
        }
    }

    /** The save dialog offering the two filters, the chosen format's one selected; null unless approved. */
    static JFileChooser choose(Component parent, FileFilter csv, FileFilter fixed, boolean fixedLength) {
        SBFileChooser chooser = new SBFileChooser();
        chooser.setAcceptAllFileFilterUsed(false);
        chooser.addChoosableFileFilter(csv);
        chooser.addChoosableFileFilter(fixed);
        // The filter of the format currently chosen is preselected.
        chooser.setFileFilter(fixedLength ? fixed : csv);
        // Null when the dialog is cancelled or closed.
        return chooser.showSaveDialog(parent) == JFileChooser.APPROVE_OPTION ? chooser : null;
    }

    /** The file, with "." and the extension added when its name has no extension. */
    static File withExtension(File file, String extension) {
        // Any dot counts as an extension: "batch" becomes "batch.csv", while "batch.v2" is kept as
        // it is.
        return file.getName().contains(".") ? file : new File(file.getParentFile(), file.getName() + "." + extension);
    }

    /** Closes the export popup and tells the screen below that the file was saved. */
    static void saved(SBPanel popup) {
        // The popup is closed first; the message is then set through the popup.
        FlowFactory.getInstance().getFlowController().fireAction("Cancel");
        popup.setMessage(new SBMessage(-1, "PAY_MSGfileSaveSuccess"));
    }

    private static String text(Object value, RendererDefinition renderer) {
        if (value instanceof Date) {
            String pattern = renderer instanceof DateRenderer ? ((DateRenderer) renderer).getPattern() : null;
            // The column's DateRenderer pattern is used when it has one; otherwise dd/MM/yyyy.
            return new SimpleDateFormat(pattern == null ? "dd/MM/yyyy" : pattern).format((Date) value);
        }
        // A null value is written as an empty string.
        return value == null ? "" : TransferObjectUtil.toText(value);
    }
}
