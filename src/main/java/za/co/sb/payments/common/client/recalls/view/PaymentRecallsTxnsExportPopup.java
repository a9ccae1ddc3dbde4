/*
 * Sends the payment recall transaction list it was given to the inherited exporter when a file is
 * chosen. The list is set by the transaction panel's Export action.
 */
package za.co.sb.payments.common.client.recalls.view;

import java.io.File;

import za.co.sb.payments.recallservice.to.RecallTransactionDetailListExportTO;

/**
 * Exports the selected payment recall transactions: one RT line each.
 */
public class PaymentRecallsTxnsExportPopup extends RecallsExportPanel {

    private static final long serialVersionUID = 1L;

    /**
     * Null until the setter is called; writeToFile hands on whatever it holds at that moment.
     */
    private RecallTransactionDetailListExportTO recallTransactionDetailList;

    public void setRecallTransactionDetailList(RecallTransactionDetailListExportTO recallTransactionDetailList) {
        this.recallTransactionDetailList = recallTransactionDetailList;
    }

    @Override
    public void writeToFile(File file) {
        // The exporter decides the line layout; this class only supplies the list.
        exporter.writeToFile(file, recallTransactionDetailList);
    }
}
