// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.fileuploadreports;

import java.util.ArrayList;
import java.util.List;

import za.co.sb.core.to.TransferObject;

public class ImportFileRecallReportTO implements TransferObject {

    private List<ImportBatchRecallReportTO> batchList = new ArrayList<>();

    public List<ImportBatchRecallReportTO> getBatchList() { return batchList; }
    public void setBatchList(List<ImportBatchRecallReportTO> batchList) { this.batchList = batchList; }
}
