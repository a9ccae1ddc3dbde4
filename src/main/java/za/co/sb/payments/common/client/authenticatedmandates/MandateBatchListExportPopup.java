/*
 * Exports every row of the batch instruction table held by the controller that
 * setMandateTableListController provides, which must be set before Export is pressed. The export
 * button opens the save dialog through MandateExportFile, records the delimiter of the chosen
 * filter, writes the file, then closes the popup. The Status column is written as the export text
 * of each row's status code.
 */
package za.co.sb.payments.common.client.authenticatedmandates;

import java.io.File;
import java.util.stream.IntStream;

import javax.swing.JFileChooser;

import za.co.sb.core.client.components.button.SBI18NButton;
import za.co.sb.core.client.components.table.lazyloading.SBLazyTable;
import za.co.sb.payments.client.mandates.MandateConstants;

/**
 * Export of one batch's mandate instruction list, CSV or fixed length. The status column holds the
 * export text of each row's status code.
 */
public class MandateBatchListExportPopup extends MandateBatchListExportPanel {

    private static final long serialVersionUID = 1L;

    private MandateTableListController mandateTableListController;
    private DelimiterType delimiter;

    public void setMandateTableListController(MandateTableListController mandateTableListController) {
        this.mandateTableListController = mandateTableListController;
    }

    @Override
    public SBI18NButton getExportButton() {
        // Built once; later calls return the same button with its one listener.
        if (exportButton == null) {
            exportButton = new SBI18NButton("INIexport");
            exportButton.addActionListener(e -> {
                // Combo index 1 preselects the fixed-length filter; otherwise the CSV filter is
                // preselected.
                JFileChooser chooser = MandateExportFile.choose(this, CSV_FILTER, TAB_FILTER, getStandardExportComboBox().getSelectedIndex() == 1);
                if (chooser != null) {
                    // Stored in a field because writeToFile reads it to choose between fixed
                    // length and CSV.
                    delimiter = getDelimiterForFilter(chooser.getFileFilter());
                    // The delimiter's extension is added only when the chosen name has no dot.
                    writeToFile(MandateExportFile.withExtension(chooser.getSelectedFile(), delimiter.extension));
                    MandateExportFile.saved(this);
                }
            });
        }
        return exportButton;
    }

    @Override
    public void writeToFile(File file) {
        SBLazyTable table = mandateTableListController.getMandateInstructionTable().getTable();
        // Every view row from 0 to the row count is written, and TAB means fixed length. Only the
        // Status column is replaced; a null answer for any other key keeps the table's text.
        MandateExportFile.write(file, delimiter == DelimiterType.TAB, MandateExportFile.lines(table, IntStream.range(0, table.getRowCount()).toArray(),
                (data, key) -> "Status".equals(key) ? MandateConstants.getStatusForMandateBatchExport(data.getValue("StatusCode")) : null));
    }
}
