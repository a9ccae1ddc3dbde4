// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.fileuploadreports;

import java.util.ArrayList;
import java.util.List;

import za.co.sb.core.to.TransferObject;

public class ImportBatchRecallReportTO implements TransferObject {

    private List<TransactionRecallItemTO> transactionList = new ArrayList<>();

    public List<TransactionRecallItemTO> getTransactionList() { return transactionList; }
    public void setTransactionList(List<TransactionRecallItemTO> transactionList) { this.transactionList = transactionList; }
}
