// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.recall;

import za.co.sb.core.to.TransferObject;
import za.co.sb.payments.common.to.instruction.TransactionTO;

public class RecallTO implements TransferObject {

    private TransactionTO transaction;
    private String customerId;
    private String customerName;
    private String customerStatus;

    public TransactionTO getTransaction() { return transaction; }
    public void setTransaction(TransactionTO transaction) { this.transaction = transaction; }
    public String getCustomerId() { return customerId; }
    public void setCustomerId(String customerId) { this.customerId = customerId; }
    public String getCustomerName() { return customerName; }
    public void setCustomerName(String customerName) { this.customerName = customerName; }
    public String getCustomerStatus() { return customerStatus; }
    public void setCustomerStatus(String customerStatus) { this.customerStatus = customerStatus; }
}
