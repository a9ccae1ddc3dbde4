// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.fileuploadreports;

import java.util.ArrayList;
import java.util.List;

import za.co.sb.core.to.TransferObject;

public class ImportFileReportTO implements TransferObject {

    private List<ImportBatchReportTO> batches = new ArrayList<>();

    public List<ImportBatchReportTO> getBatches() { return batches; }
    public void setBatches(List<ImportBatchReportTO> batches) { this.batches = batches; }
}
