/*
 * Export panel that holds a recall search list and writes it to a chosen file through the
 * inherited exporter. The list passed to setRecallSearchListTO beforehand is the one that gets
 * written.
 */
package za.co.sb.payments.common.client.recalls.view;

import java.io.File;

import za.co.sb.payments.to.recall.RecallSearchListTO;

public class RecallsExportAuditPopup extends RecallsExportPanel {

    private static final long serialVersionUID = 1L;
    private RecallSearchListTO recallSearchListTO;

    public RecallSearchListTO getRecallSearchListTO() {
        return recallSearchListTO;
    }

    public void setRecallSearchListTO(RecallSearchListTO recallSearchListTO) {
        this.recallSearchListTO = recallSearchListTO;
    }

    @Override
    public void writeToFile(File file) {
        exporter.writeToFile(file, getRecallSearchListTO());
    }

}
