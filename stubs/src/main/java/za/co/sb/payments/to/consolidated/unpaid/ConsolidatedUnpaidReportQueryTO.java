// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.consolidated.unpaid;

import java.util.Date;

import za.co.sb.core.to.TransferObject;

public class ConsolidatedUnpaidReportQueryTO implements TransferObject {

    private Date fromDate;
    private Date toDate;
    private boolean actionDate;
    private String submitionChanel;
    private Long unpaidReasonId;
    private String accountNumber;

    public Date getFromDate() { return fromDate; }
    public void setFromDate(Date fromDate) { this.fromDate = fromDate; }
    public Date getToDate() { return toDate; }
    public void setToDate(Date toDate) { this.toDate = toDate; }
    public boolean isActionDate() { return actionDate; }
    public void setActionDate(boolean actionDate) { this.actionDate = actionDate; }
    public String getSubmitionChanel() { return submitionChanel; }
    public void setSubmitionChanel(String submitionChanel) { this.submitionChanel = submitionChanel; }
    public Long getUnpaidReasonId() { return unpaidReasonId; }
    public void setUnpaidReasonId(Long unpaidReasonId) { this.unpaidReasonId = unpaidReasonId; }
    public String getAccountNumber() { return accountNumber; }
    public void setAccountNumber(String accountNumber) { this.accountNumber = accountNumber; }
}
