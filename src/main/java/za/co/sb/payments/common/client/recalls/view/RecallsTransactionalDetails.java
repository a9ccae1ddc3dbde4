/*
 * Shows the read-only details of one payment recall as a screen panel. It has a recall section
 * with identifiers and dates, a transaction section, a nominated-account section and a bottom bar
 * with print, export and back buttons. Each caption and value component is built lazily by its own
 * getter and cached in a field, so the layout pass and the data-filling pass work on the same
 * instances. A RecallTransactionTO must be handed in through setRecallTransactionTo before
 * setInitializationDataOnScreen runs. That method first fills the labels with raw values, then
 * overwrites the identifiers and dates with formatted text.
 */
package za.co.sb.payments.common.client.recalls.view;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.apache.commons.lang.StringUtils;

import za.co.sb.core.client.authentication.UserSingleton;
import za.co.sb.core.client.components.border.SBI18NTitledBorder;
import za.co.sb.core.client.components.button.SBNavButton;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.field.FillBehavior;
import za.co.sb.core.client.components.field.StateAwareField;
import za.co.sb.core.client.components.label.SBLabel;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.components.navigation.ScreenComponent;
import za.co.sb.payments.common.to.instruction.TransactionTO;
import za.co.sb.payments.to.recall.RecallTO;
import za.co.sb.payments.to.recall.RecallTransactionTO;

/**
 * Data is pushed in through setters rather than fetched, so the screen lifecycle methods below
 * only lay out and fill components.
 */
public class RecallsTransactionalDetails extends SBPanel implements ScreenComponent{

	private static final long serialVersionUID = 1L;
	private SBPanel transactionDetailsPnl;
	private SBPanel  nomAcctDetailsPnl;
	private SBPanel  batchDetailsPnl;
	private StateAwareField transactionIdLbl;
	private StateAwareField instructionIdLbl;
	private StateAwareField batchIdLbl;
	private StateAwareField valueDateLbl;
	private StateAwareField recallDateLbl;
	private SBLabel instructionIdField;
	private SBLabel batchIdField;
	private SBLabel valueDateField;
	private SBLabel recallDateField;
	private SBLabel mandRefField;
	private SBLabel transactionIdField;
	private StateAwareField transactionAmountLbl;
	private StateAwareField transferCurrencyLbl;
	private StateAwareField debitReferenceLbl;
	private StateAwareField recallReasonLbl;
	private StateAwareField classOfEntry;
	private StateAwareField accountNumberLbl;
	private StateAwareField sortCodeLbl;
	private StateAwareField recallsStatusLbl;
	private StateAwareField  trackingCodeLbl;
	private StateAwareField mandRefLbl;
	private SBLabel sortCodeField;
	private SBLabel accountNumField;
	private SBLabel debitReferenceField;
	private SBLabel recallReasonField;
	private SBLabel classOfEntryField;
	private SBLabel transferCurrencyField;
	private SBLabel transactionAmountField;
	private SBLabel recallsStatusField;
	private SBLabel trackingCodeField;
	private StateAwareField nomAccountNoLbl;
	private StateAwareField nomSortCodeLbl;
	private SBLabel nomAccountNoField;
	private SBLabel nomSortCodeField;
	/**
	 * filler3 and filler4 are StateAwareFields built with all-null arguments; they hold no caption
	 * or value and only take up grid cells.
	 */
	private StateAwareField filler3;
	private StateAwareField filler4;
	private SBPanel bottomBtnPnl;
	private SBNavButton backToListBtn;
    private SBNavButton printBtn;
    private SBNavButton exportBtn;
    /**
     * The transaction the recall refers to. It is attached to the recall object each time
     * getRecallDataForSelectedEntry is read, and it is the source for setNomiatedAccountDetails.
     */
    private TransactionTO transactionIdDetails;
	/**
	 * Starts as an empty RecallTO, so the getter can attach a transaction even if
	 * setRecallDataForSelectedEntry was never called.
	 */
	private RecallTO recallDataForSelectedEntry = new RecallTO();
	/**
	 * Static, so every instance of this panel shares it; dateFormatter writes each formatted date
	 * here, but callers use the method's return value.
	 */
	static String convertedDate;
	private SBLabel responseDateField;
	private StateAwareField responseDateLbl;
	/**
	 * Source of every value shown by setTransactionDetails and setRecallTransactionData; it stays
	 * null until setRecallTransactionTo is called.
	 */
	private RecallTransactionTO recallTransactionTo;
	
	public RecallTransactionTO getRecallTransactionTo() {
		return recallTransactionTo;
	}

	/**
	 * Must be called before setInitializationDataOnScreen, because both data-filling methods read
	 * this field.
	 */
	public void setRecallTransactionTo(RecallTransactionTO recallTransactionTo) {
		this.recallTransactionTo = recallTransactionTo;
	}

	public TransactionTO getTransactionIdDetails() {
		return transactionIdDetails;
	}

	public void setTransactionIdDetails(TransactionTO transactionIdDetails) {
		this.transactionIdDetails = transactionIdDetails;
	}
	
	/**
	 * Returns the stored recall after attaching the current transactionIdDetails, which may be
	 * null. Because this happens on every read, a transaction set after the recall still ends up
	 * on the returned object.
	 */
	public RecallTO getRecallDataForSelectedEntry() {
		recallDataForSelectedEntry.setTransaction(transactionIdDetails);
		return recallDataForSelectedEntry;
	}

	/**
	 * Stamps the current customer's id, name and status from the flow controller's customer
	 * context onto the incoming object before keeping it. The caller's own object is modified, and
	 * a null argument throws at the first stamp.
	 */
	public void setRecallDataForSelectedEntry(RecallTO recallDataForSelectedEntry) {
		recallDataForSelectedEntry.setCustomerId(FlowFactory.getInstance().getFlowController().getCustomerContext().getCustomerId());
		recallDataForSelectedEntry.setCustomerName(FlowFactory.getInstance().getFlowController().getCustomerContext().getName());
		recallDataForSelectedEntry.setCustomerStatus(FlowFactory.getInstance().getFlowController().getCustomerContext().getStatusCode());
		this.recallDataForSelectedEntry = recallDataForSelectedEntry;
	}

	private void initialize(){
		
		FluentGridBagHelper helper= new FluentGridBagHelper(this);
   		
   		// Stacks the sections vertically: recall details, transaction details, nominated account,
   		// a spacer row, then the button bar. Row weights of 0.1, 0.5, 0.1, 0.5 and 0.1 send most
   		// extra height to the transaction section and the spacer row.
   		helper.fillBoth().anchorNW().weightX(1.0f).weightY(0.1f).insetTop(20).insetBottom(20)
        		.add(getBatchDetailsPnl())
        		.weightY(.5f).newRow()
   		      .add(getTransactionDetailsPnl())
        		.newRow().weightY(0.1f)
      		  .add(getNomAcctDetailsPnl())
        		.newRow().weightY(.5f)
        		.add(getFiller3())
        		.newRow().weightY(0.1f)
   		      .add(getBottomBtnPnl())
   		    ;
	}
	
    @Override
    public void initializeAndLayoutComponents() {
        // This class adds its children only here, so an instance shows nothing until this runs.
        initialize();
    }

    @Override
    public Object fetchInitializationData() {
        // Nothing is fetched; the data comes through the setters, which is why
        // setInitializationDataOnScreen ignores its argument.
        return null;
    }

    @Override
    public void setInitializationDataOnScreen(Object dataFromFetch) {
		// The order matters. setTransactionDetails fills every label with raw values, and skips
		// everything when no recall transaction is set. setRecallTransactionData then overwrites
		// the transaction id, instruction id, batch id, value date and recall date with formatted
		// text. That second call reads recallTransactionTo without a null check, so it throws when
		// none is set.
		setTransactionDetails();
		setRecallTransactionData();
    }

    /**
     * The Print, Export and backToScreen action keys of this panel's buttons are not handled here.
     */
    @Override
    public void notifyAction(String actionKey) {
    //Nothing
    }
    
    private SBPanel getBatchDetailsPnl(){
		if(batchDetailsPnl == null){
			batchDetailsPnl= new SBPanel();
			// The recall identifiers and dates, including the response date, sit in one row
			// because no newRow is called in this chain.
			batchDetailsPnl.setBorder(new SBI18NTitledBorder("PAY_INIrecallDetails"));
			FluentGridBagHelper helper= new FluentGridBagHelper(batchDetailsPnl);
    		
    		helper.fillBoth().anchorNW().weightX(1.0f).weightY(1.0f)
    		.add(getTransactionIdLbl())
    		.add(getTransactionIdLbl())
    		.add(getInstructionIdLbl())
    		.add(getBatchIDLbl())
    		.add(getValueDateLbl())
    		.add(getRecallDateLbl()).add(getResponseDateLbl())
    		;
		}
		return batchDetailsPnl;
	}

	private SBPanel getTransactionDetailsPnl(){
		if(transactionDetailsPnl == null){
			transactionDetailsPnl= new SBPanel();
			// Three rows: amount, currency, debit reference and reason; then account number, sort
			// code and status; then mandate reference, tracking code and class of entry.
			transactionDetailsPnl.setBorder(new SBI18NTitledBorder("INItransactionDetail"));
			
			FluentGridBagHelper helper= new FluentGridBagHelper(transactionDetailsPnl);
    		
    		helper.fillBoth().anchorNW().weightX(1.0f).weightY(1.0f)
    		.add(getTransactionAmountLbl())
    		.add(getTransferCurrencyLbl())
    		.add(getDebitReferenceLbl())
    		.add(getRecallReasonLbl())
    		.newRow()
    		.add(getAccountNumberLbl())
    		.add(getSortCodeLbl())
    		.add(getRecallStatusLbl())
    		 .newRow()
    		 .add(getMandRefLbl())
    		 .add(getTrackingCodeLbl())
    		 .add(getClassOfEntryLbl())
    		;
		}
		return transactionDetailsPnl;
	}

	private SBPanel getNomAcctDetailsPnl(){
		if(nomAcctDetailsPnl == null){
			nomAcctDetailsPnl= new SBPanel();
			// Holds the nominated account number and sort code, filled from the recall transaction
			// or from the TransactionTO.
			nomAcctDetailsPnl.setBorder(new SBI18NTitledBorder("PAY_ININomAccDetails"));
			
			FluentGridBagHelper helper= new FluentGridBagHelper(nomAcctDetailsPnl);
    		
    		helper.fillBoth().anchorNW().weightX(1.0f).weightY(1.0f)
    		.add(getNomAccountNoLbl())
    		.add(getNomSortCodeLbl())
    		.add(getFiller3())
    		;
		}
		return nomAcctDetailsPnl;
	}

	private StateAwareField getTransactionIdLbl() {
		if (transactionIdLbl == null) {
			// Each caption getter creates its StateAwareField once, pairing a field key with the
			// SBLabel that will hold the value and a caption key. Later calls return the cached
			// instance, so the data setters reach the same label through the matching field
			// getter.
			transactionIdLbl= new StateAwareField("transactionId",getTransactionIdField(),false,FillBehavior.BOTH,"INItransactionId");
		}
		return transactionIdLbl;
	}
	
	private StateAwareField getInstructionIdLbl() {
		if (instructionIdLbl == null) {
			instructionIdLbl= new StateAwareField("instruction",getInstructionIdField(),false,FillBehavior.BOTH,"PAY_INIinstructionId");
		}
		return instructionIdLbl;
	}
	
	private StateAwareField getBatchIDLbl() {
		if (batchIdLbl == null) {
			batchIdLbl= new StateAwareField("batchID",getBatchIdField(),false,FillBehavior.BOTH,"INIrecallBatchId");
		}
		return batchIdLbl;
	}
	
	private StateAwareField getValueDateLbl() {
		if (valueDateLbl == null) {
			valueDateLbl= new StateAwareField("valueDate",getValueDateField(),false,FillBehavior.BOTH,"INIvalueDate");
		}
		return valueDateLbl;
	}
	
	private StateAwareField getRecallDateLbl() {
		if (recallDateLbl == null) {
			recallDateLbl= new StateAwareField("recallDate",getRecallDateField(),false,FillBehavior.BOTH,"INIrecallDate");
		}
		return recallDateLbl;
	}
	
	private SBLabel getInstructionIdField() {
		if (instructionIdField == null) {
			// Value labels start empty and get text only from setTransactionDetails,
			// setRecallTransactionData or setNomiatedAccountDetails.
			instructionIdField= new SBLabel();
		}
		return instructionIdField;
	}
	
	private SBLabel getBatchIdField() {
		if (batchIdField == null) {
			batchIdField= new SBLabel();
		}
		return batchIdField;
	}
	
	private SBLabel getValueDateField() {
		if (valueDateField == null) {
			valueDateField= new SBLabel();
		}
		return valueDateField;
	}
	
	private SBLabel getRecallDateField() {
		if (recallDateField == null) {
			recallDateField= new SBLabel();
		}
		return recallDateField;
	}

	private SBLabel getTransactionIdField() {
		if (transactionIdField == null) {
			transactionIdField= new SBLabel();
		}
		return transactionIdField;
	}
	
	private StateAwareField getTransactionAmountLbl() {
		if (transactionAmountLbl == null) {
			transactionAmountLbl= new StateAwareField("transactionAmount",getTransactionAmountField(),false,FillBehavior.BOTH,"PAY_INItransactionAmount");
		}
		return transactionAmountLbl;
	}

	private StateAwareField getTransferCurrencyLbl() {
		if (transferCurrencyLbl == null) {
			transferCurrencyLbl= new StateAwareField("transferCurrency",getTransferCurrencyField(),false,FillBehavior.BOTH,"INItransferCurrency");
		}
		return transferCurrencyLbl;
	}

	private StateAwareField getDebitReferenceLbl() {
		if (debitReferenceLbl == null) {
			debitReferenceLbl= new StateAwareField("debitReference",getDebitReferenceField(),false,FillBehavior.BOTH,"INIdebitReference");
		}
		return debitReferenceLbl;
	}

	private StateAwareField getClassOfEntryLbl() {
		if (classOfEntry == null) {
			classOfEntry= new StateAwareField("classOfEntry",getClassOfEntryField(),false,FillBehavior.BOTH,"PAY_INIclassOfEntryCode");
		}
		return classOfEntry;
	}
	
	private StateAwareField getRecallReasonLbl() {
		if (recallReasonLbl == null) {
			recallReasonLbl= new StateAwareField("recallReason",getRecallReasonField(),false,FillBehavior.BOTH,"INIrecallReason");
		}
		return recallReasonLbl;
	}

	private StateAwareField getAccountNumberLbl() {
		if ( accountNumberLbl== null) {
			 accountNumberLbl= new StateAwareField("accountNumber",getAccountNumField(),false,FillBehavior.BOTH,"INIaccountNumber");
		}
		return  accountNumberLbl;
	}

	private StateAwareField getSortCodeLbl() {
		if (sortCodeLbl == null) {
			 sortCodeLbl= new StateAwareField("sortCode",getSortCodeField(),false,FillBehavior.BOTH,"INIsortCode");
		}
		return  sortCodeLbl;
	}

	public StateAwareField getRecallStatusLbl() {
		if ( recallsStatusLbl== null) {
			 recallsStatusLbl= new StateAwareField("recallStatus",getRecallsStatusField(),false,FillBehavior.BOTH,"INIstatus");
		}
		return  recallsStatusLbl;
	}
	
	private StateAwareField getTrackingCodeLbl() {
		if ( trackingCodeLbl== null) {
			 trackingCodeLbl= new StateAwareField("trackingCode",getTrackingCodeField(),false,FillBehavior.BOTH,"INItrackingCode");
		}
		return  trackingCodeLbl;
	}
	
	private StateAwareField getMandRefLbl() {
		if ( mandRefLbl== null) {
			 mandRefLbl= new StateAwareField("mandateRef",getMandRefField(),false,FillBehavior.BOTH,"INImandateReference");
		}
		return  mandRefLbl;
	}
	
	private SBLabel getMandRefField() {
		if (mandRefField == null) {
			mandRefField= new SBLabel();
		}
		return mandRefField;
	}
	
    private SBLabel getSortCodeField() {
		if (sortCodeField == null) {
			sortCodeField= new SBLabel();
		}
		return sortCodeField;
	}
    
    private SBLabel getAccountNumField() {
		if (accountNumField == null) {
			accountNumField= new SBLabel();
		}
		return accountNumField;
	}
    
    private SBLabel getRecallReasonField() {
		if (recallReasonField == null) {
			recallReasonField= new SBLabel();
		}
		return recallReasonField;
	}

    private SBLabel getClassOfEntryField() {
		if (classOfEntryField == null) {
			classOfEntryField= new SBLabel();
		}
		return classOfEntryField;
	}

    private SBLabel getDebitReferenceField() {
		if (debitReferenceField == null) {
			debitReferenceField= new SBLabel();
		}
		return debitReferenceField;
	}

    private SBLabel getTransferCurrencyField() {
		if (transferCurrencyField == null) {
			transferCurrencyField= new SBLabel();
		}
		return transferCurrencyField;
	}
    
    private SBLabel getTransactionAmountField() {
		if (transactionAmountField == null) {
			transactionAmountField= new SBLabel();
		}
		return transactionAmountField;
	}
   
    public SBLabel getRecallsStatusField() {
		if (recallsStatusField == null) {
			recallsStatusField= new SBLabel();
		}
		return recallsStatusField;
	}

    private SBLabel getTrackingCodeField() {
		if (trackingCodeField == null) {
			trackingCodeField= new SBLabel();
		}
		return trackingCodeField;
	}

	private StateAwareField getNomAccountNoLbl() {
		if (nomAccountNoLbl == null) {
			nomAccountNoLbl= new StateAwareField("nomAccountNo",getNomAccountNoField(),false,FillBehavior.BOTH,"PAY_INInominatedAccountNo");
		}
		return nomAccountNoLbl;
	}
	
	private StateAwareField getNomSortCodeLbl() {
		if (nomSortCodeLbl == null) {
			nomSortCodeLbl= new StateAwareField("nomSortCode",getNomSortCodeField(),false,FillBehavior.BOTH,"INInominatedSortCode");
		}
		return nomSortCodeLbl;
	}
	
	private SBLabel getNomAccountNoField() {
		if (nomAccountNoField == null) {
			nomAccountNoField= new SBLabel();
		}
		return nomAccountNoField;
	}
	
	private SBLabel getNomSortCodeField() {
		if (nomSortCodeField == null) {
			nomSortCodeField= new SBLabel();
		}
		return nomSortCodeField;
	}
	
	private StateAwareField getFiller3() {
		if (filler3 == null) {
			filler3 = new StateAwareField(null, null,false,null,null);
		}
		return filler3;
	}

	private StateAwareField getFiller4() {
		if (filler4 == null) {
			filler4 = new StateAwareField(null, null,false,null,null);
		}
		return filler4;
	}
	
	private SBPanel getBottomBtnPnl() {
		if (bottomBtnPnl == null) {
			bottomBtnPnl= new SBPanel();

			FluentGridBagHelper helper= new FluentGridBagHelper(bottomBtnPnl);
			
			// Print and export sit at the left with small weights. filler4 fills horizontally with
			// weight 1.0 and absorbs the spare width, which pushes the back button, added with no
			// fill, to the right edge.
			helper
				.weightX(0.1f)
				.add(getPrintBtn())
				.add(getExportBtn())
				.fillHoriz().weightX(1.0f)
				.add(getFiller4())
				.weightX(0.1f)
				.fillNone()
				.add(getBackToListBtn())
		;
		}
		return bottomBtnPnl;
	}
	
	private SBNavButton getPrintBtn() {
		if (printBtn == null) {
			printBtn = new SBNavButton("Print","INIprint");
		}
		return printBtn;
	}
	
	private SBNavButton getExportBtn() {
		if (exportBtn == null) {
			exportBtn = new SBNavButton("Export","INIexport");
		}
		return exportBtn;
	}
	
	private SBNavButton getBackToListBtn() {
		if (backToListBtn == null) {
			backToListBtn = new SBNavButton("backToScreen","INIbackToList");
		}
		return backToListBtn;
	}

	public void setRecallTransactionData(){
		
		// Ids go through stringAppender and dates through dateFormatter, replacing the
		// Long.toString and Date.toString text written earlier. A null date therefore shows as
		// empty text, and a set date as dd/MM/yyyy in the user's time zone; a transaction id of
		// 1234 shows as "1234".
		getTransactionIdField().setText(stringAppender(recallTransactionTo.getTransactionId()));
		getInstructionIdField().setText(stringAppender(recallTransactionTo.getInstructionKey()));
		getBatchIdField().setText(stringAppender(recallTransactionTo.getRecallBatchKey()));
		getValueDateField().setText(dateFormatter(recallTransactionTo.getValueDate()));
		getRecallDateField().setText(dateFormatter(recallTransactionTo.getRecallDate()));
		
	}
	
	public void setTransactionDetails(){
		// When no recall transaction is set, the labels keep whatever text they had. The value
		// date and amount are read without null checks, while a null recall date becomes empty
		// text.
		if(recallTransactionTo!=null){
			getTransactionIdField().setText(Long.toString(recallTransactionTo.getTransactionId()));
			getInstructionIdField().setText(Long.toString(recallTransactionTo.getInstructionKey()));
			getBatchIdField().setText(Long.toString(recallTransactionTo.getRecallBatchKey()));
			getValueDateField().setText(recallTransactionTo.getValueDate().toString());
			getRecallDateField().setText(((recallTransactionTo.getRecallDate() != null)?recallTransactionTo.getRecallDate().toString():""));
			// setScale(2) fixes two decimal places, so an amount of 150 is shown as 150.00.
			getTransactionAmountField().setText(recallTransactionTo.getTransactionAmount().setScale(2).toString());
			getTransferCurrencyField().setText(recallTransactionTo.getCurrencyCode());
			getDebitReferenceField().setText(recallTransactionTo.getDebitReference());
			// Shows the description that RecallsBatchDetailsView maps to the reason code. When the
			// map has no entry for the code, the raw code is shown instead; the map is looked up
			// once to test and once to read.
			getRecallReasonField().setText((RecallsBatchDetailsView.getRecallReasonCodeMap().get(recallTransactionTo.getReasonCode()) == null)?recallTransactionTo.getReasonCode():RecallsBatchDetailsView.getRecallReasonCodeMap().get(recallTransactionTo.getReasonCode()));
			getAccountNumField().setText(recallTransactionTo.getDebtorAccountNumber());
			getSortCodeField().setText(recallTransactionTo.getSortCode());
			// Same fallback for the status: the description from RecallsSearchListView's map, or
			// the raw status when it is unmapped.
			getRecallsStatusField().setText((RecallsSearchListView.getStatusTypeMap().get(recallTransactionTo.getStatus()) == null)?recallTransactionTo.getStatus():RecallsSearchListView.getStatusTypeMap().get(recallTransactionTo.getStatus()));
			getMandRefField().setText(recallTransactionTo.getMandateReferenceNumber());
			// The tracking-code label is filled from the tracking days value.
			getTrackingCodeField().setText(recallTransactionTo.getTrackingDays());
			getClassOfEntryField().setText(recallTransactionTo.getClassOfEntry());
			getNomAccountNoField().setText(recallTransactionTo.getNominatedAccountNumber());
			getNomSortCodeField().setText(recallTransactionTo.getNominatedSortCode());
			// Only the response date is formatted in this method; the other dates are left to
			// setRecallTransactionData.
			getResponseDateField().setText(dateFormatter(recallTransactionTo.getResponseDate()));
		}
	}

    public void setNomiatedAccountDetails(){
    	// Takes the nominated account number and sort code from the TransactionTO instead of the
    	// recall transaction, overwriting what setTransactionDetails wrote. transactionIdDetails
    	// must be set first, or this throws.
    	getNomAccountNoField().setText(transactionIdDetails.getNominatedAccountNo());
    	getNomSortCodeField().setText(transactionIdDetails.getNominatedSortCode());
    	
    }

	/**
	 * Turns any value into display text. Null, or any value whose string form is empty or only
	 * whitespace, gives an empty string; otherwise the value's toString is used. For example, 42L
	 * gives "42" and a string of three spaces gives an empty string.
	 */
	public static String stringAppender(Object input){
		
		String reStr="";
		   if(input != null )
		    {
			    if(!(StringUtils.isBlank(""+input))){
			    	reStr = input.toString();
			    }
		    }
	
		    return reStr;
	}
		 /**
		  * Formats a date as day/month/four-digit year in the time zone named by
		  * UserSingleton.getTimezone(), and returns empty text for null. A new SimpleDateFormat
		  * per call means no formatter state is shared between calls. Because the zone sets the
		  * calendar day, an instant late in the evening UTC shows as the next day for a user in a
		  * zone ahead of UTC.
		  */
		 public static String dateFormatter(Date date){
				if(date!=null){
					   	SimpleDateFormat d2sFormatter = new SimpleDateFormat("dd/MM/yyyy");
				        d2sFormatter.setTimeZone(TimeZone.getTimeZone(UserSingleton.getTimezone()));
				        convertedDate=d2sFormatter.format(date);
					   	
					   return convertedDate;
				}
				return "";
		 }

	private StateAwareField getResponseDateLbl() {
		if (responseDateLbl == null) {
			// The last caption in the recall details row; its value is filled only by
			// setTransactionDetails, through dateFormatter.
			responseDateLbl = new StateAwareField("responseDate", getResponseDateField(),false,FillBehavior.BOTH,"PAY_INIresponseDate");
		}
		return responseDateLbl;
	}
	private SBLabel getResponseDateField() {
		if (responseDateField == null) {
			responseDateField = new SBLabel();
		}
		return responseDateField;
	}

	}
