/*
 * Lets the user save the rows of the mandate instruction search table to a file. The Export button
 * opens a save dialog through MandateExportFile, stores the delimiter that matches the chosen
 * filter, and then calls writeToFile. The delimiter field is the state shared by the listener and
 * writeToFile, so the button path must set it before rows are written.
 */
package za.co.sb.payments.common.client.authenticatedmandates;

import java.io.File;
import java.util.stream.IntStream;

import javax.swing.JFileChooser;

import za.co.sb.core.client.components.button.SBI18NButton;
import za.co.sb.core.client.components.table.lazyloading.SBLazyTable;
import za.co.sb.payments.client.mandates.MandatesInstructionPaginationController;

/**
 * Export of the mandate instruction search: the CSV format (the save dialog also offers fixed
 * length). It writes the selected rows, or every listed row when none or more than 5000 are selected.
 */
public class MandateInstructionExportPopup extends MandateInstructionExportPanel {

    private static final long serialVersionUID = 1L;

    /**
     * Supplies the table and the selection test, so it must be set before Export is pressed.
     */
    private MandatesInstructionPaginationController mandateInstructionController;
    /**
     * Set only by the Export listener; while it is still null, the tab test in writeToFile is
     * false.
     */
    private DelimiterType delimiter;

    public MandateInstructionExportPopup() {
        super();
        setMandateInstExport(true);
    }

    public void setMandateInstructionController(final MandatesInstructionPaginationController mandateInstructionController) {
        this.mandateInstructionController = mandateInstructionController;
    }

    @Override
    public SBI18NButton getExportButton() {
        if ( exportButton == null ) {
            exportButton = new SBI18NButton("INIexport");
            exportButton.addActionListener(e -> {
                // The last argument is true only when the standard export combo has its second
                // entry selected.
                JFileChooser chooser = MandateExportFile.choose(this, CSV_FILTER, TAB_FILTER, getStandardExportComboBox().getSelectedIndex() == 1);
                // A null chooser ends the action with nothing written and no saved message.
                if ( chooser != null ) {
                    // Set before writeToFile, which reads it both for the extension and for the
                    // tab flag.
                    delimiter = getDelimiterForFilter(chooser.getFileFilter());
                    // The file name gets the chosen delimiter's extension before it is written.
                    writeToFile(MandateExportFile.withExtension(chooser.getSelectedFile(), delimiter.extension));
                    MandateExportFile.saved(this);
                }
            });
        }
        return exportButton;
    }

    @Override
    public void writeToFile(final File localFile) {
        SBLazyTable table = mandateInstructionController.getMandateInstructionTable().getTable();
        // When the test holds, every row index is taken; for 3 rows, range(0, 3) gives [0, 1, 2].
        // Otherwise only the selected view rows are taken.
        int[] rows = mandateInstructionController.isMandateInstructionSelectedOrMax() ? IntStream.range(0, table.getRowCount()).toArray()
                : table.getSelectedRows();
        // The line builder gets a function that returns null for every cell and key.
        MandateExportFile.write(localFile, delimiter == DelimiterType.TAB, MandateExportFile.lines(table, rows, (data, key) -> null));
    }
}
