/*
 * Search panel for mandate instruction batches. A criteria panel (creation-date range, status,
 * batch id, authentication, origination and request type) sits above a table, and filterTable
 * turns the current criteria into a list of RowFilters for that table. Both constructors call
 * initialize(), which builds the whole component tree through lazy getters, so fields such as
 * dateRangePanel and batchIdTextField exist before resetError or filterTableAfterFileUpload use
 * them directly. validateMandateDate checks the date range and posts messages, and reset returns
 * every criterion to its default.
 */
package za.co.sb.payments.client.mandates;

import com.clear2pay.bph.logging.LogFactory;
import com.clear2pay.bph.logging.Logger;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.swing.RowFilter;
import javax.swing.SwingConstants;
import javax.swing.table.TableColumn;

import org.apache.commons.lang.StringUtils;

import za.co.sb.core.client.components.border.SBI18NTitledBorder;
import za.co.sb.core.client.components.button.SBI18NButton;
import za.co.sb.core.client.components.calendar.SBDateFormattedField;
import za.co.sb.core.client.components.combobox.SBJComboBox;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBDateRangePanel;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.field.FillBehavior;
import za.co.sb.core.client.components.field.StateAwareField;
import za.co.sb.core.client.components.navigation.SBMessage;
import za.co.sb.core.client.components.navigation.ScreenComponent;
import za.co.sb.core.client.components.table.SBScrollableTable3;
import za.co.sb.core.client.components.table.SBTable3;
import za.co.sb.core.client.components.table.header.CheckBoxHeader;
import za.co.sb.core.client.components.textfield.SBTextField;
import za.co.sb.core.client.coreexceptions.TanzaniteBusinessException;
import za.co.sb.core.client.internationalizer.Internationalizer;
import za.co.sb.core.client.utils.regex.RegexUtility;
import za.co.sb.core.client.utils.timezone.DateUtilities;
import za.co.sb.core.client.utils.timezone.SBTimeZones;

public class MandateBatchPanelView extends SBPanel implements ScreenComponent {

	/**
	 * Column definition id of the authentication-type column, used when its row filter is built.
	 */
	private static final String AUTHTYPE = "AuthType";

	private static final long serialVersionUID = 42192187868876780L;

		public MandateBatchPanelView(){
			initialize();
		}
		/**
		 * Stores the batch id that filterTableAfterFileUpload applies once, then builds the panel.
		 */
		public MandateBatchPanelView(Long batchID){
			this.batchId = batchID;
			initialize();
		}
		
		private static final Logger LOG = LogFactory.getInstance(MandateBatchPanelView.class);

		private SBPanel mainPnl;
		
		private SBPanel searchInstructionPnl;

		private SBDateRangePanel dateRangePanel;

		private StateAwareField statusField ;
		
		private SBJComboBox statusComboBox;
		
		private StateAwareField batchIdField;

		private SBScrollableTable3 mandateInstructionScrollableTable;

		
		private SBI18NButton search;
		private SBI18NButton resetBtn;
		
		
		private SBTextField batchIdTextField;
		private Long batchId;
		/**
		 * Kept in step with the status combo box by its action listener. It stays null until the
		 * first selection change after creation, or until setSelectedStatus is called.
		 */
		private String selectedStatus = null;  
		
		private StateAwareField originationType;
		private SBJComboBox originationTypeComboBox;
		
		private StateAwareField authenticationType;
		private SBJComboBox authenticationTypeComboBox;
		
		private StateAwareField requestType;
		private SBJComboBox requestTypeComboBox;

		/**
		 * BorderLayout with a single add places the main panel in the centre. mainPnl is cached,
		 * so a second call, such as the one from initializeAndLayoutComponents, adds the same
		 * instance again instead of building a new tree.
		 */
		public void initialize() {
				setLayout(new BorderLayout());
				add(getMainPnl());
				
		}

		private SBPanel getMainPnl() {
			if (mainPnl == null) {
				mainPnl = new SBPanel();
				
				FluentGridBagHelper helper = new FluentGridBagHelper(mainPnl);
				helper.anchorNW().fillBoth().weightX(1).add(getSearchInstructionPnl()).weightY(1).newRow().add(getMandateInstructionScrollableTable());
				
			}
			return mainPnl;
		}
		
		private SBPanel getSearchInstructionPnl() {
			if (searchInstructionPnl == null) {
				searchInstructionPnl = new SBPanel();
				searchInstructionPnl.setBorder(new SBI18NTitledBorder("INIsearchMandateInsttructionBatches"));
				
				FluentGridBagHelper helper = new FluentGridBagHelper(searchInstructionPnl);
				// The date range comes first, then the five criteria fields left to right on one
				// row with weightX(1), then the search and reset buttons on the next row.
				helper.anchorNW()
				.x(0).y(0)
				   	  .add(getDateRangePanel())
				   	  .weightX(1).add(getStatusField()).add(getBatchIdField())
				   	  .add(getAuthenticationType()).add(getOriginationType()).add(getRequestType())
					  .newRow()
					  .add(getSearch())
					  .add(getResetBtn());
			}
			return searchInstructionPnl;
		}

		public SBDateRangePanel getDateRangePanel() {
			if (dateRangePanel == null) { 
				 // Created once, showing the current date from DateUtilities in the server time
				 // zone; this class's reset() calls reset() on it.
				 dateRangePanel = new SBDateRangePanel("INIdateCreated", null, DateUtilities.getCurrentDate(), false, SBTimeZones.SERVER); 
			}
			return dateRangePanel;
		}
		
		public SBJComboBox getStatusComboBox(){
			if(statusComboBox ==  null){
				statusComboBox = new SBJComboBox();
				// The items are the map's values in its key-set iteration order, and the map is
				// fetched again for each lookup.
				Set<String> keys = MandateConstants.getMandateBatchStatusMap().keySet();
				for(String key : keys){
				   statusComboBox.addItem(MandateConstants.getMandateBatchStatusMap().get(key));
				}
				// The default is the value stored under key "ALL". filterTable adds no status
				// filter when the selected value equals MandateConstants.INI_ALL, ignoring case.
				statusComboBox.setSelectedItem(MandateConstants.getMandateBatchStatusMap().get("ALL"));
				MandateConstants.setSizeForComponents(150, statusComboBox);
				// The listener is added after the default is selected, so that first choice never
				// reaches selectedStatus. filterTable reads the combo box itself, not this field.
				statusComboBox.addActionListener(event -> {
					selectedStatus = (String)getStatusComboBox().getSelectedItem();
					
				});
			}
			
			return statusComboBox;
		}
		
		/**
		 * Same pattern as the status box: values from getOriginationTypeMap in key order, the
		 * "ALL" entry preselected, and no listener.
		 */
		public SBJComboBox getOriginationTypeComboBox(){
			if(originationTypeComboBox ==  null){
				originationTypeComboBox = new SBJComboBox();
				Set<String> keys = MandateConstants.getOriginationTypeMap().keySet();
				for(String key : keys){
					originationTypeComboBox.addItem(MandateConstants.getOriginationTypeMap().get(key));
				}
				originationTypeComboBox.setSelectedItem(MandateConstants.getOriginationTypeMap().get("ALL"));
				MandateConstants.setSizeForComponents(150, originationTypeComboBox);
			}
			
			return originationTypeComboBox;
		}
		
		/**
		 * Same pattern, filled from getAllAuthenticationTypeMap, with the "ALL" entry preselected.
		 */
		public SBJComboBox getAuthenticationTypeComboBox(){
			if(authenticationTypeComboBox ==  null){
				authenticationTypeComboBox = new SBJComboBox();
				Set<String> keys = MandateConstants.getAllAuthenticationTypeMap().keySet();
				for(String key : keys){
					authenticationTypeComboBox.addItem(MandateConstants.getAllAuthenticationTypeMap().get(key));
				}
				authenticationTypeComboBox.setSelectedItem(MandateConstants.getAllAuthenticationTypeMap().get("ALL"));
				MandateConstants.setSizeForComponents(150, authenticationTypeComboBox);
			}
			
			return authenticationTypeComboBox;
		}
		
		
		/**
		 * Same pattern, filled from getRequestTypeMap, with the "ALL" entry preselected.
		 */
		public SBJComboBox getRequestTypeComboBox(){
			if(requestTypeComboBox ==  null){
				requestTypeComboBox = new SBJComboBox();
				Set<String> keys = MandateConstants.getRequestTypeMap().keySet();
				for(String key : keys){
					requestTypeComboBox.addItem(MandateConstants.getRequestTypeMap().get(key));
				}
				requestTypeComboBox.setSelectedItem(MandateConstants.getRequestTypeMap().get("ALL"));
				MandateConstants.setSizeForComponents(150, requestTypeComboBox);
			}
			
			return requestTypeComboBox;
		}
		
		private StateAwareField getStatusField(){
			if(statusField == null){
				statusField = new StateAwareField("status", getStatusComboBox(),false,FillBehavior.HORIZONTAL,"INIstatus");
			}
			return statusField;
		}
		
		private StateAwareField getOriginationType(){
			if(originationType == null){
				originationType = new StateAwareField("Origination type", getOriginationTypeComboBox(),false,FillBehavior.HORIZONTAL,"PAY_INIoriginationType");
			}
			return originationType;
		}
		
		private StateAwareField getAuthenticationType(){
			if(authenticationType == null){
				authenticationType = new StateAwareField("Authentication type", getAuthenticationTypeComboBox(),false,FillBehavior.HORIZONTAL,"INIauthenticationType");
			}
			return authenticationType;
		}
		
		private StateAwareField getRequestType(){
			if(requestType == null){
				requestType = new StateAwareField("Request type", getRequestTypeComboBox(),false,FillBehavior.HORIZONTAL,"PAY_INIrequestType");
			}
			return requestType;
		}
		
		private StateAwareField getBatchIdField(){
			if(batchIdField == null){
				batchIdField = new StateAwareField("Contact number", getBatchIdTextField(),false,FillBehavior.HORIZONTAL,"INIbatchID");
			}
			return batchIdField;
		}

		public SBTextField getBatchIdTextField() {
			if (batchIdTextField == null) {
				// Ten columns wide. Any non-blank text becomes a BatchId filter in filterComp, and
				// filterTableAfterFileUpload writes the constructor's batch id here.
				batchIdTextField = new SBTextField(10);
				MandateConstants.setSizeForComponents(batchIdTextField);
			}
			return batchIdTextField;
		}

		public SBI18NButton getSearch() {
			if(search == null){
				search = new SBI18NButton("INIsearch");
				MandateConstants.setButtonSize(search);
			}
			return search;
		}

		public SBI18NButton getResetBtn() {
			if (resetBtn == null) {
				resetBtn = new SBI18NButton("INIreset");
				MandateConstants.setButtonSize(resetBtn);
			}
			return resetBtn;
		}
		

		public SBScrollableTable3 getMandateInstructionScrollableTable() {
			if(mandateInstructionScrollableTable == null){
				// The column layout comes from the pay_cvaCollectionMandateInstructionBatch.xml
				// resource on the context class loader. The filters look up column ids from it
				// (Status, CanAuthorise, BatchId, AuthType, OriginationType, RequestType,
				// CreationDate) through getColumnDefinitionIndex.
				SBTable3 table = new SBTable3(Thread.currentThread()
						.getContextClassLoader().getResourceAsStream(
								"pay_cvaCollectionMandateInstructionBatch.xml"));
				mandateInstructionScrollableTable = new SBScrollableTable3(table);

			// The cast requires the definition to give the mandateSelect column a CheckBoxHeader
			// renderer. Any other renderer throws ClassCastException on first access, and a null
			// renderer throws NullPointerException.
			TableColumn mandateColumn = mandateInstructionScrollableTable.getSBTable3().getColumnModel().getColumn(
					mandateInstructionScrollableTable.getSBTable3().getTableModel().getColumnDefinitionIndex("mandateSelect"));
				((CheckBoxHeader) mandateColumn.getHeaderRenderer()).setHorizontalAlignment(SwingConstants.CENTER);
			}
			return mandateInstructionScrollableTable;
		}
		
	
		
		/**
		 * Rebuilds through initialize(); because every component is cached, this only re-adds the
		 * existing main panel.
		 */
		public void initializeAndLayoutComponents() {
			initialize();
			
		}

		@Override
		public Object fetchInitializationData() {
			return null;
		}

		public void setInitializationDataOnScreen(Object dataFromFetch) {
		}
		
		/**
		 * Builds the row filters for the provided search criteria.
		 * 
		 * @return List of filters.
		 */
		public List filterTable(boolean dateFilterFlag) {
			List filters = new ArrayList();
			String filterCriteria = null;
			// A case-insensitive prefix that lets the value match anywhere in the cell.
			// RowFilter.regexFilter uses find, so a value such as abc matches xABCx.
			String regEx = "(?i).{0,}";
			
			
			
			// There are three cases. No selection or ALL adds nothing; "For my authorisation" adds
			// two filters; any other value adds one Status filter built by
			// generateStatusComboBoxRegExPattern. The selectedIndex check guards only the first
			// branch.
			if(getStatusComboBox().getSelectedIndex() != -1 && !MandateConstants.INI_ALL.equalsIgnoreCase(MandateConstants.getValueFromCombobox(getStatusComboBox())) && !"For my authorisation".equals(MandateConstants.getValueFromCombobox(getStatusComboBox())))	{					
				 filterCriteria = RegexUtility.quoteReplacement(MandateConstants.getValueFromCombobox(getStatusComboBox()));
				 filters.add(RowFilter.regexFilter(generateStatusComboBoxRegExPattern(filterCriteria), 
						 getMandateInstructionScrollableTable().getSBTable3().getTableModel().getColumnDefinitionIndex("Status")));
			}else if("For my authorisation".equals(MandateConstants.getValueFromCombobox(getStatusComboBox()))){
				 // "For my authorisation" needs a row whose CanAuthorise cell contains true and
				 // whose Status cell contains Awaiting customer authorisation, both
				 // case-insensitive.
				 filterCriteria = "true";
				 filters.add(RowFilter.regexFilter(regEx+filterCriteria,
						 getMandateInstructionScrollableTable().getSBTable3().getTableModel().getColumnDefinitionIndex("CanAuthorise")));
				filterCriteria  = "Awaiting customer authorisation";
				filters.add(RowFilter.regexFilter(regEx+filterCriteria,
						 getMandateInstructionScrollableTable().getSBTable3().getTableModel().getColumnDefinitionIndex("Status")));
			}	
			
			// The batch id, authentication, origination and request criteria are appended after
			// status and before the optional date filter.
			filterComp(filters, regEx);		
			
			
			// Only rows created within the selected date range
			if(dateFilterFlag){
				// The bounds are read from the date panel each time include runs, so the filter
				// follows the panel's current dates, not the dates at build time. Passing false
				// skips it, as filterTableAfterFileUpload does after clearing both dates.
				final RowFilter<Object, Object> dateRange = new RowFilter<Object, Object>() {
					@Override
					public boolean include(Entry<? extends Object, ? extends Object> entry) {
						Date fromDate = null;
						Date toDate = null;
						Date tableDate = null;
						try{
							fromDate = MandateConstants.getStartDateTimeForDate(getDateRangePanel().getSelectedFromDate());
							toDate   = MandateConstants.getEndDateTimeForDate(getDateRangePanel().getSelectedToDate());
							// The row date is read from the CreationDate column and cast to Date,
							// so that column must hold Date values. A TanzaniteBusinessException
							// from any of the three conversions is logged, and the dates not yet
							// assigned stay null.
							tableDate = MandateConstants.getMiddleDateTimeForDate((Date)entry.getValue(getMandateInstructionScrollableTable().getSBTable3().getTableModel().getColumnDefinitionIndex("CreationDate")));
						}catch(TanzaniteBusinessException e){
							LOG.error("Exception in CVACollectionMandateSearchListView.filterTable() : "+e);
						}
						
						// Both comparisons are strict. The row date from getMiddleDateTimeForDate
						// must fall after the getStartDateTimeForDate bound and before the
						// getEndDateTimeForDate bound, and a row with no date is excluded.
						if(tableDate != null)
							return tableDate.after(fromDate) && tableDate.before(toDate);
						else
							return false;
					}
				};
				filters.add(dateRange);
			}			
				
			return filters;
		}
		private void filterComp(List filters, String regEx) {
			String filterCriteria;
			// Blank or whitespace-only text adds no filter. Otherwise the trimmed id, e.g. 12,
			// matches any BatchId containing 12, such as 512 or 1203.
			if(StringUtils.isNotBlank(getBatchIdTextField().getText())){
					filterCriteria = RegexUtility.quoteReplacement(getBatchIdTextField().getText().trim());
					filters.add(RowFilter.regexFilter(regEx+filterCriteria, 
							   getMandateInstructionScrollableTable().getSBTable3().getTableModel().getColumnDefinitionIndex("BatchId")));
		
			}		
			
			// An empty selection or the INI_ALL value means no authentication-type filter.
			if(getAuthenticationTypeComboBox().getSelectedIndex() != -1 && !MandateConstants.INI_ALL.equalsIgnoreCase(MandateConstants.getValueFromCombobox(getAuthenticationTypeComboBox())))	{
				 filterCriteria = RegexUtility.quoteReplacement(MandateConstants.getValueFromCombobox(getAuthenticationTypeComboBox()));
				 filters.add(RowFilter.regexFilter(regEx+filterCriteria, 
							 getMandateInstructionScrollableTable().getSBTable3().getTableModel().getColumnDefinitionIndex(AUTHTYPE)));
			}

			if (getOriginationTypeComboBox().getSelectedIndex() != -1
					&& !MandateConstants.INI_ALL.equalsIgnoreCase(MandateConstants.getValueFromCombobox(getOriginationTypeComboBox()))) {
				filterCriteria = RegexUtility.quoteReplacement(MandateConstants.getValueFromCombobox(getOriginationTypeComboBox()));
				// Unlike the other filters, this pattern has no (?i) and no leading wildcard. The
				// value must appear at the start of the OriginationType cell, with matching case.
				filters.add(RowFilter.regexFilter("^"+filterCriteria,
						getMandateInstructionScrollableTable().getSBTable3().getTableModel().getColumnDefinitionIndex("OriginationType")));
			}
			
			if (getRequestTypeComboBox().getSelectedIndex() != -1
					&& !MandateConstants.INI_ALL.equalsIgnoreCase(MandateConstants.getValueFromCombobox(getRequestTypeComboBox()))) {
				filterCriteria = RegexUtility.quoteReplacement(MandateConstants.getValueFromCombobox(getRequestTypeComboBox()));
				// Matches, case-insensitively, any RequestType cell that contains the selected
				// value.
				filters.add(RowFilter.regexFilter(regEx+filterCriteria,
						getMandateInstructionScrollableTable().getSBTable3().getTableModel().getColumnDefinitionIndex("RequestType")));
			}
		}

		/**
		 * Splits on single spaces and keeps only the first two words, joined by a wildcard. For
		 * example, Awaiting customer authorisation gives (?i).{0,}Awaiting.{0,}customer, which
		 * matches any cell containing Awaiting followed later by customer. A one-word value gives
		 * just the prefix plus that word.
		 */
		private String generateStatusComboBoxRegExPattern(
				String valueFromCombobox) {
			String regex = "(?i).{0,}";
			String appendRegex = ".{0,}";
			String[] valueArray = valueFromCombobox.split(" ");
			String result = regex+valueArray[0];
			if(valueArray.length > 1){
				result = result+appendRegex+valueArray[1];
			}
			return result;
		}
		

		/** Reset the search components to their defaults. */
		public void reset() {
			// resetError clears the field error marks before the selections go back to
			// MandateConstants.INI_ALL, which the filters treat as no criterion. The inherited
			// resetMessage is called last.
			this.resetError();
			getDateRangePanel().reset();
			getStatusComboBox().setSelectedItem(MandateConstants.INI_ALL);
			getBatchIdTextField().setText("");	
			getOriginationTypeComboBox().setSelectedItem(MandateConstants.INI_ALL);
			getAuthenticationTypeComboBox().setSelectedItem(MandateConstants.INI_ALL);
			getRequestTypeComboBox().setSelectedItem(MandateConstants.INI_ALL);
			resetMessage();
		}
		
		/**
		 * Reset error messages from dateRange panels and other state aware field
		 */
		public void resetError() {
			
			// Reads the fields directly instead of through the getters, so it relies on
			// initialize() having built them, which both constructors do.
			dateRangePanel.getFromCalendarTextField().resetError();
			dateRangePanel.getToCalendarTextField().resetError();
			
			statusComboBox.resetError();
			batchIdTextField.resetError();
			originationTypeComboBox.resetError();
			authenticationTypeComboBox.resetError();
			requestTypeComboBox.resetError();
		}
		
		public void notifyAction(String actionKey) {
		}
		
		/**
		 * Runs only when a batch id came in through the constructor. It puts the id in the batch
		 * id field, clears both dates, and filters without the date filter. Nulling batchId
		 * afterwards makes later calls do nothing, and the other criteria keep their current
		 * values.
		 */
		public void filterTableAfterFileUpload(){
			if(batchId != null){
				batchIdTextField.setText(batchId.toString());
				dateRangePanel.setFromDate(null);
				dateRangePanel.setToDate(null);
				getMandateInstructionScrollableTable().getSBTable3().filter(filterTable(false));
				batchId=null;
			}
		}
		
		public boolean validateMandateDate(){
			// Every rule is checked and all failures are gathered before anything is posted, so
			// each error shows at once. Fields are marked in error as they fail.
			List<SBMessage> errorMessages = new ArrayList<SBMessage>();
			Date fromDate = null;
			Date toDate = null;
			
			try{
				// The from date is read through the panel and the to date from its text field as a
				// DATE. A parse failure becomes an invalid-format error, and a null becomes a
				// mandatory-field error.
				fromDate = getDateRangePanel().getSelectedFromDate();
				if(fromDate == null){
					String[] params = new String[] {Internationalizer.getInstance().retrieveValue("INIfromDate")};
					getDateRangePanel().getFromCalendarTextField().setInError("gERRmandatoryField", params);
					errorMessages.add(new SBMessage(0, "gERRmandatoryField", params));
				}
			}catch(TanzaniteBusinessException e){
				LOG.info("Exception is occured"+e);
				String[] params = new String[] {Internationalizer.getInstance().retrieveValue("INIfromDate")};
				getDateRangePanel().getFromCalendarTextField().setInError("ERRinvalidDateFormatt", params);
				errorMessages.add(new SBMessage(0,"ERRinvalidDateFormatt", params));
			}
			
			try{
				toDate = getDateRangePanel().getToCalendarTextField().getSelectedDate(SBDateFormattedField.DateType.DATE);
				if(toDate == null){
					String[] params = new String[] {Internationalizer.getInstance().retrieveValue("INItoDate")};
					getDateRangePanel().getToCalendarTextField().setInError("gERRmandatoryField", params);
					errorMessages.add(new SBMessage(0, "gERRmandatoryField", params));
				}else{
					// If the start of the to day is after the end of today, the date is in the
					// future. This adds a message but marks no field in error.
					if(MandateConstants.getStartDateTimeForDate(toDate).after(MandateConstants.getEndDateTimeForDate(new Date()))){
						String[] params = new String[] {Internationalizer.getInstance().retrieveValue("INIto")};
						errorMessages.add(new SBMessage(0, "gERRdateEnteredisFutureDate", params));
					}
				}
			}catch(TanzaniteBusinessException e){
				LOG.info("Exception is occured"+e);
				String[] params = new String[] {Internationalizer.getInstance().retrieveValue("INItoDate")};
				getDateRangePanel().getToCalendarTextField().setInError("ERRinvalidDateFormatt", params);
				errorMessages.add(new SBMessage(0,"ERRinvalidDateFormatt", params));
			}
			
			// Only checked when both dates parsed. A from date one day after the to date puts the
			// start of the from day after the end of the to day, so both fields are marked.
			if(fromDate != null && toDate != null && MandateConstants.getStartDateTimeForDate(fromDate).after(MandateConstants.getEndDateTimeForDate(toDate))){
					getDateRangePanel().getFromCalendarTextField().setInError("gERRinvalidDateRange");
					getDateRangePanel().getToCalendarTextField().setInError("gERRinvalidDateRange");
					errorMessages.add(new SBMessage(0, "gERRinvalidDateRange"));
			}
			
			// setMessages is called only on failure. true means both dates are present, well
			// formed and in order, with the to date not in the future.
			if(!errorMessages.isEmpty()){
				setMessages(errorMessages);
				return false;
			}
			
			return true;
		}

		/**
		 * The last status chosen through the combo box listener, or the value given to
		 * setSelectedStatus; null if neither has happened.
		 */
		public String getSelectedStatus() {
			return selectedStatus;
		}

		public void setSelectedStatus(String selectedStatus) {
			this.selectedStatus = selectedStatus;
		}
		
	}
