/*
 * Popup panel that lets the user choose XML or TXT and save the stored response content to a file.
 * The export button's listener opens a save dialog filtered to the chosen format and builds an
 * AVSFUExporter. It then writes the file on a background SwingWorker. The worker's done step
 * clicks cancel and shows a success message, or shows a failure message.
 * initializeAndLayoutComponents must run before an export, because it creates the combo box the
 * listener reads. setResponseContent supplies the text that is written.
 */
package za.co.sb.payments.common.client.avs.export;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.concurrent.ExecutionException;

import javax.swing.JFileChooser;
import javax.swing.SwingWorker;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

import za.co.sb.core.client.components.border.SBI18NMandatoryTitledBorder;
import za.co.sb.core.client.components.button.SBI18NButton;
import za.co.sb.core.client.components.button.SBNavButton;
import za.co.sb.core.client.components.combobox.SBI18NComboBoxModel;
import za.co.sb.core.client.components.combobox.SBJComboBox;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.filechooser.SBFileChooser;
import za.co.sb.core.client.components.label.SBI18NLabel;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.components.navigation.SBMessage;
import za.co.sb.core.client.components.navigation.ScreenComponent;
import za.co.sb.core.client.components.threadrunner.SwingWorkerExecutor;

public class FileUploadAVSExportPopup extends SBPanel implements ScreenComponent {

    private static final long serialVersionUID = 1L;
    /**
     * These strings serve as both filter description and extension. doInBackground appends the
     * description as the extension, so changing one changes saved file names.
     */
    private static final String XML_CONST = "xml";
    private static final String TXT_CONST = "txt";
    private static final String XML_FORMAT_CONST = "xml";
    private static final String TXT_FORMAT_CONST = "txt";
    private static final FileFilter XML_FILTER = new FileNameExtensionFilter(XML_CONST, XML_CONST);
    private static final FileFilter TXT_FILTER = new FileNameExtensionFilter(TXT_CONST, TXT_CONST);
    
    private SBPanel selectExportFormat = null;
    private SBPanel buttonsPanel = null;
    private SBNavButton btnCancel = null;
    private SBI18NButton btnExport = null;
    private SBJComboBox cbxFileFormat = null;    
    private String responseContent;

    public void initializeAndLayoutComponents() {
        FluentGridBagHelper gbh = new FluentGridBagHelper(this);
        // The format panel takes the spare height (weightY 0.2, fill both). The button row only
        // stretches sideways.
        gbh.weightX(1.0f).weightY(0.2f).fillBoth()
        .add(this.getSelectFormatPanel())
        .newRow()
        .weightX(1.0f).weightY(0.0f).fillHoriz()
        .add(this.getPnlButtons());
    }

    private Component getPnlButtons() {
        if (buttonsPanel == null) {
        	buttonsPanel = new SBPanel();
            FluentGridBagHelper gbh = new FluentGridBagHelper(buttonsPanel);
            // Both buttons are placed explicitly in row 0. Export, at weight 1.0 and anchored
            // west, takes the spare width, which pushes cancel to the east edge.
            gbh
            .x(0).y(0).gridWidth(1).gridHeight(1)
            .weightX(1.0f).weightY(0.0f).anchorW().fillNone()
            .add(this.getBtnExport())
           
            .newRow()
            .x(1).y(0).gridWidth(1).gridHeight(1)
            .weightX(0.0f).weightY(0.0f).anchorE().fillNone()
            .add(this.getBtnCancel());
        }
        return buttonsPanel;
    }

    private Component getSelectFormatPanel() {
        if (selectExportFormat == null) {
            selectExportFormat = new SBPanel();
            FluentGridBagHelper gbh = new FluentGridBagHelper(
            		selectExportFormat);
            selectExportFormat.setBorder(new SBI18NMandatoryTitledBorder("INIselectFormatType"));

            gbh.x(0).y(0).gridWidth(1).gridHeight(1)
                    .anchorNW().weightX(1.0f)
                    .weightY(0.0f).fillNone().add(new SBI18NLabel("INISelectforExport")).newRow().x(0)
                    .y(1).weightX(1.0f).weightY(0.0f).anchorNW()
                    .fillNone().add(this.getFileFormatComboTable());

        }
        return selectExportFormat;
    }

    private Component getFileFormatComboTable() {
        if (cbxFileFormat == null) {
        	// The order matters: index 0 is XML and index 1 is TXT, which the export listener
        	// relies on.
        	SBI18NComboBoxModel comboBoxModel = new SBI18NComboBoxModel(new String[] {
					"INI_fileMapperFormatXML", "INI_fileMapperFormatTXT" });
			cbxFileFormat = new SBJComboBox(comboBoxModel);
			// All four size setters get the same 150x22, so layout managers cannot resize the
			// combo box.
			cbxFileFormat.setPreferredSize(new Dimension(150, 22));
			cbxFileFormat.setMaximumSize(new Dimension(150, 22));
			cbxFileFormat.setMinimumSize(new Dimension(150, 22));
			cbxFileFormat.setSize(new Dimension(150, 22));
        }
        return cbxFileFormat;
    }

    public SBNavButton getBtnCancel() {
        if (btnCancel == null) {
            // done clicks this button after a successful export, so its action also runs at the
            // end of each export.
            btnCancel = new SBNavButton("Close");
            btnCancel.setText("INIcancel");
        }
        return btnCancel;
    }

    public SBI18NButton getBtnExport() {
        if (btnExport == null) {
            btnExport = new SBI18NButton();
            btnExport.setText("INIexport");
            btnExport.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					SBFileChooser fileChooser = new SBFileChooser();
					AVSFUExporter.FileFromat format = null;
					// Any index other than 1, including -1 when nothing is selected, falls through
					// to XML.
					int formatIndex = getCbxFileFormat().getSelectedIndex();
					String defaultname = "VerificationResponseAVS";
					// index 1 is the TXT entry of the format combo box
					if (formatIndex == 1) {
						fileChooser.addChoosableFileFilter(TXT_FILTER);
						format = AVSFUExporter.FileFromat.TXT;
					} else {
						fileChooser.addChoosableFileFilter(XML_FILTER);
						format = AVSFUExporter.FileFromat.XML;
					}

					fileChooser.setName("fileTest");
					// The default name has no extension. Accepted unchanged with TXT, it is saved
					// as VerificationResponseAVS.txt.
					fileChooser.setSelectedFile(new File(defaultname));
					// With the all-files filter removed, only the filter for the chosen format is
					// offered.
					fileChooser.setAcceptAllFileFilterUsed(false);
					fileChooser.setFileFilter(getFileFormat(format));
					// Cancelling or closing the dialog skips the export entirely.
					if (fileChooser.showSaveDialog(null) == JFileChooser.APPROVE_OPTION) {
						// The content is captured now, at approval time. A later
						// setResponseContent does not affect this export.
						AVSFUExporter exporter = new AVSFUExporter(format,
								getResponseContent());
						FlowFactory.getInstance().getFlowController()
								.deactivateGlasspane();
						SwingWorkerExecutor.execute(new SwingWorker<Void, Void>() {

							@Override
							protected Void doInBackground() throws Exception {

								FileFilter fileFilter = fileChooser
										.getFileFilter();
								File file = fileChooser.getSelectedFile();
								String filename = file.getName();
								// append the filter's extension when the user typed none
								if (!filename.contains(".")) {
									filename = filename + "."
											+ fileFilter.getDescription();
									file = new File(file.getParentFile(),
											filename);
								}
								// If writing throws, done shows the failure and the popup stays open.
								exporter.writeToFile(file);
								return null;

							}

							@Override
							protected void done() {
								// Runs on the event thread once the file is written or writing failed.
								try {
									get();
									getBtnCancel().doClick();
									showMessage("INIexportSuccess");
								} catch (InterruptedException | ExecutionException ex) {
									setMessage(new SBMessage(0, "PAY_MSGfileSaveFailure"));
								}
							}
						});

					}
				}
			});
        }
        return btnExport;
    }

    private FileFilter getFileFormat(AVSFUExporter.FileFromat fileFormat) {
		// The lookup goes by the enum's format text. Both current enum values match a branch, so
		// the null branch is only reached for another value.
		if (TXT_FORMAT_CONST.equals(fileFormat.format)) {
			return TXT_FILTER;
		} else if (XML_FORMAT_CONST.equals(fileFormat.format)) {
			return XML_FILTER;
		} else {
			return null;
		}
	}

    public void showMessage(String iniMessage) {
        SBMessage[] message = new SBMessage[1];
        message[0] = new SBMessage(1, iniMessage);
        this.setMessage(message[0]);
    }

    @Override
    public Object fetchInitializationData() {
        return null;
    }

    public void setInitializationDataOnScreen(Object dataFromFetch) {
    }

    public void notifyAction(String action) {
    }

	public SBJComboBox getCbxFileFormat() {
		// Returns null until initializeAndLayoutComponents has built the combo box.
		return cbxFileFormat;
	}

	public String getResponseContent() {
		return responseContent;
	}

	/**
	 * Holds the text that the export button writes, whichever format is chosen.
	 */
	public void setResponseContent(String responseContent) {
		this.responseContent = responseContent;
	}

}
