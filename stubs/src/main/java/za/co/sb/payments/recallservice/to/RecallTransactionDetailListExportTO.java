// Stand-in for the server's list of recall transactions to export.
package za.co.sb.payments.recallservice.to;

import java.util.ArrayList;
import java.util.List;

import za.co.sb.core.to.TransferObject;

public class RecallTransactionDetailListExportTO implements TransferObject {
    private static final long serialVersionUID = 1L;

    private List<RecallTransactionDetailExportTO> recallTransactionDetailListForExport = new ArrayList<>();

    public List<RecallTransactionDetailExportTO> getRecallTransactionDetailListForExport() {
        return recallTransactionDetailListForExport;
    }

    public void setRecallTransactionDetailListForExport(List<RecallTransactionDetailExportTO> recallTransactionDetailListForExport) {
        this.recallTransactionDetailListForExport = recallTransactionDetailListForExport;
    }
}
