/*
 * Provides the shared Swing screen for searching uploaded payment files (interchanges), listing
 * them in a table and branching from a chosen row to edit, recall, report and audit actions. A
 * subclass supplies the status list, the query and the table descriptor; this class lays out the
 * search panel and table, turns the subclass's InterchangeListTO into table rows and builds query
 * parameters from the search fields. Two status maps, filled once by setupStatus, are shared by
 * the query (description to codes) and by the table (code to description). Row actions store the
 * selected file name, date range, key and batch type in fields, fire flow actions, and on return
 * setNotifyReturnDataOnScreen shows at most one resulting message before clearing that state.
 * Callers must run initializeAndLayoutComponents before the buttons are used, and setupStatus must
 * fill the maps before setTableData renders status descriptions.
 */
package za.co.sb.payments.client.file;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;

import za.co.sb.cashmanutils.common_utils.StringUtils;
import za.co.sb.core.client.authentication.AccessPermissionsSingleton;
import za.co.sb.core.client.authentication.UserSingleton;
import za.co.sb.core.client.components.border.SBI18NTitledBorder;
import za.co.sb.core.client.components.button.SBI18NButton;
import za.co.sb.core.client.components.button.SBNavButton;
import za.co.sb.core.client.components.combobox.SBJComboBox;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBDateRangePanel;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.dialog.SBI18NDisplayDialog;
import za.co.sb.core.client.components.field.FillBehavior;
import za.co.sb.core.client.components.hyperlink.SBHyperLink;
import za.co.sb.core.client.components.label.SBI18NLabel;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.components.navigation.SBMessage;
import za.co.sb.core.client.components.navigation.ScreenComponent;
import za.co.sb.core.client.components.navigation.ThreadedActionListener;
import za.co.sb.core.client.components.table.EditableCellController;
import za.co.sb.core.client.components.table.ExternalTableCellRendererProvider;
import za.co.sb.core.client.components.table.SBAbstractTable3;
import za.co.sb.core.client.components.table.SBErrorTable;
import za.co.sb.core.client.components.table.SBScrollableTable3;
import za.co.sb.core.client.components.table.SBTableModel3;
import za.co.sb.core.client.components.table.renderers.SBExternalRenderer3;
import za.co.sb.core.client.components.textfield.SBTextField;
import za.co.sb.core.client.coreexceptions.TanzaniteBusinessException;
import za.co.sb.core.client.coreexceptions.TanzaniteRuntimeException;
import za.co.sb.core.client.internationalizer.Internationalizer;
import za.co.sb.core.client.logging.factory.LoggerFactory;
import za.co.sb.core.client.logging.util.CommonLogUtil;
import za.co.sb.core.client.utils.featuretoggle.FeatureToggleEnhanced;
import za.co.sb.core.client.utils.timezone.DateUtilities;
import za.co.sb.core.client.utils.timezone.SBTimeZones;
import za.co.sb.core.common.to.EntityKeyQueryTO;
import za.co.sb.core.common.to.IssueLogTO;
import za.co.sb.core.datamodel.Data;
import za.co.sb.core.datamodel.DataImpl;
import za.co.sb.core.filemapper.to.FileMapperResultTO;
import za.co.sb.core.to.TransferObject;
import za.co.sb.core.transformer.DozerMapper;
import za.co.sb.payments.common.client.utils.PaymentFeatureToggleConstants;
import za.co.sb.payments.common.to.instruction.InterchangeListTO;
import za.co.sb.payments.common.to.instruction.InterchangeQueryTO;
import za.co.sb.payments.common.to.instruction.InterchangeStatusTO;
import za.co.sb.payments.common.to.instruction.InterchangeTO;
import za.co.sb.payments.common.utils.payments.status.RetrieveStatusUtility;
import za.co.sb.payments.to.accountverification.AVSResponceTO;
import za.co.sb.payments.to.fileuploadreports.FileUploadError;
import za.co.sb.payments.to.fileuploadreports.ImportBatchRecallReportTO;
import za.co.sb.payments.to.fileuploadreports.ImportBatchReportTO;
import za.co.sb.payments.to.fileuploadreports.ImportFileRecallReportTO;
import za.co.sb.payments.to.fileuploadreports.ImportFileReportTO;
import za.co.sb.payments.to.fileuploadreports.InstructionItemTO;
import za.co.sb.payments.to.fileuploadreports.TransactionItemTO;
import za.co.sb.payments.to.fileuploadreports.TransactionRecallItemTO;
import za.co.sb.payments.to.transactionsreports.H2HAuditReportInfoTO;

public abstract class AbstractFileManager extends SBPanel implements ScreenComponent {

	/**
	 * Access permission keys for viewing a collection recall; doLinkout opens the recall view when
	 * the user holds either of them and shows an access-denied dialog otherwise.
	 */
	private static final String COLLECTIONS_RECALL_ENTITY_VIEW_FAP = "CollectionsManageOrders-CollectionsRecall";
	private static final String BVA_COLLECTIONS_RECALL_ENTITY_VIEW_FAP = "BVAFundTransfersRecallBatchView";	
	/**
	 * Message key that isDateRangeValid sets on both date fields and as the screen message when
	 * the range rule fails.
	 */
	public static final String ERROR_INVALID_DATE_RANGE = "PAY_ERRuploadFileDateRangeExeeds";
	
	private static final long serialVersionUID = 1L;

	/**
	 * Set up while the superclass fields are initialised, before any subclass field exists, so a
	 * subclass's getClassName must not read its own instance fields.
	 */
	protected final Logger log = LoggerFactory.getLoggerComponent().getLogger(getClassName());

	/**
	 * Flow action key of the send-audit button; setNotifyReturnDataOnScreen also uses it to skip
	 * the "file submitted" message when returning from that action.
	 */
	private static final String SEND_AUDIT_TO_H2H_USER = "SendAuditToH2HUser";
	
	// FIELDS
	protected SBPanel mainPanel = null;
	protected SBPanel pnlSearch = null;
	// layout for the date created range and search reset button panels
	protected SBPanel firstPanel = null;
	protected SBPanel fieldsPanel = null;
	protected SBDateRangePanel pnlDateRange = null;
	protected SBPanel searchResetButtonPanel = null;
	private SBNavButton sendAuditToH2H = null;

	protected SBI18NButton btnSearch = null;
	protected SBI18NButton btnReset = null;
	protected SBJComboBox cbxStatus = null;
	/**
	 * Preferred and minimum width in pixels of the search fields; MAX_FIELD_WIDTH caps the width
	 * the text fields may grow to.
	 */
	protected static final int FIELD_WIDTH = 200;
	protected static final int MAX_FIELD_WIDTH = 260;
	protected SBTextField txtFileName = null;
	protected SBTextField txtUserId = null;
	protected SBScrollableTable3 tblList = null;
	protected InterchangeListTO interchangeListTO = null;
	/**
	 * Raw list handed to setupStatus in setInitializationDataOnScreen, where each element is read
	 * as an InterchangeStatusTO.
	 */
	protected List instStatuses = null;
	/**
	 * Maps a status display name to all its physical status codes; getQueryParameters joins the
	 * selected entry's codes into one comma-separated filter.
	 */
	protected final HashMap<String, String[]> statusDescriptionToCodeMapping = new HashMap<String, String[]>();
	// Keeping a reverse map from Code to Description cause the table will display Statuses using code numbers only
	protected final HashMap<String, String> statusCodeToDescriptionMapping = new HashMap<String, String>();
	/**
	 * Its text is the "All" entry that setupStatus puts at index 0 of the status combo and that
	 * getStatus compares against.
	 */
	protected final SBI18NLabel lblAll = new SBI18NLabel("INIall");
	
	/**
	 * Largest number of whole days allowed between the from and to dates when a file name is
	 * entered in the search.
	 */
	private static final int MAX_RANGE_DAYS = 30;	

	/**
	 * Message numbers for which displayErrorReportLink hides the "view report" link, whatever the
	 * file status.
	 */
	protected static final String INVALID_INPUT_FILE_CODE = "1400016";
	protected static final String FAILURE_IN_TRANSFORMATION_CODE = "1400017";
	protected static final String PAYMENT_TYPE_RES_FAILED = "140000";
	protected static final String DUPL_BATCH_REF = "1400021";

	
	// Worker status
	protected static final String STATUS_PROCESSING = "R";
	private static final String STATUS_MESSAGE_ACCEPTED = "T";
	private static final String STATUS_ROLL_BACK = "Z";
	private static final String STATUS_AFTER_ORM_CALL = "O";	
	private static final String STATUS_SUCCESSFUL = "S";
	private static final String STATUS_PARTIALLY_PROCESSED = "W";
	private static final String STATUS_SENDING_TO_AVS = "V";
	private static final String STATUS_PARTIALLY_SENDING_TO_AVS = "H";
	private static final String STATUS_UNSUCCESSFUL_AVS_VALIDATION = "X";
	private static final String FULLY_PROCEED = "K";
	private static final String STATUS_REJECTED = "E";
	public static final String ONLINE_UPLOAD = "Online upload";
	private static final String AVS_TYPE = "AVS";

	private static final String PROCESSED_WITH_ERROS = "D";
	
	/**
	 * Built on first use and reused for every audit request; enrichH2HAuditReportInfo overwrites
	 * its key and person id only when a row is selected.
	 */
	private H2HAuditReportInfoTO reportInfoTO;	

	// Column holding the multiple feedbacks flag
	private static final String MULTIPLE_FEEDBACKS = "MultipleFeedbacks";
	
	/**
	 * Set by other screens before control returns here; setNotifyReturnDataOnScreen hands it to
	 * handleFileUploadIssues and then clears it.
	 */
	protected IssueLogTO fileUploadIssues = null;
	
	/**
	 * The file name, dates and key hold the row chosen in notifyAction so the next screen can read
	 * them; when fileName is set, fetchInitializationData copies it and the dates back into the
	 * search fields.
	 */
	protected String fileName = null;

	protected Date dateFrom;

	protected Date dateTo;
	
	protected String interchangeKey = null;

	/**
	 * Cleared before the mixed-batch popup is fired; the popup's choice is expected through
	 * setBatchType, and notifyReturn links out only when it is non-null.
	 */
	private String batchType = null;	

	// The recall flag of the mixed file whose batch type the popup asks for.
	private boolean mixedBatchRecalled = false;
	
	/**
	 * Holds the AVS response content from the last verification export, set even when that content
	 * is empty.
	 */
	private String responseContent = "";

	/**
	 * Result of mapping an uploaded file; when set, setNotifyReturnDataOnScreen reports a
	 * structure or format error and clears it so the message shows only once.
	 */
	private FileMapperResultTO fileMapperResultTO = null; 
	
	/**
	 * Shared editor of the report column; it tells whether a verification report was asked for and
	 * is stopped before any report is fetched.
	 */
	private ReportColumnTableCellEditor rCellEditor = new ReportColumnTableCellEditor();
	
	private static final String RECALLED_FIELD = "Recalled";

	public static final String CUSTOMER_KEY_FIELD="CustomerKey";
	/**
	 * Feature flags read in fetchInitializationData; notifyReturn shows the file-type mismatch
	 * message only when one of them is on and formatCheck is set.
	 */
	private boolean eftsSpdfTemplateFeatureEnabled;
	private boolean eftsTemplateFeatureEnabled;
	
	private boolean formatCheck=false;

	/**
	 * Marked transient, so it is not part of the panel's serialised form; retrieveValue and
	 * retrieveMessage use it.
	 */
	private transient Internationalizer internationalizer = Internationalizer.getInstance();
	
	public boolean isFormatCheck() {
		return formatCheck;
	}

	public void setFormatCheck(boolean formatCheck) {
		this.formatCheck = formatCheck;
	}
	/**
	 * 
	 * @return initializationData
	 */
	public Object fetchInitializationData() {
		// When a file name was carried over from a row action, the search fields are restored
		// before the query runs, because performQuery reads them and so searches the same file and
		// range again.
		if (getFileName() != null) {
			getFileNameField().setText(getFileName());
			pnlDateRange.setFromDate(getDateFrom());
			pnlDateRange.setToDate(getDateTo());				
		}		
		fetchStatuses();
		performQuery();
		// Both feature flags are refreshed on every fetch, after the query has run.
		eftsSpdfTemplateFeatureEnabled=FeatureToggleEnhanced.getInstance().isFeatureEnabled(PaymentFeatureToggleConstants.CVA_EFTS_SDPS_FILE_TEMPLATE);
		eftsTemplateFeatureEnabled=FeatureToggleEnhanced.getInstance().isFeatureEnabled(PaymentFeatureToggleConstants.CVA_EFTS_FILE_TEMPLATE);

		return null;
	}	

	protected abstract void fetchStatuses();

	public abstract void performQuery();

	/**
	 * operation to generate interchage query for the file list (status, filename,
	 * dateCreated and userId)
	 * 
	 * @return to
	 */
	protected TransferObject getQueryParameters() {
		// Blank user id and file name fields are passed through as they are; only the status and
		// dates are conditional.
		InterchangeQueryTO interchangeQueryTO = new InterchangeQueryTO();
		interchangeQueryTO.setUserId(getUserIdField().getText());
		interchangeQueryTO.setFileName(getFileNameField().getText());

		// Index 0 is the "All" entry inserted by setupStatus, so no status filter is set when it
		// is selected.
		if (getCbxStatus().getSelectedItem() != null && getCbxStatus().getSelectedIndex() != 0) {
			String[] statuses = null;
			if (!getStatus().toString().equalsIgnoreCase(getI18NAll().toString())) {
				statuses = statusDescriptionToCodeMapping.get(getStatus());				
			}
			// Joins the codes and drops the final comma: codes {"S","W"} build "S,W," and end as
			// "S,W".
			String searchStatuses = "";
			for (String status : statuses) {
				searchStatuses = searchStatuses + status + ",";
			}
			searchStatuses = searchStatuses.substring(0, searchStatuses.length() - 1);
			interchangeQueryTO.setStatus(searchStatuses);
		}

		// If the date panel cannot return its dates the error is only logged and the query keeps
		// no dates.
		try {
			interchangeQueryTO.setFromDate(getPnlDateRange().getFromDate());
			interchangeQueryTO.setToDate(getPnlDateRange().getToDate());
		} catch (TanzaniteBusinessException e) {
			log.warning("TanzaniteBusinessException occurred in AbstractFileManager.getQueryParameters()" + e.getMessage());
		}
		return interchangeQueryTO;
	}

	/**
	 * Fills the combo and both status maps only while the combo is empty, so later calls leave the
	 * first list in place.
	 */
	public void setupStatus(List<InterchangeStatusTO> statuses) {
		log.logp(Level.FINE, getClassName(), "setupStatus", "Entered into setupStatus ");
		if (cbxStatus.getItemCount() == 0) {
			cbxStatus.removeAllItems();

			for (InterchangeStatusTO statusTO : statuses) {
				// The display name comes from the first physical code of each status, and every
				// code of that status maps back to the same name.
				String intLogicalName = RetrieveStatusUtility.retrieveInterchangeStatus(getInterchangeStatusName(), statusTO.getPhyicalNames()[0]);

				// Unsuccessful AVS validation is left out of the combo but still mapped, so table
				// rows with that code still show a description.
				if (!STATUS_UNSUCCESSFUL_AVS_VALIDATION.equals(statusTO.getPhyicalNames()[0])) {
					cbxStatus.addItem(intLogicalName);
				}
				statusDescriptionToCodeMapping.put(intLogicalName, statusTO.getPhyicalNames());
				for (String statusCode : statusTO.getPhyicalNames()) {
					statusCodeToDescriptionMapping.put(statusCode, intLogicalName);
				}
			}
			// "All" is inserted after the loop so it sits at index 0, which the query and the
			// Reset button rely on.
			cbxStatus.insertItemAt(getI18NAll().toString(), 0);
			cbxStatus.setSelectedIndex(0);			
			log.logp(Level.FINE, getClassName(), "setupStatus", "Exiting from setupStatus ");
		}
	}	

	/**
	 * Validates the date range. If a file name is given and the range is incomplete or exceeds 30 days, displays an error message
	 * @return
	 */
	private boolean isDateRangeValid()  {
		// Old errors are cleared first so a now-valid range shows no stale markers.
		getPnlDateRange().resetError();
		try {
			List<SBMessage> errors = getPnlDateRange().validateFieldValues();
			if (errors.size() > 0) {
				setMessages(errors);
				return false;
			}
			// If a filename is specified and there are no from and to dates or they exceed
			// the max valid range, show a message and break out of method.
			if (StringUtils.isNotEmpty(getFileNameField().getText()) && (getPnlDateRange().getFromDate() == null || getPnlDateRange().getToDate() == null || ChronoUnit.DAYS.between(getPnlDateRange().getFromDate().toInstant(), getPnlDateRange().getToDate().toInstant()) > MAX_RANGE_DAYS)) {
				getPnlDateRange().getFromCalendarTextField().setInError(ERROR_INVALID_DATE_RANGE);
				getPnlDateRange().getToCalendarTextField().setInError(ERROR_INVALID_DATE_RANGE);
				setMessage(new SBMessage(0, ERROR_INVALID_DATE_RANGE));
				return false;				
			}			
			return true; 
		} catch (TanzaniteBusinessException e) {
			log.logp(Level.FINE, getClassName(), "Date range valid", "Date range is not valid");  
			return false;			
		} 

	}

	/**
	 * Layout must come first because setupActionListeners attaches to the buttons and table that
	 * layout creates; any failure is logged and rethrown as a loading-failure runtime exception.
	 */
	public void initializeAndLayoutComponents() {

		try {
			initialize();
			setupActionListeners();
		} catch (Exception e) {
			log.logp(Level.SEVERE, getClassName(), getClassName() + " - Constructor ", CommonLogUtil.stack2string(e));
			throw new TanzaniteRuntimeException("ERRloadingFailure");
		}
	}

	/**
	 * Wires Search, Reset and the table's cell rules; each button action runs through a
	 * ThreadedActionListener.
	 */
	private void setupActionListeners() {		
		// Search button
		btnSearch.addActionListener(new ThreadedActionListener() {
			/** Action performed */
			@Override
			public void actionPerformed(ActionEvent actionEvent) {
		
				// Messages, field errors and selection are cleared before validating; an invalid
				// range stops here and leaves the table as it was.
				AbstractFileManager.this.resetMessage();
				AbstractFileManager.this.resetError();

				AbstractFileManager.this.getTable().getSBAbstractTable3().removeSelection();
				boolean validDateRange = isDateRangeValid();
				if (validDateRange) {
					performQuery();
					setTableData();
				}
			}

		});

		// *****************************************************************************
		// RESET button
		btnReset.addActionListener(new ThreadedActionListener() {
			/** Action performed */

			@Override
			public void actionPerformed(ActionEvent actionEvent) {
			
				// Clears messages and errors, resets the date panel, empties both text fields and
				// selects index 0 ("All"), then re-queries with these defaults.
				resetMessage();
				resetError();
				getPnlDateRange().reset();
				AbstractFileManager.this.getTable().getSBAbstractTable3().removeSelection();
				getUserIdField().setText("");
				getFileNameField().setText("");
				getCbxStatus().setSelectedIndex(0);
				performQuery();
				setTableData();
			}
		});
		
		// A cell is editable only when its row holds the column and its value equals the localised
		// "view report" text that setTableData puts in the Report column.
		tblList.getSBAbstractTable3().setEditableCellController(new EditableCellController() {

			@Override
			public boolean shouldCellBeEditable(int modelRow, String fieldKey, Object value, Data dataForRow, SBAbstractTable3 table) {
					return dataForRow.getValueKeyList().contains(fieldKey) && (value != null && Internationalizer.getInstance().retrieveValue("INIviewReport").equals(dataForRow.getValue(fieldKey)));
				}

			@Override
			public boolean shouldCellBeEnabled(int modelRow, String fieldKey, Object value, Data dataForRow, SBAbstractTable3 table) {
				
				// setTableData fills the hidden marker columns for rows whose Action or FileName
				// link must be inert; any other column is always enabled.
				if ("Action".equals(fieldKey)) {
					return !isSupplied(dataForRow, "HiddenRejectedStatusColumn");
				} else if ("FileName".equals(fieldKey)) {
					return !isSupplied(dataForRow, "HiddenRejectedFileNameColumn");
				}
				return true;
			}						
		});	
		
		tblList.getSBAbstractTable3().addMouseMotionListener(new ReportColumnMouseMotionListener());
	}

	/**
	 * True only when the row has the column and its value is not blank.
	 */
	private boolean isSupplied (Data dataForRow,String columnName) {
		return dataForRow.getValueKeyList().contains(columnName) && StringUtils.isNotBlank(dataForRow.getValue(columnName));
	}
	
	public void resetError() {
		getPnlDateRange().resetError();
	}

	/**
	 * Initialize the screen
	 */
	private void initialize() {
		log.logp(Level.FINE, getClassName(), "initialize", "Entering into initialize");
		// A one-cell grid lets the main panel fill the whole screen.
		setLayout(new GridLayout(1, 1));
		setSize(new Dimension(918, 286));
		add(setupMainPanel());
		log.logp(Level.FINE, getClassName(), "initialize", "Exiting from initialize");
	}

	
	/**
	 * Reuses one opaque hyperlink for every cell it renders, setting its text and tooltip per
	 * call; a null value shows as empty text.
	 */
	class ReportColumnRenderer implements ExternalTableCellRendererProvider {

		private final SBHyperLink hyperLink = new SBHyperLink();

		public ReportColumnRenderer() {
			hyperLink.setOpaque(true);
		}

		@Override
		public Component getTableCellRendererComponent(final SBAbstractTable3 table, final Object value, final String columnName, final Data dataForRow, final SBExternalRenderer3 renderer) {

			hyperLink.setText(String.valueOf(value == null ? "" : value));
			hyperLink.setToolTipText(String.valueOf(value == null ? "" : value));			
			return hyperLink;
		}
	}
	
	/**
	 * Changes the cursor when hovering over cells in the file list table depending on the type of cell (e.g. normal text cursor or link cursor).
	 *
	 */
	class ReportColumnMouseMotionListener implements MouseMotionListener {

	    @Override
	    public void mouseDragged(MouseEvent mouseEvent) {
	    }

	    /**
	     * Points outside any cell return early and leave the cursor unchanged; the hand cursor
	     * appears only over an enabled hyperlink with text.
	     */
	    @Override
	    public void mouseMoved(MouseEvent event) {
	        Point pnt = event.getPoint();
			SBAbstractTable3 table = tblList.getSBAbstractTable3();
	        int row = table.rowAtPoint(pnt);
	        int column = table.columnAtPoint(pnt);
	        if (row == -1 || column == -1)
	        {
	            return;
	        }
	        TableCellRenderer  renderer = table.getCellRenderer(row,column);
	        // The renderer is prepared for the hovered cell so the check uses that cell's actual
	        // text and enabled state.
	        Component renderedComponent = table.prepareRenderer(renderer, row, column);
	        if (renderedComponent instanceof SBHyperLink) {
	            SBHyperLink hyperlink = ((SBHyperLink) renderedComponent);
	            if (hyperlink != null && hyperlink.isEnabled() 
						&& !hyperlink.getText().isEmpty()) {
	                table.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	            } else {
	                table.setCursor(Cursor.getDefaultCursor());
	            }
	        } else {
	            table.setCursor(Cursor.getDefaultCursor());
	        }
	    }
	}
	
	/**
	 * Set up the main panel
	 * 
	 * @return panel
	 */
	public SBPanel setupMainPanel() {
		// Built once; the search panel gets a quarter of the vertical weight and the table three
		// quarters.
		if (mainPanel == null) {
			mainPanel = new SBPanel();
			mainPanel.setLayout(new GridBagLayout());

			FluentGridBagHelper helper = new FluentGridBagHelper(mainPanel);
			helper.x(0).y(1).anchorNW().fillBoth().weightX(1.00F).weightY(0.25F).add(getPnlSearch());
			helper.x(0).y(2).anchorNW().fillBoth().weightX(1.00F).weightY(0.75F).add(getTable());
		}
		return mainPanel;
	}
	
	/**
	 * perform the screen navigation based on user action.
	 * 
	 * @param action
	 */
	@Override
	public void notifyAction(String action) {
		// Runs later on the event thread; only Edit and FileDetails act, and only when a row is
		// selected.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				int row = tblList.getSBErrorTable().getSelectedRow();
				String batchType = null;
				if (row != -1 && ("Edit".equalsIgnoreCase(action) || "FileDetails".equalsIgnoreCase(action))) {
					Data rowData = tblList.getSBErrorTable().getDataForRow(row);
					setFileName(rowData.getValue("FileName"));

					// Date holds the creation time in milliseconds as a string; the range starts
					// there and ends 29 days later, capped at now, so it stays within
					// MAX_RANGE_DAYS. A file created 10 days ago gets today as its end date.
					String dateStr = rowData.getValue("Date");
					if (StringUtils.isNotEmpty(dateStr)) {
						Date fromDt = new Date(Long.parseLong(dateStr));
						setDateFrom(fromDt);
						Date toDt = DateUtilities.shiftDate(fromDt, Calendar.DATE, 29);
						Date now  = DateUtilities.getCurrentDate();
						setDateTo((toDt.after(now) ? now : toDt));
					}
					setInterchangeKey(rowData.getValue("InterchangeKey"));
					// The local batchType starts null here, so it is always taken from the row's
					// BatchType value.
					if (batchType == null) {
						batchType = rowData.getValue("BatchType");
					}

					// A "CP" row clears the stored type, keeps the row's recall flag and opens the
					// mixed-batch popup; notifyReturn finishes the navigation once a type has been
					// chosen.
					if ("CP".equalsIgnoreCase(batchType)) {
						setBatchType(null);
						mixedBatchRecalled = isRecall(rowData);
						FlowFactory.getInstance().getFlowController().fireAction("MixedBatchesPopup");
					} else if (batchType != null) {
						doLinkout(batchType, isRecall(rowData));
					}
				}

			}
		});
	}

	/**
	 * Recalled holds "true" or "false" as set by setTableData; a missing or other value counts as
	 * false.
	 */
	private boolean isRecall(Data rowData) {
		return Boolean.parseBoolean(rowData.getValue(RECALLED_FIELD));
	}

	/**
	 * notify action return
	 * 
	 * @param action
	 */
	@Override
	public void notifyReturn(String action) {
		// After the popup, links out with the type it set and the recall flag kept before it
		// opened; a null type means nothing was chosen.
		if ("MixedBatchesPopup".equals(action) && getBatchType() != null) {
			doLinkout(getBatchType(), mixedBatchRecalled);
		}
		if(eftsTemplateFeatureEnabled || eftsSpdfTemplateFeatureEnabled) {
				if(isFormatCheck()) {
					resetMessage();
					setMessage(new SBMessage(0, "ERRfileTypeMissMatch"));
			}
		}
	}

	/**
	 * Only Collection uses the recall flag: a recall needs either permission, otherwise it opens
	 * the collection edit. Payment and Transfer have their own edit actions, and every other
	 * value, null included, fires EditAVS.
	 */
	public void doLinkout(String batchType, boolean isRecall) {
		if ("Collection".equalsIgnoreCase(batchType)) {
			if (isRecall) {
				if (!AccessPermissionsSingleton.getInstance().hasPermission(COLLECTIONS_RECALL_ENTITY_VIEW_FAP) && 
						!AccessPermissionsSingleton.getInstance().hasPermission(BVA_COLLECTIONS_RECALL_ENTITY_VIEW_FAP)){
					// access not granted
					SBMessage message = new SBMessage(0, "ERRaccessDenied", new String[] {});
					String[] options = { "INIok" };
					SBI18NDisplayDialog.showI18NOptionsDialog(message, "INIerror", JOptionPane.OK_OPTION, JOptionPane.ERROR_MESSAGE, options);
				} else {
					FlowFactory.getInstance().getFlowController().fireAction("ViewRecall");
				}
			} else {
				FlowFactory.getInstance().getFlowController().fireAction("EditCollection");
			}
		} else {
			if ("Payment".equalsIgnoreCase(batchType)) {
				FlowFactory.getInstance().getFlowController().fireAction("EditPayment");
			} else {
				if ("Transfer".equalsIgnoreCase(batchType)) {
					FlowFactory.getInstance().getFlowController().fireAction("EditTransfer");
				} else {
					FlowFactory.getInstance().getFlowController().fireAction("EditAVS");
				}
			}
		}
	}

	/**
	 * set calls data
	 * 
	 * @param initializationData
	 */
	@Override
	public void setInitializationDataOnScreen(Object initializationData) {
		// Statuses must be set up before the rows are built, because setTableData looks up each
		// row's description in the code map.
		setupStatus(instStatuses);
		setTableData();
	}
	
	

	@Override
	public void setNotifyReturnDataOnScreen(String originalActionKey, Object dataFromFetch) {
			// Mapper results take priority and return early; on these paths fileUploadIssues and
			// fileName are not cleared, but the mapper result is, so its message shows only once.
			if (getFileMapperResultTO() != null) {
				if (getFileMapperResultTO().isInvalidStructure()) {
					resetMessage();					
					setMessage(new SBMessage(0, "PAY_INIinvalidFileStructure"));
					setFileMapperResultTO(null);
					return;
				} else if (getFileMapperResultTO().getHasErrors()) {
					resetMessage();
					setMessage(new SBMessage(0, "PAY_INIinvalidFileFormatFileRejection"));
					setFileMapperResultTO(null);
					return;
				}			
			}
			// Upload issues win; otherwise the "file submitted" message is shown unless returning
			// from the popup or the audit action, or no file name is held. Both are then cleared
			// so the message appears only once.
			if (getFileUploadIssues() != null && getFileUploadIssues().getIssues() != null) {
				handleFileUploadIssues();
			} else if (!"MixedBatchesPopup".equals(originalActionKey) && !SEND_AUDIT_TO_H2H_USER.equals(originalActionKey) && getFileName() != null) {						
				resetMessage();
				setMessage(new SBMessage(-1, "PAY_MSGfileForFileUploadSubmitted", new String[] { getFileName() }));					
			}
			setFileUploadIssues(null);
			setFileName(null);
		}

	protected abstract void handleFileUploadIssues();

	/**
	 * Built once: the user, file and status fields on the first row, the date range and buttons on
	 * the second.
	 */
	protected SBPanel getPnlSearch() {
		log.logp(Level.FINE, getClassName(), "getPnlSearch", "Entering into getPnlSearch");
		if (pnlSearch == null) {
			pnlSearch = new SBPanel();
			pnlSearch.setLayout(new GridBagLayout());
			pnlSearch.setBorder(new SBI18NTitledBorder("PAY_INIsearchFiles"));
			FluentGridBagHelper helper = new FluentGridBagHelper(pnlSearch);
			// User id, file name and status
			helper.x(0).y(0).anchorNW().weightX(1.0F).weightY(0.4F).fillHoriz().insets(3, 2, 0, 10).add(getFieldsPanel());
			// Date created range and search and reset button
			helper.x(0).y(1).anchorNW().weightX(1.0F).weightY(0.6F).fillHoriz().insets(3, 2, 0, 10).add(getFirstPanel());
		}
		log.logp(Level.FINE, getClassName(), "getPnlSearch", "Exiting from getPnlSearch");
		return pnlSearch;
	}

	/**
	 * The empty panels take three quarters of the width, keeping the date range and buttons packed
	 * to the left.
	 */
	private SBPanel getFirstPanel() {
		if (firstPanel == null) {
			firstPanel = new SBPanel();
			FluentGridBagHelper helper = new FluentGridBagHelper(firstPanel);
			// date created range
			helper.x(0).y(0).insets(0, 5, 10, 5).anchorNW().weightX(0.25F).weightY(0.00F).add(getPnlDateRange());
			//dummy panel
			helper.x(1).y(0).insets(0, 5, 10, 5).anchorNW().weightX(0.75F).weightY(0.00F).add(new SBPanel());
			// search and reset button
			helper.x(0).y(1).insets(0, 5, 0, 5).anchorNW().weightX(0.25F).weightY(0.00F).add(getSearchResetButtonPanel());
			//dummy panel
			helper.x(1).y(1).insets(0, 5, 0, 5).anchorNW().weightX(0.75F).weightY(0.00F).add(new SBPanel());
			
		}
		return firstPanel;
	}

	protected SBPanel getFieldsPanel() {

		// Places the user id, file name and status fields side by side, each with its label key.
		if (fieldsPanel == null) {
			fieldsPanel = new SBPanel();
			FluentGridBagHelper helper = new FluentGridBagHelper(fieldsPanel);
		 // User ID
			helper.x(0).y(0).insets(0, 10, 5, 5).anchorNW().weightX(0.15F).weightY(1.00F).addSimpleField("txtUserId", getUserIdField(), false, FillBehavior.NONE, "PAY_INIuserId");
			// File Name
			helper.x(1).y(0).insets(0, 10, 5, 5).anchorNW().weightX(0.15F).weightY(1.00F).addSimpleField("txtFileName", getFileNameField(), false, FillBehavior.NONE, "PAY_INIfileName");
			// Status
			helper.x(2).y(0).insets(0, 10, 5, 5).anchorNW().weightX(0.15F).weightY(1.00F).addSimpleField("cbxStatus", getCbxStatus(), false, FillBehavior.NONE, "PAY_INIstatus");
		}

		return fieldsPanel;
	}

	/**
	 * @return pnlDateRange
	 */
	private SBDateRangePanel getPnlDateRange() {
		log.logp(Level.FINE, getClassName(), "getPnlDateRange", "Entering into getPnlDateRange");
		if (pnlDateRange == null) {
			// The default range runs from seven days before today to today, in server time zone.
			pnlDateRange = new SBDateRangePanel("PAY_INIdateCreated", DateUtilities.shiftDate(DateUtilities.getCurrentDate(), Calendar.DATE, -7), DateUtilities.getCurrentDate(), false, SBTimeZones.SERVER);
		}
		log.logp(Level.FINE, getClassName(), "getPnlDateRange", "Exiting from getPnlDateRange");
		return pnlDateRange;
	}

	/**
	 * 
	 * @return searchResetButtonPanel
	 */
	private SBPanel getSearchResetButtonPanel() {
		// Creates the Search and Reset buttons if none exist yet; setupActionListeners depends on
		// them being created here during layout.
		if (searchResetButtonPanel == null) {
			searchResetButtonPanel = new SBPanel();
			searchResetButtonPanel.setLayout(new GridBagLayout());
			FluentGridBagHelper helper = new FluentGridBagHelper(searchResetButtonPanel);
			if (btnSearch == null) {
				btnSearch = new SBI18NButton("INIsearch");
			}
			if (btnReset == null) {
				btnReset = new SBI18NButton("INIreset");
			}
			// search and reset button
			// anchor NW, noExpand, noFill, weight , insets, ipady ipadx
			helper.x(0).y(0).anchorNW().insets(5, 5, 0, 5).weightX(0.00F).weightY(0.00F).addSimpleField("btnSearch", btnSearch, false, FillBehavior.NONE, null);
			helper.x(1).y(0).anchorNW().insets(5, 5, 0, 5).weightX(0.00F).weightY(0.00F).addSimpleField("btnReset", btnReset, false, FillBehavior.NONE, null);
		}
		return searchResetButtonPanel;
	}	
	
	/**
	 * @return tblList
	 */
	protected SBScrollableTable3 getTable() {
		// The table layout is loaded from the resource named by getTableDescr through the context
		// class loader; the hidden columns carry data for the cell rules and navigation without
		// being shown.
		if (tblList == null) {
			tblList = new SBScrollableTable3(new SBErrorTable(Thread.currentThread().getContextClassLoader().getResourceAsStream(getTableDescr())));					
			tblList.getSBErrorTable().hideColumn("HiddenRejectedStatusColumn");
			tblList.getSBErrorTable().hideColumn("HiddenRejectedFileNameColumn");			
			tblList.getSBErrorTable().hideColumn("StatusCode");
			tblList.getSBErrorTable().hideColumn("InterchangeKey");
			tblList.getSBErrorTable().hideColumn("BatchType");
			tblList.getSBErrorTable().hideColumn("OriginatingChannel");
			tblList.getSBErrorTable().hideColumn(MULTIPLE_FEEDBACKS);
			
			tblList.getSBAbstractTable3().setExternalTableCellRendererProvider(new ReportColumnRenderer());
			tblList.getSBAbstractTable3().setExternalTableCellEditorProvider(rCellEditor);			
		}
		return tblList;
	}
	
	/**
	 * Set parsed data to a table for display
	 */
	public void setTableData() {
		// Rebuilds every row from interchangeListTO; a null list yields an empty table and the "no
		// matching results" message.
		List<Data> dataList = new ArrayList<>();
		if (interchangeListTO != null) {
			for (InterchangeTO interchangeTO : interchangeListTO.getInterchangeList()) {
				Data data = new DataImpl();
				data.addValue("UserId", interchangeTO.getCustomerName());

				// The file name link is disabled unless the status is W, S, D or K.
				if (!interchangeTO.getStatus().equalsIgnoreCase("W") && !interchangeTO.getStatus().equalsIgnoreCase("S") 
				&& !interchangeTO.getStatus().equalsIgnoreCase("D") && !interchangeTO.getStatus().equalsIgnoreCase("K") ) {
					data.addValue("HiddenRejectedFileNameColumn", "DisableThisCell");
				}
				data.addValue("FileName", interchangeTO.getFileName());

				if (interchangeTO.getCreationDate() != null) {
					data.addValue("Date", String.valueOf(interchangeTO.getCreationDate().getTime()));
				}

				// A status code missing from the reverse map gives a null description.
				data.addValue("Status", statusCodeToDescriptionMapping.get(interchangeTO.getStatus()));
				
					data.addValue("StatusCode", interchangeTO.getStatus());			
				
				// getInterchangeKey is dereferenced, so every interchange in the list must carry a
				// key.
				data.addValue("InterchangeKey", interchangeTO.getInterchangeKey().toString());

			      // Rows still in a processing status get no description, report link or edit
			      // action.
			      if (!isProcessing(interchangeTO.getStatus())) {
						//***************************************************
						//if message code is populated, it will be used to populate status description (render edit or report links for failed)
						//****************************************************		
					    
					    if(interchangeTO.getMsgDomain() != null && interchangeTO.getMsgNumber() != null){			    	
				    		// A message domain and number take precedence; without them only an
				    		// AVS batch with unsuccessful validation gets a fixed description.
				    		data.addValue("StatusDescription", Internationalizer.getInstance().retrieveAndFormatMessage(interchangeTO.getMsgDomain(),interchangeTO.getMsgNumber(), (String[]) interchangeTO.getParams().toArray(new String[interchangeTO.getParams().size()])));
					    } else {
					    	if(AVS_TYPE.equals(interchangeTO.getBatchType()) && STATUS_UNSUCCESSFUL_AVS_VALIDATION.equals(interchangeTO.getStatus())) {
					    		data.addValue("StatusDescription", Internationalizer.getInstance().retrieveValue("PAY_INIinvalidAVSValidation"));
					    	}
					    }
					   
					    if (displayErrorReportLink(interchangeTO.getMsgNumber(),interchangeTO.getStatus(),interchangeTO.getBatchType())) {
							data.addValue("Report", Internationalizer.getInstance().retrieveValue("INIviewReport"));
						}
						// AVS rows never get an edit action.
						if (!AVS_TYPE.equals(interchangeTO.getBatchType())) {
								data.addValue("Action", Internationalizer.getInstance().retrieveValue("INIedit"));
						}
				   }
						
					// Action is disabled unless the status is W and the file is not recalled;
					// getRecalled must be non-null here and at the Recalled column below.
					if (!interchangeTO.getStatus().equalsIgnoreCase("W") || interchangeTO.getRecalled()) {
						data.addValue("HiddenRejectedStatusColumn", "DisableThisCell");
					}	
					
				data.addValue("BatchType", interchangeTO.getBatchType());
				data.addValue("OriginatingChannel",interchangeTO.getOriginatingChannel());
				// Stored as "true" or "false", which isRecall parses back.
				data.addValue(RECALLED_FIELD, interchangeTO.getRecalled().toString());
				data.addValue(CUSTOMER_KEY_FIELD, String.valueOf(interchangeTO.getCustomerKey()));
				data.addValue(MULTIPLE_FEEDBACKS,String.valueOf(interchangeTO.isSendMultiplFeedback()));
				dataList.add(data);

			}
		}
		// The row count is checked after the data is set, so an empty result shows an information
		// message instead of a silent blank table.
		tblList.getSBTable3().setData(dataList);
		// If table is empty, display info message "There are no matching results".
		if (tblList.getSBTable3().getRowCount() == 0) {
			showInformationMessage("gMSGnoMatchingResults");
		}
	}

	/**
	 * Six codes count as still processing: R, P, C, T, O and Z.
	 */
	private boolean isProcessing(String status) {
		return  STATUS_PROCESSING.equals(status) || 
				"P".equals(status) ||
				"C".equals(status) ||
				STATUS_MESSAGE_ACCEPTED.equals(status) || 
				STATUS_AFTER_ORM_CALL.equals(status) ||
				STATUS_ROLL_BACK.equals(status);
	}

	public void showInformationMessage(String message) {
		log.logp(Level.FINE, getClassName(), "showInformationMessage", "Entering into showInformationMessage method");
		SBMessage[] messages = new SBMessage[1];
		// Level 1 is used for information here, while errors elsewhere in this class use level 0.
		messages[0] = new SBMessage(1, message);
		setMessage(messages[0]);
		log.logp(Level.FINE, getClassName(), "showInformationMessage", "Exiting from showInformationMessage method");
	}


	/**
	 * With a message number the link is hidden only for the four listed codes. Without one, an AVS
	 * batch must have one of the eight listed statuses, and any batch still in R, T, O or Z is
	 * hidden. An AVS row in status R returns false; a non-AVS row in E returns true.
	 */
	protected boolean displayErrorReportLink(final String messageNumber, final String status, final String batchType) {
		if (messageNumber != null) {
			if (messageNumber.equalsIgnoreCase(FAILURE_IN_TRANSFORMATION_CODE)) {
				return false;
			} else if (messageNumber.equalsIgnoreCase(INVALID_INPUT_FILE_CODE)) {
				return false;
			} else if (messageNumber.equalsIgnoreCase(PAYMENT_TYPE_RES_FAILED)) {
				return false;
			} else if (messageNumber.equalsIgnoreCase(DUPL_BATCH_REF)) {
				return false;
			}
				
		} else {
			if (AVS_TYPE.equals(batchType)) {
				if((!STATUS_PARTIALLY_PROCESSED.equalsIgnoreCase(status)) && 
				   (!STATUS_REJECTED.equalsIgnoreCase(status)) &&					  
				   (!STATUS_SUCCESSFUL.equalsIgnoreCase(status)) && 
				   (!STATUS_SENDING_TO_AVS.equalsIgnoreCase(status)) && 				   
				   (!STATUS_PARTIALLY_SENDING_TO_AVS.equalsIgnoreCase(status))  &&
				   (!STATUS_UNSUCCESSFUL_AVS_VALIDATION.equalsIgnoreCase(status))  &&
				   (!FULLY_PROCEED.equalsIgnoreCase(status))  &&
				   (!PROCESSED_WITH_ERROS.equalsIgnoreCase(status))
						) {
					return false;
				}				   
				   
			}
			if(STATUS_PROCESSING.equalsIgnoreCase(status) || 
			   STATUS_MESSAGE_ACCEPTED.equalsIgnoreCase(status) || 
			   STATUS_AFTER_ORM_CALL.equalsIgnoreCase(status) ||
			   STATUS_ROLL_BACK.equalsIgnoreCase(status)){
				return false;
			}			
			
		}
		return true;
	}

	/**
	 * Left empty; subclasses can override it.
	 */
	public void reset() {
		// empty method as there is no functionality in abstract class
	}

	/**
	 * getCbxStatus
	 * 
	 * @return cbxStatus
	 */
	protected SBJComboBox getCbxStatus() {
		if (cbxStatus == null) {
			// Fixed at 200 by 22 pixels by setting every size the same.
			cbxStatus = new SBJComboBox(true);
			cbxStatus.setSize(new Dimension(FIELD_WIDTH, 22));
			cbxStatus.setMinimumSize(new Dimension(FIELD_WIDTH, 22));
			cbxStatus.setMaximumSize(new Dimension(FIELD_WIDTH, 22));
			cbxStatus.setPreferredSize(new Dimension(FIELD_WIDTH, 22));
		}
		return cbxStatus;
	}

	/**
	 * getFileNameField
	 * 
	 * @return txtFileName
	 */
	protected SBTextField getFileNameField() {
		if (txtFileName == null) {
			// Text fields may grow from 200 to 260 pixels and accept at most 70 characters.
			txtFileName = new SBTextField("fileName");
			txtFileName.setPreferredSize(new Dimension(FIELD_WIDTH, 22));
			txtFileName.setMaximumSize(new Dimension(MAX_FIELD_WIDTH, 22));
			txtFileName.setMinimumSize(new Dimension(FIELD_WIDTH, 22));
			txtFileName.setSize(new Dimension(FIELD_WIDTH, 22));
			txtFileName.setMaxLength(70);
		}
		return txtFileName;
	}

	/**
	 * getUserIdField
	 * 
	 * @return txtUserId
	 */
	protected SBTextField getUserIdField() {
		if (txtUserId == null) {
			txtUserId = new SBTextField("uploadedBy");
			txtUserId.setPreferredSize(new Dimension(FIELD_WIDTH, 22));
			txtUserId.setMaximumSize(new Dimension(MAX_FIELD_WIDTH, 22));
			txtUserId.setMinimumSize(new Dimension(FIELD_WIDTH, 22));
			txtUserId.setSize(new Dimension(FIELD_WIDTH, 22));
			txtUserId.setMaxLength(70);
		}
		return txtUserId;
	}

	/**
	 * Returns nothing here; subclasses can override it.
	 */
	public Object setupForFetchReportTO(String action) {
		return null;
	}
	
	/** 
	 * fetches the report for the selected row
	 *
	 * @param objectFromSetup
	 * @param action
	 */
	public TransferObject fetchReportTO(Object objectFromSetup, String action) {
				
		// Needs a selected row, because the interchange key and batch type are read from it.
		Data selectedRowData = tblList.getSBTable3().getDataForRow(tblList.getSBTable3().getSelectedRow());
		Long interchangeKey =Long.valueOf(selectedRowData.getValue("InterchangeKey"));
		EntityKeyQueryTO queryTo = new EntityKeyQueryTO();
		// Stops the report cell edit before fetching, so the table leaves edit mode while the
		// report loads.
		rCellEditor.stop();
		// AVS rows export the verification file, recalled rows get the recall report with
		// translated texts, and all others get the file error report.
		if (AVS_TYPE.equals(selectedRowData.getValue("BatchType"))) {			
				return exportVerificationFileForAVS(interchangeKey);
		}
	
		queryTo.setEntityKey(interchangeKey);
		if (isRecall(selectedRowData)) {
			return resolveErrorDescriptions(fetchImportRecallErrorReportDetails(queryTo));
		}
		return fetchFileErrorReport(queryTo);	
		
	}
	
	/**
	 * Fetches the file report, translates its error messages, then blanks missing batch totals.
	 */
	protected TransferObject fetchFileErrorReport(EntityKeyQueryTO queryTo) {
		ImportFileReportTO fileObj = fetchImportErrorReportDetails(queryTo);
		fileObj = resolveErrorDescriptions(fileObj);
		fileObj = cleanReportTotals(fileObj);
		return fileObj;
	}
	
	protected abstract AVSResponceTO mapAVSResponceTO(TransferObject transferObject);

	/**
	 * Stores the response content even when empty, but returns null in that case.
	 */
	private AVSResponceTO exportVerificationFileForAVS(Long interchangeKey) {
		AVSResponceTO avsResponse = mapAVSResponceTO(FlowFactory.getInstance().getFlowController().getTO("ContentVerificationResponse", getAVSResponse(interchangeKey)));
		setResponseContent(avsResponse.getContentOfResponse());
		if(StringUtils.isEmpty(avsResponse.getContentOfResponse())) return null;		
		return avsResponse;		
	}

	protected boolean isVerificationReport() {
		return rCellEditor.isVerificationReport();
	}

	/**
	 * Packs the key, the editor's verification flag, the user's locale and time zone, and the
	 * status code map into one request.
	 */
	protected TransferObject getAVSResponse(Long interchangeKey){		
			AVSResponceTO avsResponse = new AVSResponceTO();
			avsResponse.setInterchangeKey(interchangeKey);
			avsResponse.setVerificationReport(rCellEditor.isVerificationReport());
			avsResponse.setLocale(UserSingleton.getLocale());
			avsResponse.setStatusCodeToDescriptionMapping(statusCodeToDescriptionMapping);
			avsResponse.setTimeZone(UserSingleton.getTimezone());
			return avsResponse;
	}
	
	/**
	 * Replaces null report totals with blanks.
	 * @param fileObj
	 * @return
	 */
	private ImportFileReportTO cleanReportTotals(ImportFileReportTO fileObj) {
		// A null report stays null; null instruction and transaction totals become empty strings.
		if (fileObj == null) {
			return null;
		}
		for (ImportBatchReportTO batch : fileObj.getBatches()) {
			if (batch.getInstrTotal() == null) {
				batch.setInstrTotal("");
			}
			if (batch.getTransTotal() == null) {
				batch.setTransTotal("");
			}			
		}

		return fileObj;
	}
	/**
	 * Translates the errors
	 * 
	 * @param fileObj
	 * @return
	 */
	private ImportFileReportTO resolveErrorDescriptions(ImportFileReportTO fileObj) {
		if (fileObj != null) {
			for (ImportBatchReportTO batch : fileObj.getBatches()) {

				List<InstructionItemTO> resolvedInstrList = new ArrayList<InstructionItemTO>();
				if (batch.getInstructionItems() != null) {
					for (InstructionItemTO insItem : batch.getInstructionItems()) {
						List<FileUploadError> errors = insItem.getErrors();

						if (!errors.isEmpty()) {
							for (int i = 0; i < errors.size() - 1; i++) {
								InstructionItemTO newInstructionItemTO = new InstructionItemTO();
								newInstructionItemTO.setInstructionRef(insItem.getInstructionRef());
								newInstructionItemTO.setTransactionList(Collections.EMPTY_LIST);
								newInstructionItemTO.setErrorDescr(Internationalizer.getInstance().retrieveAndFormatMessage(errors.get(i).getMsgDomain(), errors.get(i).getMsgNumber(), errors.get(i).getMsgParams()));
								resolvedInstrList.add(newInstructionItemTO);
							}

							FileUploadError error = errors.get(errors.size() - 1);
							insItem.setErrorDescr(Internationalizer.getInstance().retrieveAndFormatMessage(error.getMsgDomain(), error.getMsgNumber(), error.getMsgParams()));
						}

						for (TransactionItemTO transItem : insItem.getTransactionList()) {
							transItem.setErrorDescr(Internationalizer.getInstance().retrieveAndFormatMessage(transItem.getMsgDomain(), transItem.getMsgNumber(), transItem.getMsgParams()));
						}
						resolvedInstrList.add(insItem);
					}
					// The rebuilt list replaces the batch's instructions; batches whose list is
					// null are left alone.
					batch.setInstructionItems(resolvedInstrList);
				}
			}
		}

		return fileObj;
	}

	/**
	 * Recall reports only need their transaction error texts translated.
	 */
	private ImportFileRecallReportTO resolveErrorDescriptions(ImportFileRecallReportTO fileObj) {
		if (fileObj != null) {
			for (ImportBatchRecallReportTO batch : fileObj.getBatchList()) {
				for (TransactionRecallItemTO transItem : batch.getTransactionList()) {
					transItem.setErrorDescr(Internationalizer.getInstance().retrieveAndFormatMessage(transItem.getMsgDomain(), transItem.getMsgNumber(), transItem.getMsgParams()));

				}
			}
		}

		return fileObj;
	}

	/**
	 * Fetches the recall error report
	 * 
	 * @param entityKeyQueryTO
	 */
	public ImportFileRecallReportTO fetchImportRecallErrorReportDetails(EntityKeyQueryTO entityKeyQueryTO) {
		// Requests the recall report through the flow controller and maps the result with Dozer.
		return DozerMapper.map(FlowFactory.getInstance().getFlowController().getTO("ImportRecallErrorDetails", entityKeyQueryTO), ImportFileRecallReportTO.class);
	}

	/**
	 * Fetches the error report
	 * 
	 * @param entityKeyQueryTO
	 */
	public ImportFileReportTO fetchImportErrorReportDetails(EntityKeyQueryTO entityKeyQueryTO) {
		// Same as the recall fetch, but for the normal import error report.
		return DozerMapper.map(FlowFactory.getInstance().getFlowController().getTO("ImportErrorDetails", entityKeyQueryTO), ImportFileReportTO.class);
	}
	
	
	public IssueLogTO getFileUploadIssues() {
		return fileUploadIssues;
	}

	public void setFileUploadIssues(IssueLogTO fileUploadIssues) {
		this.fileUploadIssues = fileUploadIssues;
	}

	public InterchangeListTO getInterchangeListTO() {
		return interchangeListTO;
	}

	public void setInterchangeListTO(InterchangeListTO interchangeListTO) {
		this.interchangeListTO = interchangeListTO;
	}

	private String getStatus() {
		
		log.logp(Level.FINE, getClassName(), "getStatus", "Entering into getStatus");
		String selectedStatus = null;
		// A null selection and the "All" entry both return the "All" text; any other entry returns
		// its display text.
		if (cbxStatus.getSelectedItem() == null) {
			selectedStatus = getI18NAll();
		} else if (cbxStatus.getSelectedItem().toString().equals(getI18NAll())) {
			selectedStatus = getI18NAll();
		} else {
			selectedStatus = cbxStatus.getSelectedItem().toString();
		}
		log.logp(Level.FINE, getClassName(), "getStatus", "Exiting from getStatus");
		return selectedStatus;
		
	}	

	/**
	 * @return the all option form the status
	 */
	public String getI18NAll() {
		return lblAll.getText();
	}

	/**
	 * @return the fileName
	 */
	public String getFileName() {
		return fileName;
	}
	/**
	 * @param fileName
	 *            the fileName to set
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * @return the dateFrom
	 */
	public Date getDateFrom() {
		return dateFrom;
	}
	/**
	 * @param dateFrom
	 *            the dateFrom to set
	 */
	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}
	/**
	 * @return the dateTo
	 */
	public Date getDateTo() {
		return dateTo;
	}
	/**
	 * @param dateTo
	 *            the dateTo to set
	 */
	public void setDateTo(Date dateTo) {
		this.dateTo = dateTo;
	}

	/**
	 * retrieve the class name
	 * 
	 * @return the class name
	 */
	public abstract String getClassName();

	/**
	 * retrieve the table descriptor
	 * 
	 * @return the table descr
	 */
	public abstract String getTableDescr();
	
	
	public abstract String getInterchangeStatusName();
	

	public String getBatchType() {
		return batchType;
	}

	public void setBatchType(String batchType) {
		this.batchType = batchType;
	}

	public FileMapperResultTO getFileMapperResultTO() {
		return fileMapperResultTO;
	}

	public void setFileMapperResultTO(FileMapperResultTO fileMapperResultTO) {
		this.fileMapperResultTO = fileMapperResultTO;
	}
	
	public String getResponseContent() {
		return responseContent;
	}

	public void setResponseContent(String responseContent) {
		this.responseContent = responseContent;
	}	
	
	public String getInterchangeKey() {
		return interchangeKey;
	}

	public void setInterchangeKey(String interchangeKey) {
		this.interchangeKey = interchangeKey;
	}
	
	public SBNavButton getSendAuditButton(String model, List<String> faps) {
		// Created on the first call only; later calls return the same button and ignore their
		// model and permission arguments. It starts disabled.
		if (sendAuditToH2H == null) {
			sendAuditToH2H = new SBNavButton(SEND_AUDIT_TO_H2H_USER, "PAY_INIsendAuditToH2H",faps);
			sendAuditToH2H.setEnabled(false);
			sendAuditToH2H.addActionListener(new ThreadedActionListener() {

				@Override
				public boolean setupForBackgroundTask(ThreadedActionContext actionContext) {
					// A row with multiple feedbacks shows a warning and stops the action; the
					// glass pane is lifted while the dialog is open and restored afterwards.
					boolean isMultipleFeedback = isMultipleFeedbacksInterchange();
					if (isMultipleFeedback) {
						FlowFactory.getInstance().getFlowController().deactivateGlasspane();
						SBI18NDisplayDialog.showI18NWarningMessage(null, "PAY_WRNMultipleFeedbacks",
								"PAY_INIwarning", JOptionPane.WARNING_MESSAGE);
						FlowFactory.getInstance().getFlowController().activateGlasspane();
					}
					return !isMultipleFeedback;
				}
				
				@Override
				public Object performBackgroundTask(ThreadedActionContext actionContext) {
					H2HAuditReportInfoTO result = null;
					// A failed request is logged and rethrown for the framework to report; only a
					// null answer means there is no user to send the audit to.
					try {
						result = DozerMapper.map(FlowFactory.getInstance().getFlowController().getTO(model, getH2HAuditReportInfoTO()), H2HAuditReportInfoTO.class);
					}
					catch(Exception e) {
						log.logp(Level.SEVERE, getClassName(), "performBackgroundTask", CommonLogUtil.stack2string(e));
						throw new TanzaniteRuntimeException(e.getMessage());
					}
					return result;
				}
				
				@Override
				public void updateScreen(ThreadedActionContext actionContext) {
					// A null result warns that no user can receive the audit; otherwise the
					// selected file name goes into the success message.
					H2HAuditReportInfoTO reportInfoTO = (H2HAuditReportInfoTO)actionContext.getResultOfBackgroundTask();
					if(reportInfoTO == null) {
						SBI18NDisplayDialog.showI18NWarningMessage(null, "PAY_WRNnoUserToSendAudit", 
								"PAY_INIwarning", JOptionPane.WARNING_MESSAGE);
					}
					else {
						String message = Internationalizer.getInstance().retrieveValue("PAY_INIauditReportSendSuccessful", new String[]{getFileNameForAudit()});
						String title = Internationalizer.getInstance().retrieveValue("PAY_INIinfo");
						JOptionPane.showMessageDialog(null, message, title, JOptionPane.INFORMATION_MESSAGE);
					}
				}
			});
		}
		return sendAuditToH2H;
	} 
	
	protected TransferObject getH2HAuditReportInfoTO() {
		// Reused across calls; without a selection it keeps the key and person id from the last
		// request.
		if (reportInfoTO == null) {
			reportInfoTO = new H2HAuditReportInfoTO();
		}
		enrichH2HAuditReportInfo();
		return reportInfoTO;
	}
	
	private String getFileNameForAudit() {
		// Returns an empty string when no row is selected.
		if (!tblList.getSBTable3().getSelectionModel().isSelectionEmpty()) {
			return getDataForSelectedRow("FileName");
		}
		return "";
	}
	
	private void enrichH2HAuditReportInfo() {
		if (!tblList.getSBTable3().getSelectionModel().isSelectionEmpty()) {
			int row = tblList.getSBErrorTable().getSelectedRow();
			// The UserId column holds the customer name set in setTableData, and it is sent as the
			// person id.
			Data rowData = tblList.getSBErrorTable().getDataForRow(row);
			reportInfoTO.setInterchangeKey(Long.valueOf(rowData.getValue("InterchangeKey")));
			reportInfoTO.setPersonId(rowData.getValue("UserId"));
		}
	}
	
	public String getDataForSelectedRow(String columnName) {		
		SBTableModel3 model = (SBTableModel3) getTable().getSBTable3().getTableModel();
		int selectedTableRow = tblList.getSBTable3().getSelectedRow();
		// Converts the view row to a model row, so a sorted table still returns the selected row's
		// own value; a row must be selected.
		int selectedModelRow = tblList.getSBTable3().convertRowIndexToModel(selectedTableRow);
		
		return (String) model.getAbsoluteValueAt(selectedModelRow, columnName);
	}
	
	protected String retrieveValue(String key) {
		return internationalizer.retrieveValue(key);
	}
	
	protected String retrieveMessage(String domain, int messageCode, String... parameters) {
		// The integer code is turned into a string before the lookup.
		return internationalizer.retrieveAndFormatMessage(domain, String.valueOf(messageCode), parameters);
	}
	
	protected String retrieveBatchStatus(String statusCode) {
		// A null code returns the localised "Failed" text instead of a lookup.
		if (Objects.isNull(statusCode)){
			return retrieveValue("PAY_INIinstructiongroupStatus.Failed");
		}
		return RetrieveStatusUtility.retrieveInstructionGroupStatus("cvainstructiongroupstatus", statusCode);
	}
	
	protected String retrieveInstructionStatus(String statusCode) {
		// As for batches, a null code returns the instruction "Failed" text.
		if (Objects.isNull(statusCode)){
			return retrieveValue("PAY_INIinstructionStatus.Failed");
		}
		return RetrieveStatusUtility.retrieveInstructionStatus("cvainstructionstatus", statusCode);
	}
	
	protected boolean isMultipleFeedbacksInterchange() {
		// Reads the hidden multiple-feedbacks column of the selected row; a missing or non-"true"
		// value gives false.
		return Boolean.parseBoolean(getDataForSelectedRow(MULTIPLE_FEEDBACKS));
	}
	
}
