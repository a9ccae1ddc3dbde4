/*
 * Builds the mandate search's paged query from the inherited criteria getters. The same query
 * object is refilled each time a page is requested.
 */
package za.co.sb.payments.client.mandates;

import za.co.sb.core.client.coreexceptions.TanzaniteBusinessException;
import za.co.sb.core.client.coreexceptions.TanzaniteRuntimeException;
import za.co.sb.core.to.ListQueryTransferObject;
import za.co.sb.payments.to.authenticatedmandates.MandateQueryTO;

/**
 * The mandate search's controller: the paged query carries the mandate details panel's criteria.
 */
public class MandateSearchController extends MandatesController {

    /** One query for all pages, so the row count the server sets stays readable. */
    private final MandateQueryTO query = new MandateQueryTO();

    @Override
    public ListQueryTransferObject getListTransfertObjectForPagingTable() {
        try {
            // A checked date error is rethrown unchecked with the same message, because this
            // override declares no checked exceptions. The remaining criteria are then not set.
            query.setFromDate(getFromDate());
            query.setToDate(getToDate());
        } catch (TanzaniteBusinessException e) {
            throw new TanzaniteRuntimeException(e.getMessage());
        }
        // Every criterion is overwritten on each call, so a value cleared on screen is also
        // cleared in the next page's query.
        query.setContractReference(getContractReference());
        query.setMandateReference(getMandateReference());
        query.setDebtorIdentification(getDebtorIdentification());
        query.setDebtorAccount(getDebtorAccount());
        query.setStatus(getStatus());
        query.setOriginationType(getOriginationType());
        query.setBankAccountNumber(getBankAccountNumberField());
        query.setBankName(getBankName());
        query.setMandateType(getMandateType());
        query.setInstallmentAmount(getInstallmentAmount());
        query.setMaxCollectionAmount(getMaxCollectionAmount());
        query.setAcceptanceDateSelected(isAcceptanceDateSelected());
        return query;
    }
}
