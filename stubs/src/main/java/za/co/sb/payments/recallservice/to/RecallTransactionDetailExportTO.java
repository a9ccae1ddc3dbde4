// Stand-in for the server's recall transaction as exported.
package za.co.sb.payments.recallservice.to;

import java.math.BigDecimal;
import java.util.Date;

import za.co.sb.core.to.TransferObject;

public class RecallTransactionDetailExportTO implements TransferObject {
    private static final long serialVersionUID = 1L;

    private Long transactionId;
    private Long instructionId;
    private String recallReason;
    private Date recallDate;
    private BigDecimal recallAmount;
    private String currency;
    private String accountNumber;
    private String status;
    private String bankTraceNumber;
    private String creditReference;

    public Long getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(Long transactionId) {
        this.transactionId = transactionId;
    }

    public Long getInstructionId() {
        return instructionId;
    }

    public void setInstructionId(Long instructionId) {
        this.instructionId = instructionId;
    }

    public String getRecallReason() {
        return recallReason;
    }

    public void setRecallReason(String recallReason) {
        this.recallReason = recallReason;
    }

    public Date getRecallDate() {
        return recallDate;
    }

    public void setRecallDate(Date recallDate) {
        this.recallDate = recallDate;
    }

    public BigDecimal getRecallAmount() {
        return recallAmount;
    }

    public void setRecallAmount(BigDecimal recallAmount) {
        this.recallAmount = recallAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBankTraceNumber() {
        return bankTraceNumber;
    }

    public void setBankTraceNumber(String bankTraceNumber) {
        this.bankTraceNumber = bankTraceNumber;
    }

    public String getCreditReference() {
        return creditReference;
    }

    public void setCreditReference(String creditReference) {
        this.creditReference = creditReference;
    }
}
