package za.co.sb.payments.common.client.recalls.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.swing.RowSorter;

import za.co.sb.core.client.authentication.UserSingleton;
import za.co.sb.core.client.components.border.SBI18NTitledBorder;
import za.co.sb.core.client.components.button.SBNavButton;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.field.FillBehavior;
import za.co.sb.core.client.components.field.StateAwareField;
import za.co.sb.core.client.components.label.SBLabel;
import za.co.sb.core.client.components.navigation.ScreenComponent;
import za.co.sb.core.client.components.table.SBAbstractTable3;
import za.co.sb.core.client.internationalizer.Internationalizer;
import za.co.sb.core.datamodel.Data;
import za.co.sb.core.datamodel.DataImpl;
import za.co.sb.payments.common.to.instruction.TransactionTO;
import za.co.sb.payments.to.recall.RecallAuditTrail;
import za.co.sb.payments.to.recall.RecallBatchListReportTO;
import za.co.sb.payments.to.recall.RecallBatchTo;
import za.co.sb.payments.to.recall.RecallReportsTO;
import za.co.sb.payments.to.recall.RecallSearchListTO;
import za.co.sb.payments.to.recall.RecallTransactionListTO;
import za.co.sb.payments.to.recall.RecallTransactionTO;

/**
 * Recall Details Screen View.
 */
public abstract class RecallsBatchDetailsView extends SBPanel implements ScreenComponent{
    /** The serial UID. */
    private static final long serialVersionUID = 1L;

    /** The recallReportsTO. */
    private RecallReportsTO recallReportsTO;

    /** The main panel. */
    private SBPanel mainPanel;

    /** The batch Details panel. */
    private SBPanel batchDetailsPnl;

    /** The batch ID label. */
    private StateAwareField batchIDLbl;
    
    /** The recall data for the selected entry. */
    protected RecallBatchTo recallDataForSelectedEntry;
    
    /** The status label. */
    private StateAwareField statusLbl;

    /** The batch ID field. */
    private SBLabel batchIDField;

    /** The status field. */
    private SBLabel statusField;

    private SBLabel instructionIDField;

    private SBLabel serviceLevelField;

    private SBLabel accountNoField;

    private SBLabel creditAmountField;

    private SBLabel currencyField;

    /** The filler1 field. */
    private StateAwareField filler1;

    /** The recallsTabbedPane field. */
    private RecallsTransactionalTabbedPane tabbedPane;

    /** The Repair Button. */
    private SBNavButton repairBtn;

    /** The Button panel. */
    private SBPanel buttonPanel;

    /** The selected Grid table's transaction Id. */
    protected Long selectedTransactionId = null;
    
    /** The selected batch Id. */
    protected Long selectedBatchId = null;

    /** The selected data from table. */
    protected RecallTransactionTO transactionDataForSelectedEntry;

    /** The recall transaction list. */
    private RecallTransactionListTO recallTransactionListTO;

    /** The recallTransactionTOs. */
    private List<RecallTransactionTO> recallTransactionTOs;

    /**This field holds the value of recallSearchListTO.*/
    private RecallSearchListTO recallSearchListTO = new RecallSearchListTO();

    /**This field holds the value of recallTransactionTo.*/
    private RecallTransactionTO recallTransactionTo;

    /**This field holds the instance of recallAuditTrail.*/
    private RecallAuditTrail recallAuditTrail;

    /**This field holds the Recall Reason Code Map.*/
    private static Map<String, String> reasonCodeMap;

    /** This field holds the value of recallBatchListReportTO. */
    private RecallBatchListReportTO recallBatchListReportTO;

    /**
     * This column key must match the name notifyAction reads back from the selected row.
     */
    private static final String TRANSACTION_ID = "TransactionId";

    /**
     * This value is compared with the sort order name taken from the table's RowSorter.
     */
    private static final String SORT_ORDER = "ASCENDING";
    
    /** The Batch details. */
    protected RecallBatchTo recallBatchTo;

    /**
     * This method Gets the recall transaction.
     *
     * @return the recallTransactionTo.
     */
    public RecallTransactionTO getRecallTransactionTo() {
        return recallTransactionTo;
    }

    /**
     * This method Sets the recallTransactionTo.
     *
     * @param recallTransactionTo the recallTransactionTo to set.
     */
    public void setRecallTransactionTo(final RecallTransactionTO recallTransactionTo) {
        this.recallTransactionTo = recallTransactionTo;
    }
  

    /**
     * This method Gets the recall data for Batch details screen.
     *
     * @return the recallDataForSelectedEntry.
     */
    public RecallBatchTo getRecallDataForSelectedEntry() {
        return recallDataForSelectedEntry;
    }

    /**
     * This method Sets the recallDataForSelectedEntry.
     *
     * @param recallDataForSelectedEntry the recallDataForSelectedEntry to set.
     */
    public void setRecallDataForSelectedEntry(final RecallBatchTo recallDataForSelectedEntry) {
        this.recallDataForSelectedEntry = recallDataForSelectedEntry;
    }

    /**This field holds the audit records.*/
    protected RecallSearchListTO auditRecord = new RecallSearchListTO();

    /**
     * Both date formatters overwrite this shared static on every call with their last result.
     */
    static String convertedDate;

    
    /**
     * Gets the Transaction data for selected entry.
     *
     * @return the transactionDataForSelectedEntry.
     */
    public RecallTransactionTO getTransactionDataForSelectedEntry() {
        return transactionDataForSelectedEntry;
    }

    /**
     * Sets the transactionDataForSelectedEntry.
     *
     * @param transactionDataForSelectedEntry the transactionDataForSelectedEntry to set.
     */
    public void setTransactionDataForSelectedEntry(final RecallTransactionTO transactionDataForSelectedEntry) {
        this.transactionDataForSelectedEntry = transactionDataForSelectedEntry;
    }


    /**
     * Gets the selected transaction Id.
     *
     * @return the selectedTransactionId.
     */
    public Long getSelectedTransactionId() {
        return selectedTransactionId;
    }

    /**
     * Sets the selected transaction Id.
     *
     * @param selectedTransactionId the selectedTransactionId to set.
     */
    public void setSelectedTransactionId(final Long selectedTransactionId) {
        this.selectedTransactionId = selectedTransactionId;
    }

    /**
     * Constructor - initializes the UI.
     */
    public RecallsBatchDetailsView() {
        initialize();
    }

    /**
     * Initialize the Main UI.
     */
    private void initialize() {
        setLayout(new GridBagLayout());
        GridBagConstraints gbcmainPanel = new GridBagConstraints();
        // Both weights are 1, so the main panel takes all spare space when the screen is resized.
        gbcmainPanel.weighty = 1;
        gbcmainPanel.weightx = 1;
        gbcmainPanel.anchor = GridBagConstraints.NORTHWEST;
        gbcmainPanel.fill = GridBagConstraints.BOTH;
        gbcmainPanel.gridx = 0;
        gbcmainPanel.gridy = 0;
        this.add(getMainPanel(), gbcmainPanel);
    }

    /**
     * Gets the main panel.
     *
     * @return the main panel
     */
    private SBPanel getMainPanel() {
        if (mainPanel == null) {
            mainPanel = new SBPanel();
            mainPanel.setLayout(new GridBagLayout());
            GridBagConstraints gbcbatchDetailsPnl = new GridBagConstraints();
            gbcbatchDetailsPnl.weightx = 1.0;
            gbcbatchDetailsPnl.weighty = 1.0;
            gbcbatchDetailsPnl.anchor = GridBagConstraints.WEST;
            gbcbatchDetailsPnl.insets = new Insets(10, 5, 5, 5);
            gbcbatchDetailsPnl.gridx = 0;
            gbcbatchDetailsPnl.gridy = 0;
            mainPanel.add(getBatchDetailsPnl(), gbcbatchDetailsPnl);
            GridBagConstraints gbctabbedPane = new GridBagConstraints();
            gbctabbedPane.weighty = 1.0;
            gbctabbedPane.weightx = 1.0;
            gbctabbedPane.fill = GridBagConstraints.BOTH;
            gbctabbedPane.anchor = GridBagConstraints.SOUTH;
            gbctabbedPane.gridx = 0;
            // Rows 1 and 2 hold no components, and GridBagLayout gives empty rows zero height, so
            // the tabbed pane sits directly under the batch details panel.
            gbctabbedPane.gridy = 3;
            gbctabbedPane.gridwidth = 2;
            gbctabbedPane.gridheight = 1;
            mainPanel.add(getTabbedPane(), gbctabbedPane);
            mainPanel.add(getButtonPanel(), new GridBagConstraints(0, 4, 1, 1, 0, 0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        }
        return mainPanel;
    }

    /**
     * Gets the batch Details panel.
     *
     * @return the batch Details panel
     */
    private SBPanel getBatchDetailsPnl() {
        if (batchDetailsPnl == null) {
            batchDetailsPnl = new SBPanel();
            batchDetailsPnl.setBorder(new SBI18NTitledBorder("PAY_INIrecallBatchDetails"));
            GridBagConstraints gbcbatchIDLbl = new GridBagConstraints();
            gbcbatchIDLbl.anchor = GridBagConstraints.WEST;
            gbcbatchIDLbl.weightx = 0;
            gbcbatchIDLbl.weightx = 0;
            gbcbatchIDLbl.gridy = 0;
            gbcbatchIDLbl.gridx = 0;
            batchDetailsPnl.add(getBatchIDLbl(), gbcbatchIDLbl);
            GridBagConstraints gbcstatusLbl = new GridBagConstraints();
            gbcstatusLbl.weighty = 1;
            gbcstatusLbl.weightx = 1;
            gbcstatusLbl.insets = new Insets(0, 0, 0, 5);
            gbcstatusLbl.anchor = GridBagConstraints.NORTHWEST;
            gbcstatusLbl.fill = GridBagConstraints.BOTH;
            gbcstatusLbl.gridy = 0;
            gbcstatusLbl.gridx = 4;
            batchDetailsPnl.add(getStatusLbl(), gbcstatusLbl);
        }
        return batchDetailsPnl;
    }

    /**
     * Gets the batch ID label.
     *
     * @return the batch ID label
     */
    private StateAwareField getBatchIDLbl() {
        if (batchIDLbl == null) {
            batchIDLbl = new StateAwareField("batchID", getBatchIDField(), false, FillBehavior.BOTH, "INIrecallBatchId");
            GridBagLayout gridBagLayout = (GridBagLayout) batchIDLbl.getLayout();
            // The row height array sets the value row to at least 31 pixels, and the column is at
            // least 240 pixels wide.
            gridBagLayout.rowHeights = new int[] {0, 31 };
            gridBagLayout.columnWidths = new int[] {240 };
        }
        return batchIDLbl;
    }

    /**
     * Gets the status label.
     *
     * @return the status label
     */
    private StateAwareField getStatusLbl() {
        if (statusLbl == null) {
            statusLbl = new StateAwareField("statusLbl", getStatusField(), false, FillBehavior.BOTH, "INIstatus");
            final GridBagLayout gridBagLayout = (GridBagLayout) statusLbl.getLayout();
            // The status value row is at least 26 pixels high. No column width is set, so its
            // width follows the content.
            gridBagLayout.rowHeights = new int[] {0, 26 };
        }
        return statusLbl;
    }

    /**
     * Gets the batch ID field.
     *
     * @return the batch ID field
     */
    private SBLabel getBatchIDField() {
        if (batchIDField == null) {
            batchIDField = new SBLabel();
        }
        return batchIDField;
    }

    /**
     * Gets the status field.
     *
     * @return the status field
     */
    private SBLabel getStatusField() {
        if (statusField == null) {
            statusField = new SBLabel();
        }
        return statusField;
    }

    private SBLabel getInstructionIDField() {
        if (instructionIDField == null) {
            instructionIDField = new SBLabel();
        }
        return instructionIDField;
    }

    private SBLabel getServiceLevelField() {
        if (serviceLevelField == null) {
            serviceLevelField = new SBLabel();
        }
        return serviceLevelField;
    }

    private SBLabel getAccountNoField() {
        if (accountNoField == null) {
            accountNoField = new SBLabel();
        }
        return accountNoField;
    }

    private SBLabel getCreditAmountField() {
        if (creditAmountField == null) {
            creditAmountField = new SBLabel();
        }
        return creditAmountField;
    }

    private SBLabel getCurrencyField() {
        if (currencyField == null) {
            currencyField = new SBLabel();
        }
        return currencyField;
    }

    /**
     * Gets the filler1 field.
     *
     * @return the filler1 field.
     */
    protected StateAwareField getFiller1() {
        if (filler1 == null) {

            // Every constructor argument is null, so this field carries no label or value and only
            // takes up grid space.
            filler1 = new StateAwareField(null, null, false, null, // NOSONAR
                    null);
        }
        return filler1;
    }

    /**
     * Gets the tabbed Pane instance .
     *
     * @return the tabbed Pane Instance.
     */
    private RecallsTransactionalTabbedPane getTabbedPane() {

        if (tabbedPane == null) {
            tabbedPane = new RecallsTransactionalTabbedPane();
        }
        return tabbedPane;
    }

    /**
     * Initialize the components of screen.
     */
    @Override
    public void initializeAndLayoutComponents() {
    }

    /** To fetch the data from the service layer Transaction and Audit trail/
     * {@inheritDoc}
     *
     * @return recallTransactionListTO.
     */
    @Override
    public Object fetchInitializationData() {
            // recallDataForSelectedEntry must be set before this runs. Both fetches use the same
            // instruction, batch and customer keys.
            auditRecord = fetchAuditRecords(recallDataForSelectedEntry.getInstructionKey(), recallDataForSelectedEntry.getRecallBatchKey(),
                recallDataForSelectedEntry.getCustomerKey());
            recallTransactionListTO = fetchRecallTransactions(recallDataForSelectedEntry.getInstructionKey(), recallDataForSelectedEntry.getRecallBatchKey(),
                    recallDataForSelectedEntry.getCustomerKey());
            final List<RecallAuditTrail> auditDetailsTO = auditRecord.getRecallAuditTrial();
            // The fetched audit entries are copied into recallSearchListTO, because the PrintAudit
            // and ExportAudit actions read them from there.
            recallSearchListTO.setRecallAuditTrial(auditDetailsTO);
        return recallTransactionListTO;
    }

    /**
     * This method is abstract class for fetch audit details.
     *
     * @param instructionKey
     * @param recallBatchKey
     * @param customerKey the customer Key.
     * @return RecallSearchListTO.
     */
    protected abstract RecallSearchListTO fetchAuditRecords(long instructionKey, long recallBatchKey, long customerKey);
    
    /**
     * This method is abstract class for fetch recall transactions.
     *
     * @param instructionKey
     * @param recallBatchKey
     * @param customerKey the customer Key.
     * @return RecallTransactionListTO
     */
    protected abstract RecallTransactionListTO fetchRecallTransactions(long instructionKey, long recallBatchKey, long customerKey);

    /**
     * To set the fetched data to screen.
     *
     * @param dataFromFetch To set transaction details.
     *
     */
    @Override
    public void setInitializationDataOnScreen(final Object dataFromFetch) {
        // The argument is not used; the data comes from the field set by fetchInitializationData.
        // An empty or missing list leaves recallTransactionTOs at its previous value, so the table
        // is not cleared in that case.
        if (null != recallTransactionListTO && null != recallTransactionListTO.getList() && !recallTransactionListTO.getList().isEmpty()) {
            recallTransactionTOs = recallTransactionListTO.getList();
        }
        // The header, the audit table and the transaction table are filled from the fields set by
        // the fetch, so this must run after fetchInitializationData.
        setRecallBatchDetails();
        setAuditTrialTable(auditRecord);
        setTransactionTable();
    }

    /**
     * To trigger the actions.
     * 
     * {@inheritDoc}
     * @param actionKey to find the action
     */
    @Override
    public void notifyAction(String actionKey) {
        if ("doubleClick".equals(actionKey)) {
            SBAbstractTable3 table = tabbedPane.getTransactionTable().getSBTable3();
            Data data = table.getTableDataForAction();
            // The row key is read from the "TransactionId" column that setTransactionTable fills.
            // A blank value there makes Long.valueOf throw NumberFormatException.
            Long transactionID = Long.valueOf(table.getValue(data, "TransactionId"));
            setSelectedTransactionId(transactionID);
            for (RecallTransactionTO itr : recallTransactionListTO.getRecallTransactionTOs()) {
                if (itr.getTransactionId().equals(transactionID)) {
                    // If no entry matches, recallTransactionTo keeps whatever it held before, and
                    // the customer fields below are written onto that object.
                    setRecallTransactionTo(itr);
                    break;
                }
                }
            // Customer details come from recallBatchListReportTO, which must be set through its
            // setter before this action runs.
            recallTransactionTo.setCustomerName(recallBatchListReportTO.getCustomerName());
            recallTransactionTo.setCustomerId(recallBatchListReportTO.getCustomerId());
            recallTransactionTo.setCustomerStatus(recallBatchListReportTO.getCustomerStatus());
            recallTransactionTo.setBic(recallTransactionListTO.getBic());
        }
        if ("viewDebtorDetails".equals(actionKey)) {
            SBAbstractTable3 table = tabbedPane.getTransactionTable().getSBTable3();
            Data data = table.getTableDataForAction();
            Long transactionID = Long.valueOf(table.getValue(data, "TransactionId"));
            setSelectedTransactionId(transactionID);
            for (RecallTransactionTO itr : recallTransactionListTO.getRecallTransactionTOs()) {
                if (itr.getTransactionId().equals(transactionID)) {
                    setRecallTransactionTo(itr);
                    break;
                }
                }
        }
        // printSingleRecall//
        if ("PrintRecall".equals(actionKey)) {
            SBAbstractTable3 table = tabbedPane.getTransactionTable().getSBTable3();
            Data data = table.getTableDataForAction();
            Long transactionID = Long.valueOf(table.getValue(data, "TransactionId"));
            setSelectedTransactionId(transactionID);
            for (RecallTransactionTO itr : recallTransactionListTO.getRecallTransactionTOs()) {
                if (itr.getTransactionId().equals(transactionID)) {
                    itr.setCustomerName(recallBatchListReportTO.getCustomerName());
                    itr.setCustomerId(recallBatchListReportTO.getCustomerId());
                    itr.setCustomerStatus(recallBatchListReportTO.getCustomerStatus());
                    // An unmapped code falls back to the raw code here. The table column shows
                    // null for the same case.
                    itr.setReasonCode(getRecallReasonCodeMap().get(itr.getReasonCode()) == null ? itr.getReasonCode() : getRecallReasonCodeMap().get(itr.getReasonCode()));
                    itr.setBic(recallTransactionListTO.getBic());
                    itr.setStatus(RecallsSearchListView.getStatusTypeMap().get(itr.getStatus()) == null ? itr.getStatus() : RecallsSearchListView.getStatusTypeMap().get(itr.getStatus()));
                    setRecallTransactionTo(itr);
                }
            }
        }

        /** On Click of Print or Export in Recall Details Screen */
        if ("Print".equals(actionKey) || "Export".equals(actionKey)) {
            printRecall();
        }
        /** On Click of Print or Export or Audit Details Screen */
        if (("PrintAudit").equals(actionKey) || ("ExportAudit").equals(actionKey)) {
            // Only the last audit entry stays in recallAuditTrail. With an empty list, the
            // previous value is kept.
            for (RecallAuditTrail auditDetailsTO : recallSearchListTO.getRecallAuditTrial()) {
                setRecallAuditTrail(auditDetailsTO);
            }
            recallSearchListTO.setBatchId(recallDataForSelectedEntry.getRecallBatchKey());
            // The batch status is stored as its display label, not as the raw status.
            recallSearchListTO.setStatus(RecallsSearchListView.getStatusTypeMap().get(recallDataForSelectedEntry.getStatus()));
            recallSearchListTO.setCustomerName(recallBatchListReportTO.getCustomerName());
            recallSearchListTO.setCustomerId(recallBatchListReportTO.getCustomerId());
            recallSearchListTO.setCustomerStatus(recallBatchListReportTO.getCustomerStatus());
            recallSearchListTO.setBic(recallTransactionListTO.getBic());
        }
    }

    
    /**
     * Used to set recall Batch information to the header.
     * 
     */

    public void setRecallBatchDetails() {
        getBatchIDField().setText(Long.toString(recallDataForSelectedEntry.getRecallBatchKey()));
        // A status with no entry in the status map leaves the label text null.
        getStatusField().setText(RecallsSearchListView.getStatusTypeMap().get(recallDataForSelectedEntry.getStatus()));
    }

    /**
     * Used to set instruction details to the header.
     * 
     */
    public void setInstructionDetails() {
        // Only the first batch in the list supplies the instruction ID and service level.
        if (null != recallSearchListTO && null != recallSearchListTO.getRecallBatchTOs() && !recallSearchListTO.getRecallBatchTOs().isEmpty()) {
            getInstructionIDField().setText(Long.toString(recallSearchListTO.getRecallBatchTOs().get(0).getInstructionKey()));
            getServiceLevelField().setText(recallSearchListTO.getRecallBatchTOs().get(0).getServiceLevel());
        }
    }

    /**
     * Used to set instruction details on the collect to panel.
     * 
     */
    public void setCollectToPnl() {
        if (null != recallSearchListTO.getTransactionIdList()) {
            for (TransactionTO transactionTO : recallSearchListTO.getTransactionIdList()) {
                // Only the transaction whose key is exactly 1 fills the collect-to fields. If
                // several have that key, the last one wins.
                if (transactionTO.getTransactionKey().longValue() == 1) {
                    getAccountNoField().setText(transactionTO.getAccountNumber());
                    // The amount and its currency are shown together. For example, an amount of
                    // 100.00 in USD reads "100.00(USD)".
                    getCreditAmountField().setText(transactionTO.getAmount().toString() + '(' + transactionTO.getCurrency() + ')');
                    getCurrencyField().setText(transactionTO.getCurrency());
                }
            }
        }
    }

    /**
     * Used to set Batch records to the Transaction table viewer datamodel.
     * 
     */
    public void setTransactionTable() {
        final List<Data> accountData = new ArrayList<Data>();
        if (null != recallTransactionTOs && !(recallTransactionTOs.isEmpty())) {
            for (RecallTransactionTO transactionTO : recallTransactionTOs) {
                final Data data = new DataImpl();
                data.addValue(TRANSACTION_ID, RecallsBatchDetailsView.getStringValue(transactionTO.getTransactionId()));
                data.addValue("InstructionId", RecallsBatchDetailsView.getStringValue(transactionTO.getInstructionKey()));
                // An unknown reason code maps to null, so the cell stays empty.
                data.addValue("RecallReason", getRecallReasonCodeMap().get(transactionTO.getReasonCode()));
                data.addValue("RecallDate", RecallsBatchDetailsView.getStringValue(dateFormatter(transactionTO.getRecallDate())));
                data.addValue("DebtorName", RecallsBatchDetailsView.getStringValue(transactionTO.getDebtorName()));
                data.addValue("SubmissionMechanism", RecallsBatchDetailsView.getStringValue(transactionTO.getSubmissionMechanism()));
                // The amount is shown with two decimals, for example 7 becomes 7.00. An amount
                // with more non-zero decimals throws ArithmeticException here.
                data.addValue("TransferAmount", RecallsBatchDetailsView.getStringValue(transactionTO.getTransactionAmount().setScale(2)));
                data.addValue("TrackingDays", RecallsBatchDetailsView.getStringValue(transactionTO.getTrackingDays()));
                data.addValue("ClassOfEntry", RecallsBatchDetailsView.getStringValue(transactionTO.getClassOfEntry()));
                data.addValue("Status", RecallsSearchListView.getStatusTypeMap().get(transactionTO.getStatus()));
                // Every row gets the same translated print label as its action cell.
                data.addValue("ActionPrint", Internationalizer.getInstance().retrieveValue("INIrecallPrint"));
                data.addValue("ResponseDate", dateFormatter(transactionTO.getResponseDate()));
                data.addValue("EndToEndId", RecallsBatchDetailsView.getStringValue(transactionTO.getEndToEndId()));
                accountData.add(data);
            }
        }
        // setData replaces all rows; an empty list clears the table.
        tabbedPane.getTransactionTable().getSBAbstractTable3().getTableModel().setData(accountData);
    }

    /**
     * Gets the string value of input.
     *
     * @param input the object value
     * @return the string value
     */
    public static String getStringValue(final Object input) {
        // Null becomes an empty string, so table cells never hold the text "null".
        return (null != input) ? String.valueOf(input) : "";
    }

    /**
     * This method is used to format the given date.
     *
     * @param date the date
     * @return formatted date.
     */
    public static String dateFormatter(final Date date) {
      if (date != null) {
        // A new formatter is built on each call, because SimpleDateFormat keeps mutable state and
        // is not thread-safe.
        final SimpleDateFormat d2sFormatter = new SimpleDateFormat("dd/MM/yyyy");
        // Dates are shown in the logged-in user's time zone, so the same instant can fall on a
        // different calendar day for different users.
        d2sFormatter.setTimeZone(TimeZone.getTimeZone(UserSingleton.getTimezone()));
        convertedDate = d2sFormatter.format(date);
        return convertedDate;
      } else {
        return "";
      }
    }

    /**
     * This method is used to format the given date with its time.
     *
     * @param date the date
     * @return formatted date and time.
     */
    public static String dateFormatter2(final Date date) {
      if (date != null) {
    final SimpleDateFormat d2sFormatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    d2sFormatter.setTimeZone(TimeZone.getTimeZone(UserSingleton.getTimezone()));
    convertedDate = d2sFormatter.format(date);

      return convertedDate;
      } else {
        return "";
      }
    }
    /** Gets the recallSearchListTO.*/
    public RecallSearchListTO getRecallSearchListTO() {
        return recallSearchListTO;
    }

    /** Sets the recallSearchListTO.*/
    public void setRecallSearchListTO(RecallSearchListTO recallSearchListTO) {
        this.recallSearchListTO = recallSearchListTO;
    }

    /**
     * Used to set Batch records to the Audit Trial viewer data model.
     *
     */
    public void setAuditTrialTable(RecallSearchListTO recallSearchListTO) {
        final List<Data> accountData = new ArrayList<Data>();
        // The parameter hides the field of the same name. Its audit list must be non-null, because
        // an empty list only clears the table.
        for (RecallAuditTrail recallAuditTrailData : recallSearchListTO.getRecallAuditTrial()) {
            final Data data = new DataImpl();
            data.addValue("DateTime", dateFormatter2(recallAuditTrailData.getDateAndTime()));
            data.addValue("UserName", recallAuditTrailData.getUserName());
            data.addValue("Event", recallAuditTrailData.getEvent());
            data.addValue("Description", recallAuditTrailData.getDescription());
            accountData.add(data);
        }
        getTabbedPane().getAuditTrialTable().getSBTable3().setData(accountData);
    }
    /**
     * Gets the Repair button.
     *
     */
    public SBNavButton getRepairBtn() {
        if (repairBtn == null) {
            repairBtn = new SBNavButton("Repair", "INIrepair");
        }
        return repairBtn;
    }
    /**
     * Gets the button panel.
     *
     */
    public SBPanel getButtonPanel() {
       if (null == buttonPanel) {
          buttonPanel = new SBPanel();
          final FluentGridBagHelper buttonPanelHelper = new FluentGridBagHelper(buttonPanel);
          buttonPanelHelper.x(0).y(0).anchorNW().fillNone().weightX(1).weightY(1).add(getRepairBtn());
      }
      return buttonPanel;
    }

    /**
     * This method get recallReportsTO.
     * @return recallReportsTO
     */
    public RecallReportsTO getRecallReportsTO() {
        return recallReportsTO;
    }

    /**
     * This method set reportsTO.
     * @param recallReportsTO the recallReportsTO to set
     */
    public void setRecallReportsTO(RecallReportsTO recallReportsTO) {
        this.recallReportsTO = recallReportsTO;
    }

    /**
     * This method Gets the recallTransactionListTO.
     * @return recallTransactionListTO
     */
    public RecallTransactionListTO getRecallTransactionListTO() {
        return recallTransactionListTO;
    }

    /**
     * This method Sets the recallTransactionListTO.
     * @param recallTransactionListTO the recallTransactionListTO to set
     */
    public void setRecallTransactionListTO(RecallTransactionListTO recallTransactionListTO) {
        this.recallTransactionListTO = recallTransactionListTO;
    }
    
    /**
     * Sets the Selected Batch key.
     *
     * @param selectedBatchId the Selected Batch key.
     */
    public void setSelectedBatchId(Long selectedBatchId) {
        this.selectedBatchId = selectedBatchId;
    }
    /**
     * Initializing the Reason Code map.
     *
     * @return reasonCodeMap.
     */
    public static Map<String, String> getRecallReasonCodeMap() {
        // The map is built once per JVM. The labels are resolved on the first call and are not
        // looked up again afterwards.
        if (null == reasonCodeMap) {
            // LinkedHashMap keeps the codes in the order they are added below.
            reasonCodeMap = new LinkedHashMap<String, String>();
            reasonCodeMap.put("AGNT", Internationalizer.getInstance().retrieveValue("PAY_INIagnt"));
            reasonCodeMap.put("CURR", Internationalizer.getInstance().retrieveValue("PAY_INIcurr"));
            reasonCodeMap.put("CUST", Internationalizer.getInstance().retrieveValue("PAY_INIcust"));
            reasonCodeMap.put("CUTA", Internationalizer.getInstance().retrieveValue("PAY_INIcuta"));
            reasonCodeMap.put("DUPL", Internationalizer.getInstance().retrieveValue("PAY_INIdupl"));
            reasonCodeMap.put("FRAD", Internationalizer.getInstance().retrieveValue("PAY_INIfrad"));
            reasonCodeMap.put("FRTR", Internationalizer.getInstance().retrieveValue("PAY_INIfrtr"));
            reasonCodeMap.put("RMTT", Internationalizer.getInstance().retrieveValue("PAY_INIrmtt"));
            reasonCodeMap.put("TECH", Internationalizer.getInstance().retrieveValue("PAY_INItech"));
            reasonCodeMap.put("UPAY", Internationalizer.getInstance().retrieveValue("PAY_INIupay"));
        }
        return reasonCodeMap;
    }

    
    /**
     * This method is used to print recalls details.
     */
    private void printRecall() {
        BigDecimal totalAmount = BigDecimal.ZERO;
        SBAbstractTable3 table = tabbedPane.getTransactionTable().getSBTable3();
        List<? extends RowSorter.SortKey> sortList = table.getRowSorter().getSortKeys();
        // The printed order follows the table's first sort key. A table not sorted yet has no key
        // and prints in ascending order.
        RowSorter.SortKey sortkey = sortList.isEmpty() ? null : sortList.get(0);
        // SortOrder.toString() gives the enum name: "ASCENDING", "DESCENDING" or "UNSORTED". Only
        // "ASCENDING" sorts upward. "UNSORTED" falls into the descending branch of the comparator.
        String sortOrder = sortkey == null ? SORT_ORDER : sortkey.getSortOrder().toString();
        // This sorts the list held by recallTransactionListTO in place, so later actions see the
        // same order.
        sortRecallUsingTransactionId(recallTransactionListTO.getRecallTransactionTOs(), sortOrder);
        for (RecallTransactionTO itr : recallTransactionListTO.getRecallTransactionTOs()) {
            // setScale(2) with no rounding mode pads short values, for example 12.5 becomes 12.50.
            // It throws ArithmeticException if an amount has non-zero digits past the second
            // decimal place.
            itr.setTransactionAmount(itr.getTransactionAmount().setScale(2));
            itr.setCustomerName(recallBatchListReportTO.getCustomerName());
            itr.setCustomerId(recallBatchListReportTO.getCustomerId());
            itr.setCustomerStatus(recallBatchListReportTO.getCustomerStatus());
            itr.setAwaitFeedbackTransactions(recallDataForSelectedEntry.getAwaitFeedbackTransactions());
            itr.setSuccessfulTransactions(recallDataForSelectedEntry.getSuccessfulTransactions());
            itr.setRecalledTransactions(recallDataForSelectedEntry.getRecalledTransactions());
            itr.setFailedTransactions(recallDataForSelectedEntry.getFailedTransactions());
            // The raw reason code is replaced by its translated label, or kept as is when the map
            // has no entry for it. After this runs, the object holds display text rather than the
            // code.
            itr.setReasonCode(getRecallReasonCodeMap().get(itr.getReasonCode()) == null ? itr.getReasonCode() : getRecallReasonCodeMap().get(itr.getReasonCode()));
            // The status is replaced in the same way. A second run finds no entry for the label
            // and leaves it unchanged.
            itr.setStatus(RecallsSearchListView.getStatusTypeMap().get(itr.getStatus()) == null ? itr.getStatus() : RecallsSearchListView.getStatusTypeMap().get(itr.getStatus()));
            // The running total is kept at scale 2. For example, 10.00 + 2.50 gives 12.50.
            totalAmount = totalAmount.add(itr.getTransactionAmount().setScale(2));
            // When the loop ends, recallTransactionTo is the last entry in the sorted list.
            setRecallTransactionTo(itr);
        }
        // The batch status is written as its display label from the status map. It is null when
        // the batch status has no entry.
        recallTransactionListTO.setTotalAmount(totalAmount.setScale(2));
        // set the batch actual status.
        recallTransactionListTO.setBatchStatus(RecallsSearchListView.getStatusTypeMap().get(recallDataForSelectedEntry.getStatus()));
    }

    /**
     * Customize the sorting for transaction Id.
     */
    public void sortRecallUsingTransactionId(List<RecallTransactionTO> recallTransactionTOs, String sortOrder) {
        // The comparator is a raw type, so each element is cast. Descending order is made by
        // swapping the two operands, not by negating the result.
        Collections.sort(recallTransactionTOs, new Comparator() {
            @Override
            public int compare(final Object object1, final Object object2) {
                final RecallTransactionTO transDetails1 = (RecallTransactionTO) object1;
                final RecallTransactionTO transDetails2 = (RecallTransactionTO) object2;
                // The match is case-insensitive against the enum name that printRecall passes in.
                if (SORT_ORDER.equalsIgnoreCase(sortOrder)) {
                    return transDetails1.getTransactionId().compareTo(transDetails2.getTransactionId());
                } else {
                    return transDetails2.getTransactionId().compareTo(transDetails1.getTransactionId());
                }
            }
        });
    }

    /**
     * This method return recallAuditTrail.
     *
     * @return recallAuditTrail
     */
    public RecallAuditTrail getRecallAuditTrail() {
        return recallAuditTrail;
    }

    /**
     * This method set the recallAuditTrail.
     *
     * @param recallAuditTrail.
     */
    public void setRecallAuditTrail(RecallAuditTrail recallAuditTrail) {
        this.recallAuditTrail = recallAuditTrail;
    }

   /**
    * This method return recallBatchListReportTO.
    *
    * @return recallBatchListReportTO
    */
    public RecallBatchListReportTO getRecallBatchListReportTO() {
        return recallBatchListReportTO;
    }

   /**
    * This method set the recallBatchListReportTO.
    *
    * @param recallBatchListReportTO.
    */
    public void setRecallBatchListReportTO(RecallBatchListReportTO recallBatchListReportTO) {
        this.recallBatchListReportTO = recallBatchListReportTO;
    }

    /**
     * This method return recallDataForSelectedEntry.
     * 
     * @return recallDataForSelectedEntry
     */
    public RecallBatchTo getExportRecallBatchTo() {
        // This returns the same object as getRecallDataForSelectedEntry.
        return recallDataForSelectedEntry;
    }
}
