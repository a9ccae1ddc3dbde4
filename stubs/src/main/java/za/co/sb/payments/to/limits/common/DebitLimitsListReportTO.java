// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.limits.common;

import za.co.sb.core.to.TransferObject;

public class DebitLimitsListReportTO implements TransferObject {

    private String customerName;
    private String customerId;
    private String customerStatus;
    private LimitsListTO debitLimitsList = new LimitsListTO();

    public String getCustomerName() { return customerName; }
    public void setCustomerName(String customerName) { this.customerName = customerName; }
    public String getCustomerId() { return customerId; }
    public void setCustomerId(String customerId) { this.customerId = customerId; }
    public String getCustomerStatus() { return customerStatus; }
    public void setCustomerStatus(String customerStatus) { this.customerStatus = customerStatus; }
    public LimitsListTO getDebitLimitsList() { return debitLimitsList; }
    public void setDebitLimitsList(LimitsListTO debitLimitsList) { this.debitLimitsList = debitLimitsList; }
}
