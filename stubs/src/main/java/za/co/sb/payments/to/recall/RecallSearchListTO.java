// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.recall;

import java.util.ArrayList;
import java.util.List;

import za.co.sb.core.to.TransferObject;
import za.co.sb.payments.common.to.instruction.TransactionTO;

public class RecallSearchListTO implements TransferObject {

    private Long batchId;
    private String status;
    private String customerName;
    private String customerId;
    private String customerStatus;
    private String bic;
    private List<RecallAuditTrail> recallAuditTrial = new ArrayList<>();
    private List<RecallBatchTo> recallBatchTOs = new ArrayList<>();
    private List<TransactionTO> transactionIdList = new ArrayList<>();

    public Long getBatchId() { return batchId; }
    public void setBatchId(Long batchId) { this.batchId = batchId; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getCustomerName() { return customerName; }
    public void setCustomerName(String customerName) { this.customerName = customerName; }
    public String getCustomerId() { return customerId; }
    public void setCustomerId(String customerId) { this.customerId = customerId; }
    public String getCustomerStatus() { return customerStatus; }
    public void setCustomerStatus(String customerStatus) { this.customerStatus = customerStatus; }
    public String getBic() { return bic; }
    public void setBic(String bic) { this.bic = bic; }
    public List<RecallAuditTrail> getRecallAuditTrial() { return recallAuditTrial; }
    public void setRecallAuditTrial(List<RecallAuditTrail> recallAuditTrial) { this.recallAuditTrial = recallAuditTrial; }
    public List<RecallBatchTo> getRecallBatchTOs() { return recallBatchTOs; }
    public void setRecallBatchTOs(List<RecallBatchTo> recallBatchTOs) { this.recallBatchTOs = recallBatchTOs; }
    public List<TransactionTO> getTransactionIdList() { return transactionIdList; }
    public void setTransactionIdList(List<TransactionTO> transactionIdList) { this.transactionIdList = transactionIdList; }
}
