/*
 * Supplies the mandate instruction table and turns its raw rows into display text. The table is
 * created lazily from an XML layout, with this object as its paging owner. Each page of rows
 * passes through preParseDataForPagingTable, which rewrites codes such as frequency, status and
 * action into labels from MandateConstants. Filter values (dates, contract reference, status) are
 * read from the panel view, which must be set through setMandateInstructionDetailsPanel before
 * those getters run. The selected row's MandateKey drives the details fetch.
 */
package za.co.sb.payments.client.mandates;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.components.table.lazyloading.SBLazyTable;
import za.co.sb.core.client.components.table.lazyloading.SBScrollableLazyTable;
import za.co.sb.core.client.components.table.paging.PagingTableOwner;
import za.co.sb.core.client.coreexceptions.TanzaniteBusinessException;
import za.co.sb.core.client.internationalizer.Internationalizer;
import za.co.sb.core.common.to.EntityKeyQueryTO;
import za.co.sb.core.datamodel.Data;
import za.co.sb.core.to.TransferObject;

/**
 * This class contains all the logic required to interact with the Mandates Instruction Table.
 */
public abstract class MandatesInstructionPaginationController implements PagingTableOwner {

	/**
	 * Source of every filter value; it is null until setMandateInstructionDetailsPanel runs.
	 */
	private MandateInstructionPanelView mandateInstructionPanelView;

	protected SBScrollableLazyTable mandatesInstructionTable;

	private static final String REQUEST_TYPE = "RequestType";
	
	private static final String DEBIT_VALUE_TYPE = "DebitValueType";

	/**
	 * Static final, so the label is resolved once when the class is initialised and stays fixed
	 * afterwards.
	 */
	public static final String INI_RFI_MANDATE = Internationalizer.getInstance().retrieveValue("PAY_INIrfiMandate");
	
	public static final String INI_BVA_RFI_MANDATE = Internationalizer.getInstance().retrieveValue("PAY_INIbvaRfiMandate");

	/**
	 * GETTERS AND SETTERS
	 */
	public SBScrollableLazyTable getMandateInstructionTable() {
		// Created on first use and then reused; every table access in this class goes through this
		// getter, so none of them sees a null table.
		if (mandatesInstructionTable == null) {
			mandatesInstructionTable = new SBScrollableLazyTable(Thread.currentThread().getContextClassLoader()
					.getResourceAsStream("pay_cvaCollectionMandateInstruction.xml"), this);
		}
		return mandatesInstructionTable;
	}

	/**
	 * Rows are rewritten in place and the same list is returned; an empty list is returned
	 * untouched.
	 */
	public List<Data> preParseDataForPagingTable(List<Data> dataList) {
		if (!dataList.isEmpty()) {
			dataList.forEach(data -> {
				populateMandateInstructionData(data);
			});
		}
		return dataList;

	}

	/**
	 * Overwrites coded values with display text in place, keeping raw copies under other keys
	 * where a later step still needs the code.
	 */
	public Data populateMandateInstructionData(Data data) {
		data.addValue("MandateInstructionKey",
				MandateConstants.getStringInObject(data.getValue("MandateInstructionKey")));
		data.addValue("MI.CREATIONDATETIME", data.getValue("CreationDateAndTime"));
		data.addValue("Occurence",
				MandateConstants.getOccurenceMap().get(data.getValue("InstallmentOccurrence")));
		data.addValue(DEBIT_VALUE_TYPE,
					MandateConstants.getDebitValueTypeMap().get(data.getValue(DEBIT_VALUE_TYPE)));
		// The raw code is read before Frequency is replaced by its text below.
		String frequency = data.getValue("Frequency");
		data.addValue("Frequency",
				MandateConstants.getFrequencyMap().get(data.getValue("Frequency")));
		// The collection day's lookup table depends on the raw frequency. WEEK is compared
		// case-sensitively and the others ignore case. Any other frequency, null included, leaves
		// CollectionDay as loaded; for example "mnth" uses the number-of-days map, while "week"
		// matches no branch.
		if ("WEEK".equals(frequency)) {
			data.addValue("CollectionDay",
					MandateConstants.getCollectionDayWeeklyMap().get(data.getValue("CollectionDay")));
		} else if ("FRTN".equalsIgnoreCase(frequency)) {
			data.addValue("CollectionDay",
					MandateConstants.getCollectionDayFortnightlyMap().get(data.getValue("CollectionDay")));
		} else if ("MNTH".equalsIgnoreCase(frequency)
				|| "QURT".equalsIgnoreCase(frequency)
				|| "MIAN".equalsIgnoreCase(frequency)
				|| "YEAR".equalsIgnoreCase(frequency)) {
			data.addValue("CollectionDay",
					MandateConstants.getCollectionDayNoOfDaysMap().get(data.getValue("CollectionDay")));
		} else if ("ADHO".equalsIgnoreCase(frequency)) {
			data.addValue("CollectionDay",
					MandateConstants.getCollectionDayAdHocMap().get(data.getValue("CollectionDay")));
		}
		data.addValue("Track",
				MandateConstants.getTrackingRequiredMap().get(data.getValue("TrackingIndicator")));
		data.addValue("Reason", "View reason details");
		data.addValue("ReasonCode", data.getValue("RejectedReasonCode"));
		// The raw status is kept as StatusCode before Status is replaced by its label, because the
		// request type check below needs the code.
		data.addValue("StatusCode", data.getValue("Status"));
		data.addValue("Status", MandateConstants
				.getStatusForSelectedMandateInstruction(data.getValue("Status")));
		data.addValue(REQUEST_TYPE, MandateConstants.getRequestTypeMap().get(data.getValue("Action")));
		// Action T overrides the mapped request type. A status code starting with BV gives the BVA
		// RFI label, and any other code gives the RFI label. A null code also gives the RFI label,
		// because StringUtils.startsWith returns false for null.
		if("T".equals(data.getValue("Action"))){
			if(StringUtils.startsWith(data.getValue("StatusCode"), "BV")){
				data.addValue(REQUEST_TYPE, INI_BVA_RFI_MANDATE);
			}else{
				data.addValue(REQUEST_TYPE, INI_RFI_MANDATE);
			}
		}
		data.addValue("MandateInstructionDetailsAction", "View Details");
		return data;
	}

	public void setMandateInstructionDetailsPanel(MandateInstructionPanelView mandateInstructionpanel) {
		this.mandateInstructionPanelView = mandateInstructionpanel;
	}

	/**
	 * Get the from date from the date panel
	 * @return Date
	 * @throws TanzaniteBusinessException
	 */
	protected Date getFromDate() throws TanzaniteBusinessException {
		return mandateInstructionPanelView.getDateRangePanel().getFromDate();
	}

	/**
	 * Get the to date from the date panel
	 * @return Date
	 * @throws TanzaniteBusinessException
	 */
	protected Date getToDate() throws TanzaniteBusinessException {
		return mandateInstructionPanelView.getDateRangePanel().getToDate();
	}

	protected String getContractReference() {
		return mandateInstructionPanelView.getContractReferenceTextField().getText();
	}

	protected String getStatus() {
		// Index -1 means no status is chosen, and null is returned.
		if (mandateInstructionPanelView.getStatusComboBox().getSelectedIndex() != -1) {
			return MandateConstants.getValueFromCombobox(MandateConstants.getMandateInstructionStatusMap(),
					mandateInstructionPanelView.getStatusComboBox());
		}
		return null;
	}

	/**
	 * Needs a selected row. The key is read from the MandateKey column and parsed as a long, so a
	 * non-numeric or null value throws NumberFormatException.
	 */
	public TransferObject loadMandateDetails() {

		EntityKeyQueryTO to = new EntityKeyQueryTO();
		// Row values are text, so the selected row's MandateKey is parsed.
		to.setEntityKey(Long.valueOf((String) getSelectedMandateRowValue("MandateKey")));
		return FlowFactory.getInstance().getFlowController().getTO("fetchMandateIsntructionDetails", to);
	}

	public Object getSelectedMandateRowValue(String columnName) {
		SBLazyTable table = getMandateInstructionTable().getTable();
		return table.getDataForRow(table.getSelectedRow()).getValue(columnName);
	}

	public Object loadData() {

		return getMandateInstructionTable().loadInitialData();
	}

	public void setData(List<Data> data) {
		getMandateInstructionTable().setInitialDataOnTable(data);
	}

	public int getTotalRowCount() {
		// The count comes from the transfer object returned by
		// getListTransfertObjectForPagingTable, not from the rows held in the table.
		return getListTransfertObjectForPagingTable().getRowCount();
	}
	
	
	public boolean isMandateInstructionSelectedOrMax() {
		// True when no row is selected or more than 5000 are; for example 0 or 5001 gives true,
		// and 1 to 5000 gives false.
		return getMandateInstructionTable().getTable().getSelectedRowCount()==0||getMandateInstructionTable().getTable().getSelectedRowCount()>5000;
	}
	
	/**
	 * @return the mandateInstructionPanelView
	 */
	public MandateInstructionPanelView getMandateInstructionPanelView() {
		return mandateInstructionPanelView;
	}

}
