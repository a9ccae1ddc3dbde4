// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.recall;

import java.math.BigDecimal;
import java.util.Date;

import za.co.sb.core.to.TransferObject;

public class RecallTransactionTO implements TransferObject {

    private Long recallTransactionKey;
    private Long transactionId;
    private Long instructionKey;
    private Long recallBatchKey;
    private Long instructionGroupKey;
    private Date valueDate;
    private Date recallDate;
    private Date responseDate;
    private BigDecimal transactionAmount;
    private String currencyCode;
    private String debtorName;
    private String debtorAccountNumber;
    private String debtorCode;
    private String debitReference;
    private String mandateReferenceNumber;
    private String sortCode;
    private String nominatedAccountNumber;
    private String nominatedSortCode;
    private String classOfEntry;
    private String trackingDays;
    private String recallReference;
    private String reasonCode;
    private String status;
    private String submissionMechanism;
    private String endToEndId;
    private String bic;
    private String customerId;
    private String customerName;
    private String customerStatus;
    private Integer recalledTransactions;
    private Integer successfulTransactions;
    private Integer failedTransactions;
    private Integer awaitFeedbackTransactions;

    public Long getRecallTransactionKey() { return recallTransactionKey; }
    public void setRecallTransactionKey(Long recallTransactionKey) { this.recallTransactionKey = recallTransactionKey; }
    public Long getTransactionId() { return transactionId; }
    public void setTransactionId(Long transactionId) { this.transactionId = transactionId; }
    public Long getInstructionKey() { return instructionKey; }
    public void setInstructionKey(Long instructionKey) { this.instructionKey = instructionKey; }
    public Long getRecallBatchKey() { return recallBatchKey; }
    public void setRecallBatchKey(Long recallBatchKey) { this.recallBatchKey = recallBatchKey; }
    public Long getInstructionGroupKey() { return instructionGroupKey; }
    public void setInstructionGroupKey(Long instructionGroupKey) { this.instructionGroupKey = instructionGroupKey; }
    public Date getValueDate() { return valueDate; }
    public void setValueDate(Date valueDate) { this.valueDate = valueDate; }
    public Date getRecallDate() { return recallDate; }
    public void setRecallDate(Date recallDate) { this.recallDate = recallDate; }
    public Date getResponseDate() { return responseDate; }
    public void setResponseDate(Date responseDate) { this.responseDate = responseDate; }
    public BigDecimal getTransactionAmount() { return transactionAmount; }
    public void setTransactionAmount(BigDecimal transactionAmount) { this.transactionAmount = transactionAmount; }
    public String getCurrencyCode() { return currencyCode; }
    public void setCurrencyCode(String currencyCode) { this.currencyCode = currencyCode; }
    public String getDebtorName() { return debtorName; }
    public void setDebtorName(String debtorName) { this.debtorName = debtorName; }
    public String getDebtorAccountNumber() { return debtorAccountNumber; }
    public void setDebtorAccountNumber(String debtorAccountNumber) { this.debtorAccountNumber = debtorAccountNumber; }
    public String getDebtorCode() { return debtorCode; }
    public void setDebtorCode(String debtorCode) { this.debtorCode = debtorCode; }
    public String getDebitReference() { return debitReference; }
    public void setDebitReference(String debitReference) { this.debitReference = debitReference; }
    public String getMandateReferenceNumber() { return mandateReferenceNumber; }
    public void setMandateReferenceNumber(String mandateReferenceNumber) { this.mandateReferenceNumber = mandateReferenceNumber; }
    public String getSortCode() { return sortCode; }
    public void setSortCode(String sortCode) { this.sortCode = sortCode; }
    public String getNominatedAccountNumber() { return nominatedAccountNumber; }
    public void setNominatedAccountNumber(String nominatedAccountNumber) { this.nominatedAccountNumber = nominatedAccountNumber; }
    public String getNominatedSortCode() { return nominatedSortCode; }
    public void setNominatedSortCode(String nominatedSortCode) { this.nominatedSortCode = nominatedSortCode; }
    public String getClassOfEntry() { return classOfEntry; }
    public void setClassOfEntry(String classOfEntry) { this.classOfEntry = classOfEntry; }
    public String getTrackingDays() { return trackingDays; }
    public void setTrackingDays(String trackingDays) { this.trackingDays = trackingDays; }
    public String getRecallReference() { return recallReference; }
    public void setRecallReference(String recallReference) { this.recallReference = recallReference; }
    public String getReasonCode() { return reasonCode; }
    public void setReasonCode(String reasonCode) { this.reasonCode = reasonCode; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getSubmissionMechanism() { return submissionMechanism; }
    public void setSubmissionMechanism(String submissionMechanism) { this.submissionMechanism = submissionMechanism; }
    public String getEndToEndId() { return endToEndId; }
    public void setEndToEndId(String endToEndId) { this.endToEndId = endToEndId; }
    public String getBic() { return bic; }
    public void setBic(String bic) { this.bic = bic; }
    public String getCustomerId() { return customerId; }
    public void setCustomerId(String customerId) { this.customerId = customerId; }
    public String getCustomerName() { return customerName; }
    public void setCustomerName(String customerName) { this.customerName = customerName; }
    public String getCustomerStatus() { return customerStatus; }
    public void setCustomerStatus(String customerStatus) { this.customerStatus = customerStatus; }
    public Integer getRecalledTransactions() { return recalledTransactions; }
    public void setRecalledTransactions(Integer recalledTransactions) { this.recalledTransactions = recalledTransactions; }
    public Integer getSuccessfulTransactions() { return successfulTransactions; }
    public void setSuccessfulTransactions(Integer successfulTransactions) { this.successfulTransactions = successfulTransactions; }
    public Integer getFailedTransactions() { return failedTransactions; }
    public void setFailedTransactions(Integer failedTransactions) { this.failedTransactions = failedTransactions; }
    public Integer getAwaitFeedbackTransactions() { return awaitFeedbackTransactions; }
    public void setAwaitFeedbackTransactions(Integer awaitFeedbackTransactions) { this.awaitFeedbackTransactions = awaitFeedbackTransactions; }
}
