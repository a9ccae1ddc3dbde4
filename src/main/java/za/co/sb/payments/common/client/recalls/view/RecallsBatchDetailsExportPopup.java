/*
 * Sends the batch's transaction list to the inherited exporter when a file is chosen. The list
 * must be set beforehand by the batch details' Export.
 */
package za.co.sb.payments.common.client.recalls.view;

import java.io.File;

import za.co.sb.payments.to.recall.RecallTransactionListTO;

/**
 * Exports a batch's transaction list as the batch details' Export prepared it: an RB line, one RT
 * line per transaction and the RN trailer.
 */
public class RecallsBatchDetailsExportPopup extends RecallsExportPanel {

    private static final long serialVersionUID = 1L;
    /**
     * Null until the setter runs; writeToFile passes on whatever it holds.
     */
    private RecallTransactionListTO recallTransactionListTO;

    public void setRecallTransactionListTO(RecallTransactionListTO recallTransactionListTO) {
        this.recallTransactionListTO = recallTransactionListTO;
    }

    @Override
    public void writeToFile(File file) {
        // The exporter writes the lines; this class only supplies the list.
        exporter.writeToFile(file, recallTransactionListTO);
    }
}
