/*
 * Supplies a lazily loaded, paged table of the mandate instructions in one mandate batch. The
 * table is built from an XML configuration resource, with this object as its paging owner. The
 * paging framework asks for a query through getListTransfertObjectForPagingTable, uses the model
 * key "fetchMandateInstructions", and passes each fetched page through preParseDataForPagingTable.
 * That step replaces codes in each row with display text. setMandateBatchKey must be called before
 * a page is requested; one query object is reused, and its entity key is overwritten on each
 * request.
 */
package za.co.sb.payments.common.client.authenticatedmandates;

import java.util.List;

import za.co.sb.core.client.components.table.lazyloading.SBScrollableLazyTable;
import za.co.sb.core.client.components.table.paging.PagingTableOwner;
import za.co.sb.core.common.to.EntityKeyQueryTO;
import za.co.sb.core.datamodel.Data;
import za.co.sb.core.to.ListQueryTransferObject;
import za.co.sb.payments.client.mandates.MandateConstants;

public class MandateTableListController implements PagingTableOwner
{

    private static final String ACTION = "Action";
    private static final String INSTALLMENT_OCCURRENCE = "InstallmentOccurrence";
    private static final String DEBIT_VALUE_TYPE = "DebitValueType";
    private static final String FREQUENCY = "Frequency";
    private static final String TRACKING_INDICATOR = "TrackingIndicator";
    private static final String TABLE_CONFIG = "pay_CollectionMandatesListTable.xml";
    private static final String COLLECTIONDAY = "CollectionDay";

    private EntityKeyQueryTO query = new EntityKeyQueryTO();

    private Long mandateBatchKey;

    /**
     * The field initializer runs before the constructor body, so the table exists when its columns
     * are hidden.
     */
    private SBScrollableLazyTable mandateInstructionTable = new SBScrollableLazyTable(Thread.currentThread().getContextClassLoader().getResourceAsStream(TABLE_CONFIG), this);

    public MandateTableListController()
    {
        super();
        // Hidden columns are still filled during row formatting; MandateInstructionKey is
        // rewritten below even though it is not shown.
        mandateInstructionTable.getTable().hideColumn("MandateInstructionKey");
        mandateInstructionTable.getTable().hideColumn("InstallmentAmountCurrency");
        mandateInstructionTable.getTable().hideColumn("MaxInstallmentAmountCurrency");
    }

    @Override
    public ListQueryTransferObject getListTransfertObjectForPagingTable()
    {
        return getFilters();
    }

    private ListQueryTransferObject getFilters()
    {
        // Copies the current batch key into the shared query on each call; if no key has been set,
        // the query carries null.
        query.setEntityKey(mandateBatchKey);
        return query;
    }

    public void setMandateBatchKey(final Long entityKey)
    {
        mandateBatchKey = entityKey;
    }

    @Override
    public String getModelKeyForPagingTable()
    {
        return "fetchMandateInstructions";
    }

    @Override
    public List<Data> preParseDataForPagingTable(final List<Data> dataList)
    {
        // Rows are changed in place and the same list is returned.
        for ( Data data : dataList )
        {
            formatData(data);
        }
        return dataList;
    }

    public SBScrollableLazyTable getMandateInstructionTable()
    {
        return mandateInstructionTable;
    }

    private void formatData(final Data data)
    {

        // Format the data correctly
        data.addValue(INSTALLMENT_OCCURRENCE, MandateConstants.getOccurenceMap().get(data.getValue(INSTALLMENT_OCCURRENCE)));
        data.addValue(DEBIT_VALUE_TYPE, MandateConstants.getDebitValueTypeMap().get(data.getValue(DEBIT_VALUE_TYPE)));
        // The raw frequency code is kept before FREQUENCY is overwritten with display text,
        // because the collection-day branches below must compare against the code. Comparisons
        // ignore case, and a code matching no branch leaves CollectionDay unchanged.
        String frequency = data.getValue(FREQUENCY);

        // Set frequency
        data.addValue(FREQUENCY, MandateConstants.getFrequencyMap().get(frequency));

        // Update collection day depending on their frequency
        if ( "WEEK".equalsIgnoreCase(frequency) )
        {
            data.addValue(COLLECTIONDAY, MandateConstants.getCollectionDayWeeklyMap().get(data.getValue(COLLECTIONDAY)));
        }
        else if ( "FRTN".equalsIgnoreCase(frequency) )
        {
            data.addValue(COLLECTIONDAY, MandateConstants.getCollectionDayFortnightlyMap().get(data.getValue(COLLECTIONDAY)));
        }
        else if ( "MNTH".equalsIgnoreCase(frequency) || "QURT".equalsIgnoreCase(frequency) || "MIAN".equalsIgnoreCase(frequency) || "YEAR".equalsIgnoreCase(frequency) )
        {
            // These four frequency codes share one day map; for example a raw "QURT" row has its
            // CollectionDay looked up in getCollectionDayNoOfDaysMap.
            data.addValue(COLLECTIONDAY, MandateConstants.getCollectionDayNoOfDaysMap().get(data.getValue(COLLECTIONDAY)));
        }
        else if ( "ADHO".equalsIgnoreCase(frequency) )
        {
            data.addValue(COLLECTIONDAY, MandateConstants.getCollectionDayAdHocMap().get(data.getValue(COLLECTIONDAY)));
        }

        // set tracking indicator
        data.addValue(TRACKING_INDICATOR, MandateConstants.getTrackingRequiredMap().get(data.getValue(TRACKING_INDICATOR)));

        // Fixed link-style text shown in the reason column of every row.
        data.addValue("ReasonDescription", "View reason details");
        
        data.addValue("MandateInstructionKey", MandateConstants.getStringInObject(data.getValue("MandateInstructionKey")));
        
        String status = data.getValue("Status");
        
        // The raw status is copied to StatusCode before Status is overwritten with display text,
        // so the code stays available; for example "ACC" leaves StatusCode "ACC" and puts the
        // translated INIaccepted text in Status.
        data.addValue("StatusCode", status);
        // Matches the enum constant name exactly and is case-sensitive, so "acc" does not resolve.
        Status instrStatus = Status.resolve(status);

        // Unknown status codes are shown as blank
        data.addValue("Status", instrStatus == null ? "" : instrStatus.getValue());
       
        // Fixed link text for the action column of every row.
        data.addValue(ACTION, "View details");
    }
}
