/*
 * Export popup for a single recall transaction: the caller sets a RecallTransactionTO, and
 * writeToFile passes it with the target file to the exporter inherited from RecallsExportPanel.
 */
package za.co.sb.payments.common.client.recalls.view;

import java.io.File;

import za.co.sb.payments.to.recall.RecallTransactionTO;

public class RecallsTransactionDetailsExportPopUp extends RecallsExportPanel {

    private static final long serialVersionUID = 1L;
    RecallTransactionTO recallTransactionTo;

	/**
	 * @return the recallTransactionTo
	 */
	public RecallTransactionTO getRecallTransactionTo() {
		return recallTransactionTo;
	}

	/**
	 * @param recallTransactionTo the recallTransactionTo to set
	 */
	public void setRecallTransactionTo(RecallTransactionTO recallTransactionTo) {
		this.recallTransactionTo = recallTransactionTo;
	}

	@Override
    public void writeToFile(File file) {
        // The transaction must be set before this call, or the exporter receives null.
        exporter.writeToFile(file, getRecallTransactionTo());
    }

}
