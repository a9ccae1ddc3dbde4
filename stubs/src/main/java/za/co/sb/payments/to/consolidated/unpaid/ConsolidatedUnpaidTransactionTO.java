// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.consolidated.unpaid;

import java.math.BigDecimal;
import java.util.Date;

import za.co.sb.core.to.TransferObject;

public class ConsolidatedUnpaidTransactionTO implements TransferObject {

    private String submissionChannel;
    private String accountSortCode;
    private Date submissionDate;
    private Date returnDate;
    private Date valueDate;
    private String trnCurr;
    private BigDecimal trnAmount;
    private String trnUnpaidReasonCode;
    private String trnUnpaidReasonDesc;
    private String unpaidReasonDesc;
    private String statementRef;
    private String trnRef;

    public String getSubmissionChannel() { return submissionChannel; }
    public void setSubmissionChannel(String submissionChannel) { this.submissionChannel = submissionChannel; }
    public String getAccountSortCode() { return accountSortCode; }
    public void setAccountSortCode(String accountSortCode) { this.accountSortCode = accountSortCode; }
    public Date getSubmissionDate() { return submissionDate; }
    public void setSubmissionDate(Date submissionDate) { this.submissionDate = submissionDate; }
    public Date getReturnDate() { return returnDate; }
    public void setReturnDate(Date returnDate) { this.returnDate = returnDate; }
    public Date getValueDate() { return valueDate; }
    public void setValueDate(Date valueDate) { this.valueDate = valueDate; }
    public String getTrnCurr() { return trnCurr; }
    public void setTrnCurr(String trnCurr) { this.trnCurr = trnCurr; }
    public BigDecimal getTrnAmount() { return trnAmount; }
    public void setTrnAmount(BigDecimal trnAmount) { this.trnAmount = trnAmount; }
    public String getTrnUnpaidReasonCode() { return trnUnpaidReasonCode; }
    public void setTrnUnpaidReasonCode(String trnUnpaidReasonCode) { this.trnUnpaidReasonCode = trnUnpaidReasonCode; }
    public String getTrnUnpaidReasonDesc() { return trnUnpaidReasonDesc; }
    public void setTrnUnpaidReasonDesc(String trnUnpaidReasonDesc) { this.trnUnpaidReasonDesc = trnUnpaidReasonDesc; }
    public String getUnpaidReasonDesc() { return unpaidReasonDesc; }
    public void setUnpaidReasonDesc(String unpaidReasonDesc) { this.unpaidReasonDesc = unpaidReasonDesc; }
    public String getStatementRef() { return statementRef; }
    public void setStatementRef(String statementRef) { this.statementRef = statementRef; }
    public String getTrnRef() { return trnRef; }
    public void setTrnRef(String trnRef) { this.trnRef = trnRef; }
}
