/*
 * Owns a lazily built, scrollable, lazy-loading mandates table and turns raw mandate records into
 * display rows. As the table's PagingTableOwner, it names the model key fetchMandates and passes
 * each fetched list through format, which swaps coded fields for text from MandateConstants maps.
 * The protected getters read search criteria on demand from a MandateDetailsPnl, so
 * setMandateDetailsPanel must be called before any of them. loadData fetches rows and setData puts
 * a list on the table as separate steps, and loadMandateDetails requests full details for the
 * selected row by its MandateKey.
 */
package za.co.sb.payments.client.mandates;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import za.co.sb.cashmanutils.common_utils.StringUtils;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.components.table.lazyloading.SBLazyTable;
import za.co.sb.core.client.components.table.lazyloading.SBScrollableLazyTable;
import za.co.sb.core.client.components.table.paging.PagingTableOwner;
import za.co.sb.core.client.coreexceptions.TanzaniteBusinessException;
import za.co.sb.core.common.to.EntityKeyQueryTO;
import za.co.sb.core.datamodel.Data;
import za.co.sb.core.to.TransferObject;

/**
 * Controller for the mandates table; reads the search criteria from the mandate details panel.
 */
public abstract class MandatesController implements PagingTableOwner {
    private MandateDetailsPnl mandateDetailsPnl;

    private SBScrollableLazyTable mandatesTable;

    public SBScrollableLazyTable getMandatesTable() {
        if (mandatesTable == null) {
            // The column layout comes from an XML resource found through the thread's context
            // class loader, and this owner is passed in so the table can consult it. The table is
            // created once and reused.
            mandatesTable = new SBScrollableLazyTable(Thread.currentThread().getContextClassLoader().getResourceAsStream("pay_cvaCollectionMandateDetails.xml"), this);
        }
        return mandatesTable;
    }

    public String getModelKeyForPagingTable() {
        return "fetchMandates";
    }

    public List<Data> preParseDataForPagingTable(List<Data> dataList) {
        // Each Data is changed in place, so the returned list is the same list that came in.
        dataList.forEach(data -> this.format(data));
        return dataList;
    }

    public Data format(Data data) {
        // Each coded value is replaced, under the same key, by its entry in the matching
        // MandateConstants map, so the original code for these columns is not kept.
        data.addValue("InstallmentOccurrence", MandateConstants.getOccurenceMap().get(data.getValue("InstallmentOccurrence")));
        data.addValue("DebitValueType", MandateConstants.getDebitValueTypeMap().get(data.getValue("DebitValueType")));
        // The raw code is kept before Frequency is replaced by its text. WEEK is matched exactly,
        // the others ignoring case.
        String frequency = data.getValue("Frequency");
        data.addValue("Frequency", MandateConstants.getFrequencyMap().get(data.getValue("Frequency")));
        // A null or unrecognised frequency matches none of these branches and leaves CollectionDay
        // as its raw value. Otherwise the day is translated with the map for that frequency group;
        // for example, MNTH, QURT, MIAN and YEAR all share the number-of-days map.
        if ("WEEK".equals(frequency)) {
            data.addValue("CollectionDay", MandateConstants.getCollectionDayWeeklyMap().get(data.getValue("CollectionDay")));
        }
        else if ("FRTN".equalsIgnoreCase(frequency)) {
            data.addValue("CollectionDay", MandateConstants.getCollectionDayFortnightlyMap().get(data.getValue("CollectionDay")));
        }
        else if ("MNTH".equalsIgnoreCase(frequency) || "QURT".equalsIgnoreCase(frequency) || "MIAN".equalsIgnoreCase(frequency)
                || "YEAR".equalsIgnoreCase(frequency)) {
            data.addValue("CollectionDay", MandateConstants.getCollectionDayNoOfDaysMap().get(data.getValue("CollectionDay")));
        }
        else if ("ADHO".equalsIgnoreCase(frequency)) {
            data.addValue("CollectionDay", MandateConstants.getCollectionDayAdHocMap().get(data.getValue("CollectionDay")));
        }
        // Debtor bank name and account are copied to the column names the table layout uses, and
        // the origination type is derived from DebtorAuthenticationRequired.
        data.addValue("BankName", data.getValue("DebtorBankName"));
        data.addValue("BankAccountNumber", data.getValue("DebtorAccountNumber"));
        data.addValue("OriginationType", MandateConstants.getOriginationTypeDescription(data.getValue("DebtorAuthenticationRequired")));
        // StatusCode must be written before Status is translated, since it keeps the raw status
        // code that the translation overwrites.
        data.addValue("StatusCode", data.getValue("Status"));
        data.addValue("Status", MandateConstants.getMandateStatusMap().get(data.getValue("Status")));
        // Every row shows the fixed text View Details in the Action column.
        data.addValue("Action", "View Details");
        return data;
    }

    public void setMandateDetailsPanel(MandateDetailsPnl pnl) {
        // Must be set before any criteria getter runs, or those getters fail on a null panel.
        this.mandateDetailsPnl = pnl;
    }

    protected Date getFromDate() throws TanzaniteBusinessException {
        return mandateDetailsPnl.getDateRangePanel().getFromDate();
    }

    protected Date getToDate() throws TanzaniteBusinessException {
        return mandateDetailsPnl.getDateRangePanel().getToDate();
    }

    protected String getContractReference() {
        return mandateDetailsPnl.getContractRefTextField().getText();
    }

    protected String getMandateReference() {
        return mandateDetailsPnl.getMandateRefTextField().getText();
    }

    protected String getDebtorIdentification() {
        return mandateDetailsPnl.getDebtorIdentificationTextField().getText();
    }

    protected String getDebtorAccount() {
        return mandateDetailsPnl.getDebtorAccountTextField().getText();
    }

    protected String getStatus() {
        // With no selection the index is -1, and null is returned without looking up the map.
        if (mandateDetailsPnl.getStatusComboBox().getSelectedIndex() != -1) {
            return MandateConstants.getValueFromCombobox(MandateConstants.getMandateStatusMap(), mandateDetailsPnl.getStatusComboBox());
        }
        return null;
    }

    protected String getOriginationType() {
        if (mandateDetailsPnl.getOriginationTypeComboBox().getSelectedIndex() != -1) {
            return MandateConstants.getValueFromCombobox(MandateConstants.getOriginationTypeMap(), mandateDetailsPnl.getOriginationTypeComboBox());
        }
        return null;
    }

    protected String getBankAccountNumberField() {
        return mandateDetailsPnl.getBankAccountNumberTextField().getText();
    }

    protected String getBankName() {
        // Index 0 maps to ALL; any other index, including -1 for no selection, goes to
        // getValueFromCombobox. getMandateType follows the same rule.
        if (( mandateDetailsPnl.getBankNameComboBox().getSelectedIndex() != -1 ) && ( mandateDetailsPnl.getBankNameComboBox().getSelectedIndex() == 0 )) {
            return "ALL";
        }
        return MandateConstants.getValueFromCombobox(mandateDetailsPnl.getBankNameComboBox());
    }

    protected String getMandateType() {
        if (( mandateDetailsPnl.getMandateTypeComboBox().getSelectedIndex() != -1 ) && ( mandateDetailsPnl.getMandateTypeComboBox().getSelectedIndex() == 0 )) {
            return "ALL";
        }
        // Unlike getBankName, the selected value is looked up against the debit value type map,
        // the same map format uses for DebitValueType.
        return MandateConstants.getValueFromCombobox(MandateConstants.getDebitValueTypeMap(), mandateDetailsPnl.getMandateTypeComboBox());
    }

    protected BigDecimal getInstallmentAmount() {

        if (StringUtils.isNotBlank(mandateDetailsPnl.getInstallmentAmountTextField().getText())) {
            // The amount is sent with two decimals, rounded half-even: 12.5 becomes 12.50 and
            // 12.345 becomes 12.34.
            return MandateConstants.getAmountInBigDecimalDataType(mandateDetailsPnl.getInstallmentAmountTextField().getText()).setScale(2, BigDecimal.ROUND_HALF_EVEN);
        }
        else {
            return null;
        }
    }

    protected BigDecimal getMaxCollectionAmount() {
        // A blank field gives null; otherwise the same two-decimal half-even rounding as the
        // installment amount applies.
        if (StringUtils.isNotBlank(mandateDetailsPnl.getMaxCollectionAmountTextField().getText())) {
            return MandateConstants.getAmountInBigDecimalDataType(mandateDetailsPnl.getMaxCollectionAmountTextField().getText()).setScale(2, BigDecimal.ROUND_HALF_EVEN);
        }
        else {
            return null;
        }
    }

    protected boolean isAcceptanceDateSelected() {
        return mandateDetailsPnl.getAcceptanceDateRadioButton().isSelected();
    }

    public TransferObject loadMandateDetails() {
        EntityKeyQueryTO to = new EntityKeyQueryTO();
        // Reads MandateKey from the selected row and casts it to Long, so a row must be selected.
        to.setEntityKey(((Long) getSelectedMandateRowValue("MandateKey")));
        return FlowFactory.getInstance().getFlowController().getTO("fetchMandateDetails", to);
    }

    private Object getSelectedMandateRowValue(String columnName) {
        SBLazyTable table = getMandatesTable().getTable();
        // The selected view row is converted to its model index, so the right record is read even
        // when the table is sorted or filtered.
        return table.getTableModel().getAbsoluteValueAt(table.convertRowIndexToModel(table.getSelectedRow()), columnName);
    }

    public Object loadData() {
        // Only loads; the caller passes the result to setData to display it.
        return getMandatesTable().loadInitialData();
    }

    public void setData(final List<Data> data) {
        getMandatesTable().setInitialDataOnTable(data);
    }

}
