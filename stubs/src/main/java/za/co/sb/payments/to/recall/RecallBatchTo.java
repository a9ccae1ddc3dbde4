// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.recall;

import java.util.Date;

import za.co.sb.core.to.TransferObject;

public class RecallBatchTo implements TransferObject {

    private Long instructionKey;
    private Long recallBatchKey;
    private Long customerKey;
    private String status;
    private String serviceLevel;
    private String submissionMechanism;
    private String format;
    private Integer recalledTransactions;
    private Integer successfulTransactions;
    private Integer failedTransactions;
    private Integer awaitFeedbackTransactions;
    private Date recallDate;
    private Date fromDate;
    private Date toDate;
    private String recallReference;

    public Long getInstructionKey() { return instructionKey; }
    public void setInstructionKey(Long instructionKey) { this.instructionKey = instructionKey; }
    public Long getRecallBatchKey() { return recallBatchKey; }
    public void setRecallBatchKey(Long recallBatchKey) { this.recallBatchKey = recallBatchKey; }
    public Long getCustomerKey() { return customerKey; }
    public void setCustomerKey(Long customerKey) { this.customerKey = customerKey; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getServiceLevel() { return serviceLevel; }
    public void setServiceLevel(String serviceLevel) { this.serviceLevel = serviceLevel; }
    public String getSubmissionMechanism() { return submissionMechanism; }
    public void setSubmissionMechanism(String submissionMechanism) { this.submissionMechanism = submissionMechanism; }
    public String getFormat() { return format; }
    public void setFormat(String format) { this.format = format; }
    public Integer getRecalledTransactions() { return recalledTransactions; }
    public void setRecalledTransactions(Integer recalledTransactions) { this.recalledTransactions = recalledTransactions; }
    public Integer getSuccessfulTransactions() { return successfulTransactions; }
    public void setSuccessfulTransactions(Integer successfulTransactions) { this.successfulTransactions = successfulTransactions; }
    public Integer getFailedTransactions() { return failedTransactions; }
    public void setFailedTransactions(Integer failedTransactions) { this.failedTransactions = failedTransactions; }
    public Integer getAwaitFeedbackTransactions() { return awaitFeedbackTransactions; }
    public void setAwaitFeedbackTransactions(Integer awaitFeedbackTransactions) { this.awaitFeedbackTransactions = awaitFeedbackTransactions; }
    public Date getRecallDate() { return recallDate; }
    public void setRecallDate(Date recallDate) { this.recallDate = recallDate; }
    public Date getFromDate() { return fromDate; }
    public void setFromDate(Date fromDate) { this.fromDate = fromDate; }
    public Date getToDate() { return toDate; }
    public void setToDate(Date toDate) { this.toDate = toDate; }
    public String getRecallReference() { return recallReference; }
    public void setRecallReference(String recallReference) { this.recallReference = recallReference; }
}
