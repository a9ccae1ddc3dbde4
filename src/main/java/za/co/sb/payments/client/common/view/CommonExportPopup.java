/*
 * Lets the user export report data to a chosen file as CSV or fixed-width text. The screen
 * framework calls initializeAndLayoutComponents to build the format combo and the Export and
 * Cancel buttons, then setInitializationDataOnScreen to fill the combo. Export shows a Save
 * dialog, resolves the final file name and asks before overwriting. It then writes through a CSV
 * or fixed-width provider chosen from the picked filter, with sections and content from the
 * abstract createSections and process. After a successful write it shows a confirmation and clicks
 * the Cancel button.
 */
package za.co.sb.payments.client.common.view;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

import za.co.sb.core.client.components.border.SBI18NTitledBorder;
import za.co.sb.core.client.components.button.SBI18NButton;
import za.co.sb.core.client.components.button.SBNavButton;
import za.co.sb.core.client.components.combobox.SBJComboBox;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.dialog.SBI18NDisplayDialog;
import za.co.sb.core.client.components.label.SBI18NLabel;
import za.co.sb.core.client.components.navigation.ScreenComponent;
import za.co.sb.core.client.components.navigation.ThreadedActionListener;
import za.co.sb.core.client.internationalizer.Internationalizer;
import za.co.sb.core.client.logging.factory.LoggerFactory;
import za.co.sb.core.client.utils.fileformat.Column;
import za.co.sb.core.client.utils.fileformat.CsvFileFormatProvider;
import za.co.sb.core.client.utils.fileformat.FileProvider;
import za.co.sb.core.client.utils.fileformat.FixedFileFormatProvider;
import za.co.sb.core.client.utils.fileformat.SectionFactory;

public abstract class CommonExportPopup extends SBPanel implements ScreenComponent {

    private static final long serialVersionUID = 318906925901997808L;
    public static final String END_OF_REPORT = "End of Report";
    public static final String SAVEAS = "Save As";
    public static final String FIXED = "Fixed";
    /**
     * The two extension strings are both the combo entries and the Save dialog filter
     * descriptions, so the same value compared in writeToFile decides the output format.
     */
    public static final String CSVEXT = ".csv";
    public static final String TXTEXT = ".txt";
    public static final String COMMA = ", ";

    /** The instance variables */
    protected final int CUSTOMER_NAME_LENGTH = 70;
    /**
     * Field widths for the customer columns: name 70, id 20 and status 50, in the order of
     * getCustomerHeader.
     */
    protected final int CUSTOMER_ID_LENGTH = 20;
    protected final int CUSTOMER_STATUS_LENGTH = 50;
    private SBPanel selectFormatPanel = null;
    private SBPanel buttonsPanel = null;
    private SBJComboBox cbxFileFormat = null;
    private SBI18NButton btnExport = null;
    private SBNavButton btnCancel = null;
    /**
     * Set from the description of the filter chosen in the Save dialog, so after a save it holds
     * CSVEXT or TXTEXT; writeToFile picks CSV only for CSVEXT.
     */
    private String fileFormat = null;

    private final String className = CommonExportPopup.class.getName();
    private final Logger log = LoggerFactory.getLoggerComponent().getLogger(className);

    @Override
    public void initializeAndLayoutComponents() {
        initialize();
    }

    /**
     * This method initializes this
     * 
     * 
     */
    private void initialize() {
        this.setLayout(new GridBagLayout());
        // Format panel in row 0 and buttons in row 2; the format panel gets twice the buttons'
        // vertical weight (1.0 against 0.5).
        this.add(getSelectFormatPanel(), new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(10, 10, 10, 10), 0, 0));
        this.add(getPnlButtons(), new GridBagConstraints(0, 2, 1, 1, 1.0, 0.5, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(10, 10, 10, 10), 0, 0));

    }


    /**
     * This method initializes the format selection panel
     *
     * @return SBPanel
     */
    private SBPanel getSelectFormatPanel() {
        // Built on the first call and reused on later calls.
        if (selectFormatPanel == null) {
            selectFormatPanel = new SBPanel();
            selectFormatPanel.setLayout(new GridBagLayout());
            selectFormatPanel.setBorder(new SBI18NTitledBorder("INIexportFormatTypes"));
            GridBagConstraints gcFormatLabel = new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0);
            GridBagConstraints gcFormatComboBox = new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0);
            selectFormatPanel.add(new SBI18NLabel("INIstandardExportFormat"), gcFormatLabel);
            selectFormatPanel.add(this.getcbxFileFormat(), gcFormatComboBox);
        }
        return selectFormatPanel;
    }


    /**
     * This method initializes pnlButtons
     *
     * @return SBPanel
     */
    protected SBPanel getPnlButtons() {

        if (buttonsPanel == null) {
            buttonsPanel = new SBPanel();
            buttonsPanel.setLayout(new GridBagLayout());
            // Both buttons share cell (0,0); Export is anchored to the west edge and Cancel to the
            // east, so they sit at opposite ends of one row.
            buttonsPanel.add(getExportButton(), new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
            buttonsPanel.add(getCancelButton(), new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                    GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        }
        return buttonsPanel;
    }

    /**
     * This method initializes cbxFileFormat
     *
     * @return SBJComboBox
     */
    private SBJComboBox getcbxFileFormat() {

        if (cbxFileFormat == null) {
            cbxFileFormat = new SBJComboBox();
            // All size hints are pinned to 150 by 22 so the layout cannot stretch or shrink the
            // combo.
            cbxFileFormat.setPreferredSize(new Dimension(150, 22));
            cbxFileFormat.setMaximumSize(new Dimension(150, 22));
            cbxFileFormat.setMinimumSize(new Dimension(150, 22));
            cbxFileFormat.setSize(new Dimension(150, 22));
        }

        return cbxFileFormat;
    }

    /**
     * Method creates the Export button and returns a button reference
     *
     * @return Export Button
     */
    private SBI18NButton getExportButton() {
        if (btnExport == null) {

            btnExport = new SBI18NButton();
            btnExport.setText("INIexport");
            btnExport.addActionListener(new ThreadedActionListener() {
                @Override
                public void actionPerformed(ActionEvent actionEvent) {
                    JFileChooser chooser = new JFileChooser();
                    // isOverwrite keeps the Save dialog loop going, success records whether
                    // createNewFile made a new file, and exportStatus decides whether the final
                    // confirmation appears.
                    boolean isOverwrite = true;
                    boolean success = false;
                    boolean exportStatus = false;
                    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
                    chooser.setDialogType(JFileChooser.SAVE_DIALOG);
                    chooser.setDialogTitle(SAVEAS);
                    chooser.setAcceptAllFileFilterUsed(false);

                    String[] arrFileNamesTxt = {"txt"};
                    String[] arrFileNamesCsv = {"csv"};
                    FileFilter fileFilterTxt = new FileNameExtensionFilter(TXTEXT, arrFileNamesTxt);
                    FileFilter fileFilterCsv = new FileNameExtensionFilter(CSVEXT, arrFileNamesCsv);

                    // Export needs a selected combo item, which exists only after
                    // setInitializationDataOnScreen has filled the combo. The filter matching that
                    // item is added first and the other second, so the order of the choices
                    // follows the chosen format.
                    if (((String) cbxFileFormat.getModel().getSelectedItem()).equals(TXTEXT)) {
                        chooser.addChoosableFileFilter(fileFilterTxt);
                        chooser.addChoosableFileFilter(fileFilterCsv);
                    } else {
                        chooser.addChoosableFileFilter(fileFilterCsv);
                        chooser.addChoosableFileFilter(fileFilterTxt);
                    }

                    // Loops until the user cancels the dialog or a write is attempted; each pass
                    // clears the flag first so that a dialog cancel exits the loop.
                    while (isOverwrite) {
                        isOverwrite = false;
                        int returnval = chooser.showSaveDialog(CommonExportPopup.this);

                        if (returnval == JFileChooser.APPROVE_OPTION) {
                            File selectedFile = chooser.getSelectedFile();
                            // The extension of the filter in use is appended when the typed name
                            // lacks it, and that filter's description becomes fileFormat.
                            File createdFile = fetchOutputFile(selectedFile,
                                    (FileNameExtensionFilter) chooser.getFileFilter());
                            setFileFormat(((FileNameExtensionFilter)chooser.getFileFilter()).getDescription());

                            try {
                                // createNewFile returns false when the file already exists, which
                                // leads to the overwrite prompt; an IOException is only logged.
                                success = createdFile.createNewFile();
                            } catch (IOException ex) {
                                Logger.getLogger(CommonExportPopup.class.getName()).log(Level.SEVERE, null, ex);
                            }

                            if (success) {
                                log.logp(Level.FINE, className, "Creating file to export", "File does not exist");
                            } else {
                                log.logp(Level.FINE, className, "Creating file to export", "File already exists");
                                int response = JOptionPane.showConfirmDialog(null,Internationalizer.getInstance().retrieveValue("INIfileOverwrite"),
                                        "Confirm Overwrite", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
                                // OK keeps isOverwrite true so the write below runs against the
                                // existing file.
                                if (response == JOptionPane.OK_OPTION) {
                                    isOverwrite = true;
                                } else {
                                    // Declined: Save As opens again for another name.
                                    isOverwrite = true;
                                    continue;
                                }
                            }
                            // Reached for a new file or an accepted overwrite; the flag is cleared
                            // so the loop ends after this single write, whatever its result.
                            if(success || isOverwrite) {
                                isOverwrite = false;
                                exportStatus = writeToFile(createdFile.getAbsolutePath());
                            }
                        }
                    }
                    // Only a successful write shows the saved message and then triggers the Cancel
                    // button's action.
                    if( exportStatus ) {
                        SBI18NDisplayDialog.showOptionsDialog(
                                Internationalizer.getInstance().retrieveValue("PAY_MSGfileHasBeenSavedSuccessfully"), 
                                Internationalizer.getInstance().retrieveValue("INIinformation"),
                                JOptionPane.OK_OPTION, 
                                JOptionPane.INFORMATION_MESSAGE, new String[]{Internationalizer.getInstance().retrieveValue("INIok")});
                        btnCancel.doClick();
                    }
                }
            });
        }
        return btnExport;
    }

    /**
     * Returns the output file, appending the filter's extension when the selected file does not match it.
     * @param selectedFile
     * @param fileFilter
     */
    public static File fetchOutputFile(File selectedFile, FileNameExtensionFilter fileFilter) {
        File outputFile;
        // FileNameExtensionFilter.accept matches the extension case-insensitively and also accepts
        // directories. Example: with the .csv filter, report becomes report.csv, while report.CSV
        // is kept as it is.
        if(fileFilter.accept(selectedFile)){
            outputFile = selectedFile;
        }
        else {
            outputFile = new File(selectedFile.getAbsolutePath() + "." + fileFilter.getExtensions()[0]);
        }
        return outputFile;
    }


    /**
     * This method creates the Cancel button and returns a button reference
     *
     * @return Cancel Button
     */
    private SBNavButton getCancelButton() {
        if (btnCancel == null) {

            btnCancel = new SBNavButton("Close", "INIcancel");
        }
        return btnCancel;
    }

    /**
     * This Method helps populate the file format combo box
     */
    private void populateFileFormatCBBox() {
        // CSV is added first, so with an empty model it becomes the selected item that Export
        // reads.
        DefaultComboBoxModel model = (DefaultComboBoxModel) cbxFileFormat.getModel();

        model.addElement(CSVEXT);
        model.addElement(TXTEXT);
    }


    /**
     * Write to file.
     *
     * @param fileName the file absolute path to which the data needs to be written.
     * @return isExportSuccess.
     */
    private boolean writeToFile(String fileName) {
        // Sections are built by the subclass before the file is opened, then a CSV provider is
        // used when fileFormat equals CSVEXT and a fixed-width one otherwise. process writes the
        // content, nextSection is called once more and close ends the file. Any IOException or
        // RuntimeException yields false after closing whatever was opened: the provider when it
        // was built, otherwise the bare writer.
        boolean isExportSuccess = false;
        FileWriter fileWriter = null;
        FileProvider provider = null;
        SectionFactory factory = new SectionFactory();
        List<List<Column>> sections = new ArrayList<List<Column>>();
        createSections(factory, sections);
        try {
            // FileWriter truncates an existing file, which is how an accepted overwrite replaces
            // the old content.
            fileWriter = new FileWriter(fileName);
            if (CSVEXT.equals(fileFormat)) {
                provider = new CsvFileFormatProvider(fileWriter, sections);
            } else {
                provider = new FixedFileFormatProvider(fileWriter, sections);
            }
            process(provider);
            provider.nextSection();
            provider.close();
            isExportSuccess = true;
        } catch (IOException | RuntimeException ex) {
            isExportSuccess = false;
            Logger.getLogger(className).log(Level.SEVERE, "Problem occurred while exporting the file", ex);
            try {
                if (provider == null) {
                    if (fileWriter != null) {
                        fileWriter.close();
                    }
                } else {
                    provider.close();
                }
            } catch (IOException ioe) {
                Logger.getLogger(className).log(Level.SEVERE, "Problem occurred while exporting the file", ioe);

            }
        }

        // False after any failure while writing; the file is closed then too.
        return isExportSuccess;
    }


    /**
     * Subclass hook called with the open provider to write the export content.
     */
    public abstract void process(FileProvider fileProvider);

    /**
     * Subclass hook that fills sections with column layouts before the provider is created from
     * them.
     */
    public abstract void createSections(SectionFactory factory, List<List<Column>> sections);

    public abstract boolean isBVA();

    /**
     * Header and detail rows use the same three widths.
     */
    protected int[] getLengthsCustomerHeader() {
        return new int[]{CUSTOMER_NAME_LENGTH, CUSTOMER_ID_LENGTH, CUSTOMER_STATUS_LENGTH};
    }

    protected int[] getLengthsCustomerDetails() {
        return new int[]{CUSTOMER_NAME_LENGTH, CUSTOMER_ID_LENGTH, CUSTOMER_STATUS_LENGTH};
    }

    public String[] getCustomerHeader() {
        return new String[]{"Customer name", "Customer id", "Customer status"};
    }

    @Override
    public Object fetchInitializationData() {

        return null;
    }

    @Override
    public void setInitializationDataOnScreen( Object dataFromFetch ) {
        // Filling the combo here is what gives Export a selection to read.
        this.populateFileFormatCBBox();
    }

    @Override
    public void notifyAction( String actionKey ) {
        // No actions to handle
    }

    public String getFileFormat() {
        return fileFormat;
    }

    public void setFileFormat(String fileFormat) {
        this.fileFormat = fileFormat;
    }
}
