/*
 * Lets the user pick a recall export format and a target file, then either writes a comma or tab
 * delimited file locally or downloads an XML or flat file from the server. initialize lays out a
 * format combo box above proceed and cancel buttons, and proceed runs doExport. doExport builds a
 * file chooser, resolves the delimiter from the chosen filter and format, and branches on the
 * combo index. CSV and fixed length exports go through exportFile on a worker thread into the
 * subclass's writeToFile, while XML and flat file exports send the stored RecallBatchTo through a
 * flow download. setExportRecallBatchTo must run before the combo box is first built, because its
 * submission mechanism decides whether the XML and flat options are offered.
 */
package za.co.sb.payments.common.client.recalls.view;

import java.awt.GridBagLayout;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingWorker;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

import za.co.sb.core.client.components.border.SBI18NMandatoryTitledBorder;
import za.co.sb.core.client.components.button.SBI18NButton;
import za.co.sb.core.client.components.button.SBNavButton;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.dialog.SBI18NDisplayDialog;
import za.co.sb.core.client.components.field.FillBehavior;
import za.co.sb.core.client.components.filechooser.SBFileChooser;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.components.navigation.ScreenComponent;
import za.co.sb.core.client.components.threadrunner.SwingWorkerExecutor;
import za.co.sb.core.client.internationalizer.Internationalizer;
import za.co.sb.core.client.logging.factory.LoggerFactory;
import za.co.sb.core.to.TransferObject;
import za.co.sb.payments.common.client.bopthirdparties.model.ComboBoxItem;
import za.co.sb.payments.common.client.recalls.view.RecallsExporter.DelimiterType;
import za.co.sb.payments.common.utils.payments.export.util.batch.ExportUtils;
import za.co.sb.payments.to.recall.RecallBatchTo;

/**
 * Panel with abstract methods for exporting recalls
 */

public abstract class RecallsExportPanel extends SBPanel implements ScreenComponent {

    /**
     * Combo key of the XML option; it also decides the extension helper in exportForFileUpload and
     * the request format in prepareRequestTO.
     */
    protected static final String XML_FORMAT = "xml";
    /**
     * Submission mechanisms for which getStandardExportComboBox adds the XML and flat file
     * options.
     */
    private static final String ONLINE_UPLOAD = "Online upload";
    private static final String HOST_TO_HOST = "Host to Host";

    private static final long serialVersionUID = 1L;
    /**
     * Created lazily by getExportButton, which wires it to doExport; setExportButton can replace
     * it.
     */
    protected SBI18NButton exportButton = null;
    private SBNavButton closeButton = null;
    private JComboBox<ComboBoxItem> standardExportComboBox = null;
    private SBPanel exportselectPanel = null;
    private SBPanel buttonPanel = null;
    private SBI18NMandatoryTitledBorder exportSelectionPanelTitle = new SBI18NMandatoryTitledBorder("PAY_INIexportFormatTypes");

    //File filters for file chooser
    public static final FileFilter CSV_FILTER = new FileNameExtensionFilter(Internationalizer.getInstance().
            retrieveValue("PAY_INIcommaDelimited"), "csv");

    /**
     * getDelimiterForFilter compares filters by identity, so these single static instances must be
     * the ones added to every chooser.
     */
    public static final FileFilter TAB_FILTER = new FileNameExtensionFilter(Internationalizer.getInstance().
            retrieveValue("PAY_INIfixedLength"), "txt");

    /**
     * Added to the chooser only when the XML format is selected; it maps to no delimiter.
     */
    private static final FileFilter XML_FILTER = new FileNameExtensionFilter(
            Internationalizer.getInstance().retrieveValue("PAY_INIxml"), "xml");
    /**
     * exportFile replaces this on each local export with an exporter for the resolved delimiter,
     * just before writeToFile runs.
     */
    protected transient RecallsExporter exporter;
    private static final String CLASSNAME = RecallsExportPanel.class.getName();
    private static final Logger log = LoggerFactory.getLoggerComponent().getLogger(CLASSNAME);
    /**
     * Request sent for XML and flat file exports; it stays null until setExportRecallBatchTo
     * receives a non-null batch.
     */
    protected RecallBatchTo exportRecallBatchTo;
    private String submissionMechanism;

    private static final String CSV_FORMAT_NAME = Internationalizer.getInstance().retrieveValue("PAY_INInbolCsvFormat");
    private static final String FIXED_FORMAT_NAME = Internationalizer.getInstance().retrieveValue("PAY_INInbolFixedFormat");
    private static final String XML_FORMAT_NAME = Internationalizer.getInstance().retrieveValue("PAY_INInbolXml");

    private static final String FLAT_FILE_FORMAT_NAME = Internationalizer.getInstance().retrieveValue("PAY_INInbolFlatFile");

    /**
     * The selection panel's weightY of 0.95 gives it nearly all spare height, while the button
     * panel, at weightY 0, keeps its preferred height at the bottom.
     */
    public void initialize() {
        setLayout(new GridBagLayout());

        FluentGridBagHelper helper = new FluentGridBagHelper(this);

        helper.
                x(0).y(0).anchorNW().insets(5, 10, 5, 5).weightX(1).weightY(0.95f).
                fillBoth().add(getExportSelectPanel());

        helper.
                x(0).y(1).anchorNW().insets(5, 10, 5, 5).weightX(1).weightY(0).
                fillHoriz().add(getButtonPanel());
    }

    public SBPanel getExportSelectPanel() {
        if (exportselectPanel == null) {
            exportselectPanel = new SBPanel();
            exportselectPanel.setLayout(new GridBagLayout());
            exportselectPanel.setBorder(exportSelectionPanelTitle);
            FluentGridBagHelper helper = new FluentGridBagHelper(exportselectPanel);

            helper.
                    x(0).y(0).anchorNW().insets(0, 20, 70, 5).weightX(1).weightY(0.3f).
                    addSimpleField("StandardFormatComboBox", getStandardExportComboBox(), false, FillBehavior.NONE,
                    "PAY_INIselectExportFormatCollectionPopup");

        }
        return exportselectPanel;
    }

    /**
     * Built on the first call, so the XML and flat options appear only if submissionMechanism was
     * already Online upload or Host to Host; later calls return the same box. Indexes 0 and 1 are
     * always csv and fixedLength, so any index above 1 is xml or flat.
     */
    public JComboBox<ComboBoxItem> getStandardExportComboBox() {
        if (this.standardExportComboBox == null) {
            standardExportComboBox = new JComboBox<>();
            standardExportComboBox.addItem(new ComboBoxItem("csv", CSV_FORMAT_NAME));
            standardExportComboBox.addItem(new ComboBoxItem("fixedLength", FIXED_FORMAT_NAME));
            if (ONLINE_UPLOAD.equals(submissionMechanism) || HOST_TO_HOST.equals(submissionMechanism)) {
                standardExportComboBox.addItem(new ComboBoxItem(XML_FORMAT, XML_FORMAT_NAME));
                standardExportComboBox.addItem(new ComboBoxItem("flat", FLAT_FILE_FORMAT_NAME));
            }
        }
        return standardExportComboBox;
    }

    public SBPanel getButtonPanel() {
        if (buttonPanel == null) {
            buttonPanel = new SBPanel();
            buttonPanel.setLayout(new GridBagLayout());
            FluentGridBagHelper helper = new FluentGridBagHelper(buttonPanel);

            helper.
                    x(0).y(0).anchorNW().insets(5, 10, 5, 70).weightX(0.9f).weightY(0).
                    fillHoriz().addSimpleField("export", getExportButton(), false, FillBehavior.NONE, null);

            helper.
                    x(1).y(0).anchorNW().insets(5, 10, 5, 10).weightX(1).weightY(0).
                    fillHoriz().addSimpleField("OnClickCancel", getCancelButton(), false, FillBehavior.NONE, null);
        }
        return buttonPanel;
    }

    /**
     * Lazily created; its listener starts doExport on the event thread.
     */
    public SBI18NButton getExportButton() {
        if (exportButton == null) {
            exportButton = new SBI18NButton("PAY_INIproceed");
            exportButton.addActionListener(e -> doExport());
        }
        return exportButton;
    }

    /**
     * The delimiter is TAB when the chosen filter is the tab filter, or, for a filter without a
     * delimiter, when the format is fixedLength; otherwise it is COMMA. Example: fixedLength saved
     * under All files gives TAB, and csv saved under the tab filter also gives TAB.
     */
    private void doExport() {
        ComboBoxItem item = (ComboBoxItem) getStandardExportComboBox().getSelectedItem();
        DelimiterType delimiter = DelimiterType.COMMA;
        SBFileChooser fc = prepareFileFilter(item, delimiter);
        if (fc.showSaveDialog(null) == JFileChooser.APPROVE_OPTION) {
            // Only CSV_FILTER and TAB_FILTER map to a delimiter. Any other chosen filter (All files)
            // falls back to the delimiter of the chosen format.
            DelimiterType chosen = getDelimiterForFilter(fc.getFileFilter());
            final DelimiterType del = chosen != null ? chosen : "fixedLength".equals(item.getKey()) ? DelimiterType.TAB : delimiter;
            FlowFactory.getInstance().getFlowController().deactivateGlasspane();
            // XML and flat file formats are produced through the upload download action
            if (getStandardExportComboBox().getSelectedIndex() > 1) {
                exportForFileUpload(fc);
                showMessageAndProceed();
            } else {
                // The csv and fixed length files are written on a worker thread. That thread calls
                // writeToFile; done then shows the success message, or an error if writing failed,
                // on the event thread.
                SwingWorkerExecutor.execute(new SwingWorker<Void, Void>() {

                    @Override
                    protected Void doInBackground() throws Exception {
                        // This runs off the event thread, so writeToFile does too; any exception
                        // thrown here surfaces in done as an ExecutionException.
                        exportFile(fc.getSelectedFile(), del);
                        return null;
                    }

                    @Override
                    protected void done() {
                        try {
                            get();
                            showMessageAndProceed();
                        } catch (InterruptedException | ExecutionException e) {
                            SBI18NDisplayDialog.showI18NErrorDialog(null, "PAY_MSGfileSaveFailure", "INIerror");
                        }
                    }

                });
            }

        }
    }

    /**
     * Preselects the tab filter for fixedLength and flat, the comma filter otherwise, and the XML
     * filter for xml. Reassigning delimiter changes only this method's copy; doExport keeps COMMA
     * and resolves TAB on its own.
     */
    private SBFileChooser prepareFileFilter(ComboBoxItem item, DelimiterType delimiter) {
        SBFileChooser fc = new SBFileChooser();
        if ("fixedLength".equals(item.getKey()) || "flat".equals(item.getKey())) {
            delimiter = DelimiterType.TAB;
        }
        fc.setFileFilter(getFilterForDelimiter(delimiter));
        fc.addChoosableFileFilter(CSV_FILTER);
        fc.addChoosableFileFilter(TAB_FILTER);
        if (XML_FORMAT.equals(item.getKey())) {
            fc.addChoosableFileFilter(XML_FILTER);
            fc.setFileFilter(XML_FILTER);
        }
        return fc;
    }

    /**
     * Derives the target path with ExportUtils.getXMLExtension for the xml key and getTXTExtension
     * for any other key. It then asks the flow controller to download the
     * ExportRecallResponseAction result for the prepared batch to that path.
     */
    private void exportForFileUpload(SBFileChooser fc) {
        String filePath;
        if (XML_FORMAT.equals(((ComboBoxItem) getStandardExportComboBox().getSelectedItem()).getKey())) {
            filePath = ExportUtils.getXMLExtension(fc.getSelectedFile().getAbsolutePath());
        } else {
            filePath = ExportUtils.getTXTExtension(fc.getSelectedFile().getAbsolutePath());
        }
        FlowFactory.getInstance().getFlowController()
                .download("ExportRecallResponseAction", prepareRequestTO(((ComboBoxItem) getStandardExportComboBox().getSelectedItem()).getKey()),
                        filePath);
    }

    /**
     * Sets ISO_20022_XML for the xml key and RECALL FLAT for any other key on the stored batch. It
     * then returns that same object, so the batch is changed in place, and setExportRecallBatchTo
     * must already have stored one.
     */
    protected TransferObject prepareRequestTO(String key) {
        exportRecallBatchTo.setFormat(XML_FORMAT.equals(key) ? "ISO_20022_XML" : "RECALL FLAT");
        return exportRecallBatchTo;
    }

    /**
     * Example: a chosen file named recalls has no dot, so the delimiter's extension is appended in
     * the same folder. A file named recalls.dat keeps its name even under the comma filter,
     * because any dot counts.
     */
    private Void exportFile(File file, DelimiterType del) {
        this.exporter = new RecallsExporter(del);
        String filename = file.getName();
        if (!filename.contains(".")) {
            filename += "." + del.extension;
            file = new File(file.getParentFile(), filename);
        }

        writeToFile(file);
        return null;
    }

    /**
     * Called on the worker thread with the final file, after the exporter field has been set for
     * the chosen delimiter.
     */
    public abstract void writeToFile(File file);

    public SBNavButton getCancelButton() {
        if (this.closeButton == null) {
            this.closeButton = new SBNavButton("Cancel", "INIcancel");
        }
        return this.closeButton;
    }

    /**
     * Replacing the button after getButtonPanel has run leaves the old button in the panel.
     */
    public void setExportButton(SBI18NButton exportButton) {
        this.exportButton = exportButton;
    }

    @Override
    public void initializeAndLayoutComponents() {
        initialize();
    }

    @Override
    public Object fetchInitializationData() {
        return null;
    }

    @Override
    public void setInitializationDataOnScreen(Object dataFromFetch) {
    }

    @Override
    public void notifyAction(String actionKey) {
    }

    /**
     * Any constant other than COMMA or TAB yields null.
     */
    private FileFilter getFilterForDelimiter(DelimiterType delimiter) {
        switch (delimiter) {
            case COMMA:
                return CSV_FILTER;
            case TAB:
                return TAB_FILTER;
            default:
                return null;
        }
    }

    /**
     * Returns the DelimiterType instance that should be used to export depending on the passed in file filter selected.
     *
     * @param filter the file filter selected
     * @return the DelimiterType for the FileFilter
     */
    public DelimiterType getDelimiterForFilter(FileFilter filter) {
        // Identity checks: All files, the XML filter or any other filter gives null, which leaves
        // the choice to the caller.
        if (filter == CSV_FILTER) {
            return DelimiterType.COMMA;
        } else if (filter == TAB_FILTER) {
            return DelimiterType.TAB;
        }

        return null;
    }

    /**
     * Returns true when the file was newly created or the user confirms with OK; the OK test works
     * because JOptionPane.YES_OPTION and OK_OPTION share one value. Any failed createNewFile,
     * whether the file exists or an IOException occurred, leads to the prompt. When the file did
     * not exist, the check leaves an empty file behind.
     */
    protected boolean confirmOverWrite(File file) {
        boolean success = false;
        boolean isOverwrite = true;

        //Try to create the file
        try {
            success = file.createNewFile();
        } catch (IOException ex) {
            Logger.getLogger(CLASSNAME).log(Level.SEVERE, null, ex);
        }

        //If file is created then all good else  check in with user for overwrite
        if (success) {
            log.logp(Level.FINE, CLASSNAME, "Creating file to export", "File does not exist");
        } else {
            log.logp(Level.FINE, CLASSNAME, "Creating file to export", "File already exists");
            int response = JOptionPane.showConfirmDialog(null, Internationalizer.getInstance().retrieveValue("PAY_INIfileOverwrite"),
                    "Confirm Overwrite", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);

            if (response == JOptionPane.YES_OPTION) {
                isOverwrite = true;
            } else {
                isOverwrite = false;
            }
        }
        return success || isOverwrite;
    }

    /**
     * A null batch is ignored, which keeps any earlier batch and mechanism.
     */
    public void setExportRecallBatchTo(RecallBatchTo recallBatchTo) {
        if (recallBatchTo != null) {
            this.submissionMechanism = recallBatchTo.getSubmissionMechanism();
            this.exportRecallBatchTo = recallBatchTo;
        }
    }

    /**
     * Both export paths end here: the success dialog is shown, then the flow's Cancel action is
     * fired.
     */
    private void showMessageAndProceed() {
        SBI18NDisplayDialog.showI18NOptionsDialog("PAY_MSGfileSaveSuccess", "INIinformation",
                JOptionPane.OK_OPTION, JOptionPane.INFORMATION_MESSAGE, new String[]{"INIok"});

        FlowFactory.getInstance().getFlowController().fireAction("Cancel");
    }

}
