// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.recall;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import za.co.sb.core.to.TransferObject;

public class RecallTransactionListTO implements TransferObject {

    private List<RecallTransactionTO> list = new ArrayList<>();
    private String bic;
    private BigDecimal totalAmount;
    private String batchStatus;

    public List<RecallTransactionTO> getList() { return list; }
    public void setList(List<RecallTransactionTO> list) { this.list = list; }
    public String getBic() { return bic; }
    public void setBic(String bic) { this.bic = bic; }
    public BigDecimal getTotalAmount() { return totalAmount; }
    public void setTotalAmount(BigDecimal totalAmount) { this.totalAmount = totalAmount; }
    public String getBatchStatus() { return batchStatus; }
    public void setBatchStatus(String batchStatus) { this.batchStatus = batchStatus; }
    /** The same list as getList(). */
    public List<RecallTransactionTO> getRecallTransactionTOs() { return list; }
}
