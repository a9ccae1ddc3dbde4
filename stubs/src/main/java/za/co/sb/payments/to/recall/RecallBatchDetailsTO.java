// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.recall;

import za.co.sb.core.to.TransferObject;

public class RecallBatchDetailsTO implements TransferObject {

    private String recallbatchId;
    private String recallDate;
    private String status;
    private Integer recalledTransactions;
    private Integer successfulTransactions;
    private Integer failedRecalls;
    private Integer recallsAwaitingFeedback;

    public String getRecallbatchId() { return recallbatchId; }
    public void setRecallbatchId(String recallbatchId) { this.recallbatchId = recallbatchId; }
    public String getRecallDate() { return recallDate; }
    public void setRecallDate(String recallDate) { this.recallDate = recallDate; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public Integer getRecalledTransactions() { return recalledTransactions; }
    public void setRecalledTransactions(Integer recalledTransactions) { this.recalledTransactions = recalledTransactions; }
    public Integer getSuccessfulTransactions() { return successfulTransactions; }
    public void setSuccessfulTransactions(Integer successfulTransactions) { this.successfulTransactions = successfulTransactions; }
    public Integer getFailedRecalls() { return failedRecalls; }
    public void setFailedRecalls(Integer failedRecalls) { this.failedRecalls = failedRecalls; }
    public Integer getRecallsAwaitingFeedback() { return recallsAwaitingFeedback; }
    public void setRecallsAwaitingFeedback(Integer recallsAwaitingFeedback) { this.recallsAwaitingFeedback = recallsAwaitingFeedback; }
}
