// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.recall;

import java.util.ArrayList;
import java.util.List;

import za.co.sb.core.to.TransferObject;

public class RecallTransactionListReportTO implements TransferObject {

    private List<RecallTransactionReportTO> recallReportList = new ArrayList<>();
    private String bic;

    public List<RecallTransactionReportTO> getRecallReportList() { return recallReportList; }
    public void setRecallReportList(List<RecallTransactionReportTO> recallReportList) { this.recallReportList = recallReportList; }
    public String getBic() { return bic; }
    public void setBic(String bic) { this.bic = bic; }
}
