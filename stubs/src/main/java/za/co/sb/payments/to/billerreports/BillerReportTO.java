// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.billerreports;

import java.math.BigDecimal;
import java.util.Date;

import za.co.sb.core.to.TransferObject;

public class BillerReportTO implements TransferObject {

    private Date paymentDate;
    private String customerName;
    private String billerReference;
    private String paymentChannel;
    private String tenderType;
    private String branchCode;
    private BigDecimal amount;

    public Date getPaymentDate() { return paymentDate; }
    public void setPaymentDate(Date paymentDate) { this.paymentDate = paymentDate; }
    public String getCustomerName() { return customerName; }
    public void setCustomerName(String customerName) { this.customerName = customerName; }
    public String getBillerReference() { return billerReference; }
    public void setBillerReference(String billerReference) { this.billerReference = billerReference; }
    public String getPaymentChannel() { return paymentChannel; }
    public void setPaymentChannel(String paymentChannel) { this.paymentChannel = paymentChannel; }
    public String getTenderType() { return tenderType; }
    public void setTenderType(String tenderType) { this.tenderType = tenderType; }
    public String getBranchCode() { return branchCode; }
    public void setBranchCode(String branchCode) { this.branchCode = branchCode; }
    public BigDecimal getAmount() { return amount; }
    public void setAmount(BigDecimal amount) { this.amount = amount; }
}
