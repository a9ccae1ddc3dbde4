// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.recall;

import za.co.sb.core.to.TransferObject;

public class RecallTransactionReportTO implements TransferObject {

    private String transactionId;
    private String instructionId;
    private String recallDate;
    private String recallReason;
    private String recallAmount;
    private String currencyCode;
    private String status;
    private String classOfEntry;
    private String accountNumber;
    private String creditReference;
    private String bankTraceNumber;
    private String trackingCode;
    private String bic;

    public String getTransactionId() { return transactionId; }
    public void setTransactionId(String transactionId) { this.transactionId = transactionId; }
    public String getInstructionId() { return instructionId; }
    public void setInstructionId(String instructionId) { this.instructionId = instructionId; }
    public String getRecallDate() { return recallDate; }
    public void setRecallDate(String recallDate) { this.recallDate = recallDate; }
    public String getRecallReason() { return recallReason; }
    public void setRecallReason(String recallReason) { this.recallReason = recallReason; }
    public String getRecallAmount() { return recallAmount; }
    public void setRecallAmount(String recallAmount) { this.recallAmount = recallAmount; }
    public String getCurrencyCode() { return currencyCode; }
    public void setCurrencyCode(String currencyCode) { this.currencyCode = currencyCode; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getClassOfEntry() { return classOfEntry; }
    public void setClassOfEntry(String classOfEntry) { this.classOfEntry = classOfEntry; }
    public String getAccountNumber() { return accountNumber; }
    public void setAccountNumber(String accountNumber) { this.accountNumber = accountNumber; }
    public String getCreditReference() { return creditReference; }
    public void setCreditReference(String creditReference) { this.creditReference = creditReference; }
    public String getBankTraceNumber() { return bankTraceNumber; }
    public void setBankTraceNumber(String bankTraceNumber) { this.bankTraceNumber = bankTraceNumber; }
    public String getTrackingCode() { return trackingCode; }
    public void setTrackingCode(String trackingCode) { this.trackingCode = trackingCode; }
    public String getBic() { return bic; }
    public void setBic(String bic) { this.bic = bic; }
}
