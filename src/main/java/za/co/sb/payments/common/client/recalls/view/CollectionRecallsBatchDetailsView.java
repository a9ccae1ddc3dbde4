/*
 * Supplies the two server fetches of the recall batch details view. Both send the same three keys,
 * instruction, recall batch and customer, packed into a RecallBatchTo, under the two model keys
 * declared here.
 */
package za.co.sb.payments.common.client.recalls.view;

import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.payments.to.recall.RecallBatchTo;
import za.co.sb.payments.to.recall.RecallSearchListTO;
import za.co.sb.payments.to.recall.RecallTransactionListTO;

/**
 * The details of one collection recall batch: its audit trail from "fetchRecallAuditTrail" and its
 * transactions from "fetchRecallTransactions", both asked with the batch's keys.
 */
public class CollectionRecallsBatchDetailsView extends RecallsBatchDetailsView {

    private static final long serialVersionUID = 1L;

    /**
     * Public, so the model key can be read from outside this class.
     */
    public static final String AUDIT_MODEL = "fetchRecallAuditTrail";

    public static final String TRANSACTIONS_MODEL = "fetchRecallTransactions";

    @Override
    protected RecallSearchListTO fetchAuditRecords(long instructionKey, long recallBatchKey, long customerKey) {
        // The result is cast to RecallSearchListTO; any other type fails the cast.
        return (RecallSearchListTO) FlowFactory.getInstance().getFlowController()
                .getTO(AUDIT_MODEL, batchKeys(instructionKey, recallBatchKey, customerKey));
    }

    @Override
    protected RecallTransactionListTO fetchRecallTransactions(long instructionKey, long recallBatchKey, long customerKey) {
        // The same keys as the audit fetch; only the model key and the result type differ.
        return (RecallTransactionListTO) FlowFactory.getInstance().getFlowController()
                .getTO(TRANSACTIONS_MODEL, batchKeys(instructionKey, recallBatchKey, customerKey));
    }

    /**
     * A new request is built on each call, so neither fetch shares state with the other.
     */
    private static RecallBatchTo batchKeys(long instructionKey, long recallBatchKey, long customerKey) {
        final RecallBatchTo request = new RecallBatchTo();
        request.setInstructionKey(instructionKey);
        request.setRecallBatchKey(recallBatchKey);
        request.setCustomerKey(customerKey);
        return request;
    }
}
