/*
 * Names the server model for the paged instruction search and builds its query from the inherited
 * panel getters every time a page is requested.
 */
package za.co.sb.payments.client.mandates;

import za.co.sb.core.client.coreexceptions.TanzaniteBusinessException;
import za.co.sb.core.client.coreexceptions.TanzaniteRuntimeException;
import za.co.sb.core.to.ListQueryTransferObject;
import za.co.sb.payments.to.authenticatedmandates.MandateQueryTO;

/**
 * The mandate instruction search's controller: the paged query carries the instruction panel's
 * dates, contract reference and status.
 */
public class MandateInstructionController extends MandatesInstructionPaginationController {

    /** One query for all pages, so getTotalRowCount reads the row count the server set. */
    private final MandateQueryTO query = new MandateQueryTO();

    @Override
    public String getModelKeyForPagingTable() {
        return "searchMandateInstructions";
    }

    @Override
    public ListQueryTransferObject getListTransfertObjectForPagingTable() {
        try {
            // The date getters throw a checked business exception. This method declares no checked
            // exceptions, so the exception is rethrown unchecked with the same message, and the
            // later criteria are left unset.
            query.setFromDate(getFromDate());
            query.setToDate(getToDate());
        } catch (TanzaniteBusinessException e) {
            throw new TanzaniteRuntimeException(e.getMessage());
        }
        // Each call overwrites all four criteria, so no value from a previous page request
        // survives.
        query.setContractReference(getContractReference());
        query.setStatus(getStatus());
        return query;
    }
}
