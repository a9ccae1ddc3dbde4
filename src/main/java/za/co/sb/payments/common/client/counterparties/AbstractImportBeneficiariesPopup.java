/*
 * Provides a Swing panel for choosing a beneficiary file, picking either a standard import or a
 * file-mapper template, and uploading it. fetchInitializationData asks the subclass for active
 * templates for the customer, and setInitializationDataOnScreen fills the template combo box with
 * them. The Browse button records the chosen file in fileName and fileType. The Upload button
 * reads or decrypts that file, builds a request, sends it through the flow controller, and then
 * either fires "GoBack" with an error key or fires "Upload". The listeners share importType,
 * fileName, fileType, validatedBeneficiariesList, schemaValidationFailedMsg and warnings, and they
 * recompute the Upload button's enabled state whenever one of them changes.
 */
package za.co.sb.payments.common.client.counterparties;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

import za.co.sb.client.model.FileMapperComboBoxItem;
import za.co.sb.client.model.FileMapperUsageConstants;
import za.co.sb.core.client.components.border.SBI18NTitledBorder;
import za.co.sb.core.client.components.button.SBButton;
import za.co.sb.core.client.components.button.SBI18NButton;
import za.co.sb.core.client.components.button.SBI18NRadioButton;
import za.co.sb.core.client.components.button.SBNavButton;
import za.co.sb.core.client.components.combobox.SBJComboBox;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.dialog.SBI18NDisplayDialog;
import za.co.sb.core.client.components.label.SBI18NLabel;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.components.navigation.SBMessage;
import za.co.sb.core.client.components.navigation.ScreenComponent;
import za.co.sb.core.client.components.navigation.ThreadedActionListener;
import za.co.sb.core.client.components.textfield.SBTextField;
import za.co.sb.core.client.internationalizer.Internationalizer;
import za.co.sb.core.common.to.IssueFinder;
import za.co.sb.core.common.to.IssueTO;
import za.co.sb.core.common.to.StringTO;
import za.co.sb.core.filemapper.to.FileMapperTemplateRequestListTO;
import za.co.sb.core.filemapper.to.FileMapperTemplateRequestTO;
import za.co.sb.core.to.TransferObject;
import za.co.sb.payments.to.beneficiaries.BeneficiaryCRUDListTO;
import za.co.sb.payments.to.beneficiaries.BeneficiaryCRUDTO;
import za.co.sb.payments.to.beneficiaries.ImportBeneficiarySummaryListTO;
import za.co.sb.payments.to.decryption.FileTO;
import za.co.sb.payments.to.transactionsreports.LongTO;
import za.co.sb.platform.common.utils.StreamUtils;
import za.co.sb.platform.common.utils.io.IOUtils;

/**
 * Subclasses supply the customer key, template lookup, .rsa decryption, request and response
 * remapping, request enrichment, and the isBVA flag that adds the billing-exemption panel.
 */
public abstract class AbstractImportBeneficiariesPopup extends SBPanel implements ScreenComponent {

	/**
	 * Standard sends the file as trimmed Cp1252 text. FileMapper sends the raw bytes gzipped and
	 * Base64 encoded, together with the selected template's key.
	 */
	enum ImportTypeEnum {
		Standard, FileMapper
	};

	/**
	 * Starts as Standard to match the radio button that is preselected in getFormatPanel.
	 * isUploadEnabled, setupFileFilters, the browse check and the upload encoding all read it.
	 */
	private ImportTypeEnum importType = ImportTypeEnum.Standard;

	private static final long serialVersionUID = -3798674217158950936L;

	/*Logger*/
	private static final Logger log = Logger.getLogger(AbstractImportBeneficiariesPopup.class.getName());
	private SBI18NButton btnBrowse = null;
	private SBButton btnUpload = null;
	private SBNavButton btnCancel = null;
	private SBPanel pnlFormat;
	private SBI18NLabel templateLabel = new SBI18NLabel("INItemplate");
	private SBJComboBox templateComboBox = new SBJComboBox();
	private SBPanel pnlButtons = null;
	private SBPanel pnlBrowse = null;
	private SBTextField txtBrowsePath = null;
	protected BeneficiaryCRUDListTO importedBeneficiariesList = null;
	/**
	 * Cleared before each upload and filled in updateScreen from the remapped server response;
	 * outside code reads it through the getter after navigation.
	 */
	private ImportBeneficiarySummaryListTO validatedBeneficiariesList = null;
	/**
	 * Stays null on success. updateScreen sets it to INVALID_SCHEMA_KEY or BILLER_THRESHOLD_LIMIT
	 * just before firing "GoBack".
	 */
	private String schemaValidationFailedMsg = null;
	/**
	 * createBeneficiaryCRUDTO copies this into every upload request.
	 */
	public boolean payAlertAllowedServiceAtt;
	/**
	 * Null means no usable file has been chosen, which keeps Upload disabled. Browse sets it to
	 * null when the extension is rejected.
	 */
	private File fileName;
	/**
	 * Holds the lower-cased extension. For a well-formed encrypted name it holds the inner type
	 * instead, so "list.csv-checksum123.rsa" yields "csv".
	 */
	private String fileType;
	private static final String UPLOAD_FLOW_ACTION = "Upload";
	private static final String INVALID_SCHEMA_KEY = "PAY_ERRinvalidFileFormatLayout";
	private static final String BILLER_THRESHOLD_LIMIT = "PAY_ERRBillerThresholdLimitImport";
	/**
	 * Issue-log messages are appended after each accepted upload. This class never clears the
	 * list, so repeated uploads add to it unless a caller of getWarnings empties it.
	 */
	private List<SBMessage> warnings = new ArrayList<SBMessage>();
	private static final String EXEMPT_Y = "Y";
	private static final String EXEMPT_N = "N";
	/**
	 * Created lazily by getBillingDetailPanel and laid out only when isBVA is true.
	 */
	protected EditableBillingDetailPanel billingDetailPanel = null;

	public File getFileName() {
		return fileName;
	}

	public void setFileName(File fileName) {
		this.fileName = fileName;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	/**
	 * The format panel goes in row 0 and the browse panel in row 1. The glue in row 2 takes all
	 * vertical weight, so both panels stay pinned to the top.
	 */
	private void initialize() {
		final JPanel main = new JPanel(new GridBagLayout());
		main.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		main.add(getFormatPanel(), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTH,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		main.add(getPnlBrowse(), new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTH,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		main.add(Box.createVerticalGlue(), new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

		this.setLayout(new BorderLayout());
		this.add(main, BorderLayout.NORTH);
		if(isBVA()) {
			final JPanel bilingPanel = new JPanel(new GridBagLayout());
			bilingPanel.add(this.getBillingDetailPanel(), new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0,
					GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 8, 0, 8), 0, 0));
			
			this.add(bilingPanel, BorderLayout.CENTER);
		}
		this.add(getPnlButtons(), BorderLayout.SOUTH);
		// The upload state is recomputed on every combo selection, including programmatic ones.
		// btnUpload already exists here because getPnlButtons ran just above.
		templateComboBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				btnUpload.setEnabled(isUploadEnabled());
			}
		});

	}

	public void initializeScreen() {

	}

	/**
	 * The order is required: addListeners uses the btnBrowse field, which is created only while
	 * initialize builds the browse panel.
	 */
	public void initializeAndLayoutComponents() {
		this.initialize();
		this.addListeners();
	}
	
	public abstract Long getCustomerKey();

	@Override
	public Object fetchInitializationData() {
		final LongTO request = new LongTO();
		request.setValue(getCustomerKey());
		return fetchActiveFileMapperTemplates(request);
	}

	protected abstract Object fetchActiveFileMapperTemplates(LongTO request);

	public void setInitializationDataOnScreen(Object dataFromFetch) {
		FileMapperTemplateRequestListTO data = (FileMapperTemplateRequestListTO) dataFromFetch;
		// The blank placeholder comes first, so no template is selected at the start.
		// isUploadEnabled and setupFileFilters treat it as "no template chosen".
		templateComboBox.addItem("");
		for (FileMapperTemplateRequestTO template : data.getFileTemplateMapperRequestTOList()) {
			templateComboBox.addItem(new FileMapperComboBoxItem(template));
		}
		// Adding items can fire the combo listener, so Upload is forced off afterwards. It stays
		// off until a file is chosen.
		btnUpload.setEnabled(false);
	}

	/**
	 * Built once as a single column: template label, template combo, Browse button, path field.
	 * The label and combo stay hidden until the customer-template option is picked.
	 */
	private SBPanel getPnlBrowse() {
		if (pnlBrowse == null) {
			GridBagConstraints templateLabelGc = new GridBagConstraints();
			templateLabelGc.insets = new Insets(5, 5, 5, 5);
			templateLabelGc.gridx = 0;
			templateLabelGc.gridy = 0;
			templateLabelGc.gridheight = 1;
			templateLabelGc.gridwidth = 1;
			templateLabelGc.anchor = GridBagConstraints.NORTHWEST;
			templateLabelGc.fill = GridBagConstraints.NONE;
			templateLabelGc.weightx = 0;
			templateLabelGc.weighty = 0.0;

			GridBagConstraints templateDropdownGc = new GridBagConstraints();
			templateDropdownGc.insets = new Insets(0, 5, 5, 5);
			templateDropdownGc.gridx = 0;
			templateDropdownGc.gridy = 1;
			templateDropdownGc.gridheight = 1;
			templateDropdownGc.gridwidth = 1;
			templateDropdownGc.anchor = GridBagConstraints.NORTHWEST;
			templateDropdownGc.fill = GridBagConstraints.NONE;
			templateDropdownGc.weightx = 1.0;
			templateDropdownGc.weighty = 0.0;

			GridBagConstraints browse_btn_gc = new GridBagConstraints();
			browse_btn_gc.insets = new Insets(5, 5, 5, 5);
			browse_btn_gc.gridx = 0;
			browse_btn_gc.gridy = 2;
			browse_btn_gc.gridheight = 1;
			browse_btn_gc.gridwidth = 1;
			browse_btn_gc.anchor = GridBagConstraints.NORTHWEST;
			browse_btn_gc.fill = GridBagConstraints.NONE;
			browse_btn_gc.weightx = 0.0;
			browse_btn_gc.weighty = 0.0;

			GridBagConstraints browse_txt_field_gc = new GridBagConstraints();
			browse_txt_field_gc.insets = new Insets(0, 5, 5, 5);
			browse_txt_field_gc.gridx = 0;
			browse_txt_field_gc.gridy = 3;
			browse_txt_field_gc.gridheight = 1;
			browse_txt_field_gc.gridwidth = 1;
			browse_txt_field_gc.anchor = GridBagConstraints.NORTHWEST;
			browse_txt_field_gc.fill = GridBagConstraints.NONE;
			browse_txt_field_gc.weighty = 0.0;
			browse_txt_field_gc.weightx = 0.0;

			pnlBrowse = new SBPanel();
			pnlBrowse.setLayout(new GridBagLayout());
			pnlBrowse.setBorder(new SBI18NTitledBorder("PAY_INIimportBeneficiaries"));
			templateLabel.setVisible(false);
			templateComboBox.setVisible(false);
			// The prototype value fixes the combo width, whatever the template names are.
			templateComboBox.setPrototypeDisplayValue("Counterparty template");
			pnlBrowse.add(templateLabel, templateLabelGc);
			pnlBrowse.add(templateComboBox, templateDropdownGc);
			pnlBrowse.add(getBtnBrowse(), browse_btn_gc);
			pnlBrowse.add(getBrowseTxtField(), browse_txt_field_gc);

			// This filler spans the label and combo rows with weight 1.0 in both directions, so
			// spare space goes to that region rather than spreading the rows apart.
			final GridBagConstraints gcFiller = new GridBagConstraints(0, 0, 1, 2, 1.0, 1.0,
					GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0);
			pnlBrowse.add(Box.createHorizontalBox(), gcFiller);
		}
		return pnlBrowse;
	}

	protected abstract String getStandardImportUiKey();

	/**
	 * Built once: two radio buttons in one ButtonGroup, with the template option in row 0 above
	 * the standard option in row 1.
	 */
	private SBPanel getFormatPanel() {
		if (pnlFormat == null) {
			pnlFormat = new SBPanel(new GridBagLayout());
			pnlFormat.setBorder(new SBI18NTitledBorder(BorderFactory.createEtchedBorder(), "INIselectImportOption"));

			final SBI18NRadioButton standard = new SBI18NRadioButton(getStandardImportUiKey());
			standard.setSelected(true);
			standard.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					templateComboBox.setVisible(false);
					templateLabel.setVisible(false);
					importType = ImportTypeEnum.Standard;
					// Switching mode does not clear the chosen file. A non-csv file picked under
					// FileMapper therefore leaves Upload disabled after switching back to
					// Standard, because the fileType check fails.
					btnUpload.setEnabled(isUploadEnabled());
				}

			});
			pnlFormat.add(standard, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.SOUTH,
					GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 0), 0, 0));

			final SBI18NRadioButton template = new SBI18NRadioButton("INIcustomerTemplate");
			template.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					templateLabel.setVisible(true);
					templateComboBox.setVisible(true);
					importType = ImportTypeEnum.FileMapper;
					btnUpload.setEnabled(isUploadEnabled());
				}

			});
			pnlFormat.add(template, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.SOUTH,
					GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 0), 0, 0));

			// The group keeps just one of the two options selected, so importType always matches
			// the visible choice.
			final ButtonGroup optionGroup = new ButtonGroup();
			optionGroup.add(standard);
			optionGroup.add(template);
		}
		return pnlFormat;
	}

	private SBI18NButton getBtnBrowse() {
		if (btnBrowse == null) {

			btnBrowse = new SBI18NButton("INIbrowse");
		}
		return btnBrowse;
	}

	private SBTextField getBrowseTxtField() {
		if (txtBrowsePath == null) {
			txtBrowsePath = new SBTextField("txtBrowsePath");

			// All four size hints are set to 350x22, so the field keeps that width under its NONE
			// fill constraint.
			final Dimension dimension = new Dimension(350, 22);
			txtBrowsePath.setSize(dimension);
			txtBrowsePath.setPreferredSize(dimension);
			txtBrowsePath.setMaximumSize(dimension);
			txtBrowsePath.setMinimumSize(dimension);
		}
		return txtBrowsePath;
	}

	private SBPanel getPnlButtons() {
		if (pnlButtons == null) {
			pnlButtons = new SBPanel();
			pnlButtons.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));
			// The bar places 20-pixel spacers at both ends, Upload on the left, and glue that
			// pushes Cancel to the right.
			pnlButtons.setLayout(new BoxLayout(pnlButtons, BoxLayout.LINE_AXIS));

			pnlButtons.add(Box.createRigidArea(new Dimension(20, 1)));
			pnlButtons.add(getBtnUpload());
			pnlButtons.add(Box.createHorizontalGlue());
			pnlButtons.add(getBtnCancel());
			pnlButtons.add(Box.createRigidArea(new Dimension(20, 1)));
		}
		return pnlButtons;
	}

	private SBNavButton getBtnCancel() {
		if (btnCancel == null) {
			// Fires the "Close" action, which validateScreen intercepts to ask for confirmation
			// when a path has been entered.
			btnCancel = new SBNavButton("Close", "INIcancel");

		}
		return btnCancel;
	}

	private SBButton getBtnUpload() {
		if (btnUpload == null) {
			btnUpload = new SBButton("PAY_INIupload");
			// If setupForBackgroundTask returns false, the upload stops. Otherwise the object it
			// stores is read by performBackgroundTask, and that task's return value is read by
			// updateScreen.
			btnUpload.addActionListener(new ThreadedActionListener() {
				@Override
				public boolean setupForBackgroundTask(ThreadedActionContext actionContext) {
					resetMessage();
					// A ticked exemption needs its reason before anything is sent.
					if (isBVA()) {
						List<SBMessage> errors = getBillingDetailPanel().validateScreenElements(null);
						if (!errors.isEmpty()) {
							setMessages(errors);
							return false;
						}
					}
					String msg = "";
					Long templateId = null;
					File selectedFile = getFileName();
					// The branch is chosen from the path in the text field, lower-cased, not from
					// fileType. Only names ending in ".rsa" go to decryption.
					if (!getBrowseTxtField().getText().toLowerCase().endsWith(".rsa")) {

						InputStream fis = null;
						try {

							byte[] buffer = null;
							ByteArrayOutputStream os = null;
							try {
								int length = 1;
								os = new ByteArrayOutputStream();
								fis = new FileInputStream(selectedFile);
								buffer = new byte[16 * 1024];
								// Reads in 16 KB chunks until read returns -1 at end of file,
								// writing only positive counts. An empty file therefore gives an
								// empty payload.
								do {
									length = fis.read(buffer);
									if (length > 0) {
										os.write(buffer, 0, length);
									}
								} while (length > 0);
								// FileMapper's Base64 output is plain ASCII, so decoding it as
								// UTF-8 keeps it unchanged. The cast works because Upload is
								// enabled in FileMapper mode only when a non-blank item is
								// selected.
								switch (importType) {
								case Standard:
									msg = new String(os.toByteArray(), "Cp1252");
									msg = msg.trim();
									break;
								case FileMapper:
									Base64 base64 = new Base64();
									msg = new String(base64.encode(IOUtils.gzip(os.toByteArray())), "UTF-8");
									templateId = ((FileMapperComboBoxItem) templateComboBox.getSelectedItem())
											.getValue().getEntityKey();
									break;
								default:
									throw new IllegalArgumentException("Unknown import type " + importType);
								}

							} catch (IOException ex) {
								log.warning("IOException in ImportBeneficiariesPopup.addListeners()" + ex.getMessage());
								return false;
							} finally {
								buffer = null;
								os = null;
							}
						} finally {
							StreamUtils.close(fis);
						}
					} else {
						// Encrypted files are read in one call into an array sized by File.length.
						// The subclass decrypts them, and the decrypted value becomes the payload.
						// templateId stays null in this branch in both modes.
						FileTO encryptFileTO = new FileTO();
						// convert file into byte array
						byte[] filedata = new byte[(int) selectedFile.length()];
						FileInputStream input = null;
						try {

							input = new FileInputStream(selectedFile);
							input.read(filedata);
							encryptFileTO.setInputFile(filedata);
							encryptFileTO.setInputFilePath(selectedFile.getAbsolutePath().toLowerCase());
							input.close();

						} catch (FileNotFoundException e) {
							log.warning("IOException in ImportBeneficiariesPopup.retreiveFileData()" + e.getMessage());
							return false;
						} catch (IOException ioe) {
							log.warning("IOException in ImportBeneficiariesPopup.retreiveFileData()" + ioe.getMessage());
							return false;
						} finally {
							StreamUtils.close(input);
						}
						// process decryption.
						resetMessage();
						final StringTO decryptedString = processDycryption(encryptFileTO);
						msg = decryptedString.getValue();
					}

					// Clearing the previous result first means a failed response is never mistaken
					// for the last successful one.
					validatedBeneficiariesList = null;
					schemaValidationFailedMsg = null;
					actionContext.setResultOfsetupForBackgroundTask(createBeneficiaryCRUDTO(msg, templateId));

					return true;
				}

				@Override
				public Object performBackgroundTask(ThreadedActionContext actionContext) {
					// Remaps the request through the subclass, sends it as "uploadBeneficiaries",
					// and returns the response unchanged for updateScreen.
					return FlowFactory
							.getInstance()
							.getFlowController()
							.getTO("uploadBeneficiaries",
									remapBenificiary((BeneficiaryCRUDTO) actionContext
											.getResultOfsetupForBackgroundTask()));
				}

				@Override
				public void updateScreen(ThreadedActionContext actionContext) {

					// The response is handled only when no messages are already showing. The sizes
					// of all seven record lists are summed: for example, 2 new plus 1 duplicate
					// gives 3. A total of 0 marks the result as not schema-validated, so an empty
					// file is reported as an invalid layout.
					validatedBeneficiariesList = remapImportBeneficiarySummary(actionContext.getResultOfBackgroundTask());
					List<SBMessage> messages = (List<SBMessage>) getMessages();
					if (CollectionUtils.isEmpty(messages)) {
						int size = 0;
						if (validatedBeneficiariesList != null) {
							if (validatedBeneficiariesList.getDupRecords() != null) {
								size += (validatedBeneficiariesList.getDupRecords()).size();
							}
							if (validatedBeneficiariesList.getErrorRecords() != null) {
								size += (validatedBeneficiariesList.getErrorRecords()).size();
							}
							if (validatedBeneficiariesList.getInValidRecords() != null) {
								size += (validatedBeneficiariesList.getInValidRecords()).size();
							}
							if (validatedBeneficiariesList.getNewRecords() != null) {
								size += (validatedBeneficiariesList.getNewRecords()).size();
							}
							if (validatedBeneficiariesList.getExistingRecords() != null) {
								size += (validatedBeneficiariesList.getExistingRecords()).size();
							}
							if (validatedBeneficiariesList.getDeleteRecords() != null) {
								size += (validatedBeneficiariesList.getDeleteRecords()).size();
							}
							if (validatedBeneficiariesList.getPotentialDupRecords() != null) {
								size += (validatedBeneficiariesList.getPotentialDupRecords()).size();
							}
							if (size == 0) {
								validatedBeneficiariesList.setSchemaValidated(false);
							}
						}
						// There are three outcomes: a missing or unvalidated result, a first error
						// record with issue "ValidationErrorCMPAY"/"34" (only the first record is
						// checked), or success, which copies the issue log into warnings and fires
						// Upload.
						if (validatedBeneficiariesList == null || !validatedBeneficiariesList.isSchemaValidated()) {
							// Beneficiary upload failed as file
							// schema not valid.
							schemaValidationFailedMsg = INVALID_SCHEMA_KEY;
							FlowFactory.getInstance().getFlowController().fireAction("GoBack");
						} else if (validatedBeneficiariesList.getErrorRecords() != null
								&& validatedBeneficiariesList.getErrorRecords().size() > 0
								&& validatedBeneficiariesList.getErrorRecords().get(0) != null
								&& ((BeneficiaryCRUDTO) validatedBeneficiariesList.getErrorRecords().get(0)).getIssueLogTO() != null
								&& IssueFinder.hasIssue("ValidationErrorCMPAY", "34", ((BeneficiaryCRUDTO) validatedBeneficiariesList
										.getErrorRecords().get(0)).getIssueLogTO().getIssues())) {
							schemaValidationFailedMsg = BILLER_THRESHOLD_LIMIT;
							FlowFactory.getInstance().getFlowController().fireAction("GoBack");
						} else {
							// Add issue log
							if (validatedBeneficiariesList.getIssueLog() != null
									&& validatedBeneficiariesList.getIssueLog().hasIssues()) {
								final List<?> issues = validatedBeneficiariesList.getIssueLog().getIssues();

								for (int i = 0; i < issues.size(); i++) {
									warnings.add(IssueUtility.createSBMessage(((IssueTO) issues.get(i))));
								}
								
							}
							//If exempt from charges is checked then reason provide is passed to the back end  
							if(isBVA()){
							// The exemption choice is written only to new, existing and delete
							// records. Error, duplicate, invalid and potential-duplicate records
							// are left as they are.
							retrieveBenListsForImport(validatedBeneficiariesList.getNewRecords());
							retrieveBenListsForImport(validatedBeneficiariesList.getExistingRecords());
							retrieveBenListsForImport(validatedBeneficiariesList.getDeleteRecords());
							}
							FlowFactory.getInstance().getFlowController().fireAction(UPLOAD_FLOW_ACTION);
						}
					}
				}
			});

		}

		return btnUpload;
	}

	protected abstract StringTO processDycryption(FileTO file);

	protected abstract ImportBeneficiarySummaryListTO remapImportBeneficiarySummary(Object data);

	protected abstract TransferObject remapBenificiary(BeneficiaryCRUDTO beneficiary);

	/**
	 * templateId is null for Standard and for .rsa uploads. The subclass's enrichBeneficiary gets
	 * the last word on the request.
	 */
	protected BeneficiaryCRUDTO createBeneficiaryCRUDTO(String msg, Long templateId) {
		final BeneficiaryCRUDTO beneficiaryCRUDTO = new BeneficiaryCRUDTO();
		beneficiaryCRUDTO.setFileData(msg);
		beneficiaryCRUDTO.setFileType(getFileType());
		beneficiaryCRUDTO.setPayAlertAllowed(payAlertAllowedServiceAtt);
		beneficiaryCRUDTO.setFileMapperTemplateId(templateId);
		return enrichBeneficiary(beneficiaryCRUDTO);
	}

	protected abstract BeneficiaryCRUDTO enrichBeneficiary(BeneficiaryCRUDTO beneficiaryCRUDTO);

	/**
	 * Standard mode needs a chosen csv or txt file. FileMapper mode needs a chosen file and a
	 * template other than the blank placeholder. The combo box must hold at least one item, or
	 * toString fails on a null selection.
	 */
	private boolean isUploadEnabled() {
		switch (importType) {
		case Standard:
			// fileType is stored lower-cased, so a chosen "LIST.CSV" still matches "csv" here.
			return fileName != null && ("csv".equals(fileType) || "txt".equals(fileType));
		case FileMapper:
			return fileName != null && StringUtils.isNotBlank(templateComboBox.getSelectedItem().toString());
		default:
			throw new IllegalArgumentException("Unknown import type " + importType);
		}
	}

	/**
	 * Subclasses that override this method must keep the Browse listener, since nothing else wires
	 * that button.
	 */
	protected void addListeners() {
		btnBrowse.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				resetMessage();
				String file = "";
				// A new chooser is built on each click, because its filters depend on the current
				// mode and template.
				JFileChooser chooser = new JFileChooser();
				chooser.setFileHidingEnabled(false);
				chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
				chooser.setDialogType(JFileChooser.OPEN_DIALOG);
				chooser.setAcceptAllFileFilterUsed(false);
				setupFileFilters(chooser);

				String dialogText = Internationalizer.getInstance().retrieveValue("PAY_INIchooseAFile");
				chooser.setDialogTitle(dialogText);

				if (chooser.showOpenDialog(AbstractImportBeneficiariesPopup.this) == JFileChooser.APPROVE_OPTION) {
					File selectedFile = chooser.getSelectedFile();
					String strFileType = "";
					String strFileName = selectedFile.getName();
					// The type is the text after the last dot; a name without a dot uses the whole
					// name as the type.
					String arrSplit[] = strFileName.split("\\.");
					int arrLength = arrSplit.length;
					strFileType = arrSplit[arrLength - 1];
					if("rsa".equalsIgnoreCase(strFileType)){
						String pattern = "[.]\\w{3}(-checksum)\\d+(?i)(.rsa)";
						Pattern fileNameChecker = Pattern.compile(pattern);
						// Example: for "list.csv-checksum123.rsa", "-checksum" is at index 8. The
						// substring from index 4, ".csv-checksum123.rsa", matches the pattern, so
						// the type becomes "csv" from the second-to-last dot part. A name with no
						// digits after "-checksum" fails the match and keeps the type "rsa".
						if(strFileName.lastIndexOf("-checksum")>4){
							String decryptfilecheck =  strFileName.substring(strFileName.lastIndexOf("-checksum")-4);
							if(!fileNameChecker.matcher(decryptfilecheck).matches()){
								showInformationMessage("MSGIncorrectEncryptFileFormat",strFileType);
							}else{
								strFileType = arrSplit[arrLength - 2].substring(0,3);
							}
						} else {
							showInformationMessage("MSGIncorrectEncryptFileFormat",strFileType);
						}
						
					}
					// The extension check ignores case, so "CSV" is accepted in Standard mode. In
					// FileMapper mode any other extension is accepted here, and only the chooser
					// filter limits the choice. A rejected "rsa" type clears the path in both modes
					// without a second message, because the name-format message was already shown
					// above.
					if ("rsa".equalsIgnoreCase(strFileType) || (!"csv".equalsIgnoreCase(strFileType) && !"txt".equalsIgnoreCase(strFileType)
							&& importType != ImportTypeEnum.FileMapper)) {
						if (!"rsa".equalsIgnoreCase(strFileType)) {
							showInformationMessage("MSGIncorrectFileFormat", strFileType);
						}
						// file is still the empty string, so this clears the path field.
						getBrowseTxtField().setText(file);
						setFileName(null);
					} else {
						setTextData(selectedFile.getAbsolutePath());
						setFileName(selectedFile);
						setFileType(strFileType.toLowerCase());
					}
					
					// Recomputed after every approved choice, whether the file was accepted or
					// rejected.
					btnUpload.setEnabled(isUploadEnabled());
				}
			}
		});

	}

	/**
	 * Standard offers .rsa, .csv and .txt, with .csv preselected. FileMapper offers every mapped
	 * filter while the blank placeholder is selected, and otherwise only the filter for the chosen
	 * template's input format.
	 */
	private void setupFileFilters(JFileChooser chooser) {
		switch (importType) {

		case Standard:
			final String[] arrFileNamesCsv = { "csv" };
			final FileFilter fileFilterCsv = new FileNameExtensionFilter(".csv", arrFileNamesCsv);
			final String[] arrFileNamesTxt = { "txt" };
			final FileFilter fileFilterTxt = new FileNameExtensionFilter(".txt", arrFileNamesTxt);
			final String[] arrFileNamesRsa = { "rsa" };
			final FileFilter fileFilterRsa = new FileNameExtensionFilter(".rsa", arrFileNamesRsa);
			chooser.addChoosableFileFilter(fileFilterRsa);
			chooser.addChoosableFileFilter(fileFilterCsv);
			chooser.addChoosableFileFilter(fileFilterTxt);
			chooser.setFileFilter(fileFilterCsv);
			break;
		case FileMapper:
			FileFilter filter;
			// The check relies on the placeholder being the string "" added in
			// setInitializationDataOnScreen.
			if (templateComboBox.getSelectedItem().equals("")) {
				for (FileFilter fileFilter : FileMapperUsageConstants.FILE_FILTER_MAP.values()) {
					chooser.addChoosableFileFilter(fileFilter);
				}
			} else {
				FileMapperComboBoxItem item = (FileMapperComboBoxItem) templateComboBox.getSelectedItem();
				filter = FileMapperUsageConstants.FILE_FILTER_MAP.get(item.getValue().getInputFileFormat());
				chooser.addChoosableFileFilter(filter);
			}
			break;
		default:
			throw new IllegalArgumentException("Unknown import type " + importType);
		}
	}

	private void setTextData(String absolutePath) {
		txtBrowsePath.setText(absolutePath);
	}

	public void setImportedBeneficiariesList(BeneficiaryCRUDListTO importedBeneficiariesList) {
		this.importedBeneficiariesList = importedBeneficiariesList;
	}

	/**
	 * These ScreenComponent callbacks do nothing for this panel.
	 */
	public void notifyAction(String action) {

	}

	public void notifyReturn(String action) {

	}

	public void setupForNotifyReturn(String originalActionKey) {

	}

	public Object fetchNotifyReturnData(String originalActionKey) {
		return null;
	}

	public void setNotifyReturnDataOnScreen(String originalActionKey, Object dataFromFetch) {
	}

	/**
	 * Only "Close" with a non-empty path shows the proceed/cancel dialog. Closing goes ahead only
	 * when the dialog returns JOptionPane.YES_OPTION, and every other action passes.
	 */
	public boolean validateScreen(String action) {
		resetMessage();
		if ("Close".equals(action) && (txtBrowsePath != null && txtBrowsePath.getText() != null)
				&& !txtBrowsePath.getText().isEmpty()) {
			final String[] options = { "INIproceed", "INIcancel" };

			final int returnValue = SBI18NDisplayDialog.showI18NOptionsDialog("PAY_WRNbeneficiaryFileImportCancellation",
					"INIwarning", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, options);
			return (returnValue == JOptionPane.YES_OPTION);
		}
		return true;
	}

	/**
	 * Returns the live list, so callers see and can change the accumulated warnings.
	 */
	public List<SBMessage> getWarnings() {
		return warnings;
	}

	public ImportBeneficiarySummaryListTO getValidatedBeneficiariesList() {
		return validatedBeneficiariesList;
	}

	public void setValidatedBeneficiariesList(ImportBeneficiarySummaryListTO validatedBeneficiariesList) {
		this.validatedBeneficiariesList = validatedBeneficiariesList;
	}

	public String getSchemaValidationFailedMsg() {
		return schemaValidationFailedMsg;
	}

	public void setSchemaValidationFailedMsg(String schemaValidationFailedMsg) {
		this.schemaValidationFailedMsg = schemaValidationFailedMsg;
	}

	public boolean isPayAlertAllowedServiceAtt() {
		return payAlertAllowedServiceAtt;
	}

	public void setPayAlertAllowedServiceAtt(boolean payAlertAllowedServiceAtt) {
		this.payAlertAllowedServiceAtt = payAlertAllowedServiceAtt;
	}

	/**
	 * The file type is passed upper-cased as the message's single parameter, and setMessage
	 * replaces whatever message is showing.
	 */
	public void showInformationMessage(String iniMessage, String fileType) {
		log.logp(Level.FINE, AbstractImportBeneficiariesPopup.class.getName(), "showInformationMessage",
				"Entering into showInformationMessage method");
		final SBMessage message[] = new SBMessage[1];
		message[0] = new SBMessage(0, iniMessage, new String[] { fileType.toUpperCase() });
		setMessage(message[0]);
		log.logp(Level.FINE, AbstractImportBeneficiariesPopup.class.getName(), "showInformationMessage",
				"Exiting from showInformationMessage method");
	}

	public EditableBillingDetailPanel getBillingDetailPanel() {
		if (billingDetailPanel == null) {
			billingDetailPanel = new EditableBillingDetailPanel();
		}
		return billingDetailPanel;
	}
	
	public abstract boolean isBVA();
	
	/**
	 * A null list is left alone. An exemption is recorded only when the box is checked and the
	 * reason is not blank after trimming; the reason is stored trimmed. Otherwise each record gets
	 * an empty reason and "N".
	 */
	public void retrieveBenListsForImport(List<BeneficiaryCRUDTO> list ){
		if (list == null) {
			return;
		}
		for (int benIndex =0;benIndex<list.size();benIndex++){
			// The checkbox and reason are read again for each record, but they do not change
			// during the loop, so every record in a list gets the same values.
			if(getBillingDetailPanel().getExemptFromChargesChk().isSelected() && !getBillingDetailPanel().getReasonForExemptiontxt().getText().trim().equals("")){
				list.get(benIndex).setReasonForExemption(getBillingDetailPanel().getReasonForExemptiontxt().getText().trim());
				list.get(benIndex).setExemptFromChargesChk(EXEMPT_Y);
			}else{
				list.get(benIndex).setReasonForExemption("");
				list.get(benIndex).setExemptFromChargesChk(EXEMPT_N);
			}
		}
	}
	
}
