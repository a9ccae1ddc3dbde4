/*
 * Loads the batches once, replacing their codes with display texts. The inherited Search and Reset
 * buttons then filter the table in memory. Search filters only when validateMandateDate passes.
 * Reset clears the fields and then applies filterTable(false). getSelectedMandateBatchKey reads
 * the row the table has marked for action.
 */
package za.co.sb.payments.client.mandates;

import java.util.List;

import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.components.table.SBTable3;
import za.co.sb.core.datamodel.Data;
import za.co.sb.core.to.ListQueryTransferObject;

/**
 * The mandate instruction batch screen: loads the batches into the batch panel's table, filters
 * them on Search after the dates are validated and shows them all again on Reset.
 */
public class MandateBatchSearch extends MandateBatchPanelView {

    private static final long serialVersionUID = 1L;

    public MandateBatchSearch() {
        getSearch().addActionListener(event -> {
            // Errors and messages from an earlier search are cleared before the date check.
            resetError();
            resetMessage();
            if (validateMandateDate()) {
                // Works on the rows already loaded; no new server fetch is made.
                getTable().filter(filterTable(true));
            }
        });
        getResetBtn().addActionListener(event -> {
            reset();
            getTable().filter(filterTable(false));
        });
    }

    @Override
    public Object fetchInitializationData() {
        return FlowFactory.getInstance().getFlowController().getPage("fetchMandateInstructionBatches", new ListQueryTransferObject());
    }

    /** The batches come with codes; the filters match the texts shown. */
    @SuppressWarnings("unchecked")
    @Override
    public void setInitializationDataOnScreen(Object batches) {
        for (Data batch : (List<Data>) batches) {
            // Each Data row is changed in place. A code absent from its map gives null, and null
            // is what gets stored for that column.
            batch.addValue("Status", MandateConstants.getStatusForMandateBatchExport(batch.getValue("Status")));
            batch.addValue("AuthType", MandateConstants.getAllAuthenticationTypeMap().get(batch.getValue("AuthType")));
            batch.addValue("OriginationType", MandateConstants.getOriginationTypeMap().get(batch.getValue("OriginationType")));
            batch.addValue("RequestType", MandateConstants.getRequestTypeMap().get(batch.getValue("RequestType")));
        }
        getTable().setData((List<Data>) batches);
    }

    /** The key of the batch whose link was clicked, for the batch's instruction list. */
    public Long getSelectedMandateBatchKey() {
        // getValue returns a String here. Long.valueOf throws NumberFormatException when the key
        // is null or not numeric.
        return Long.valueOf(getTable().getTableDataForAction().getValue("MandateBatchKey"));
    }

    private SBTable3 getTable() {
        return getMandateInstructionScrollableTable().getSBTable3();
    }
}
