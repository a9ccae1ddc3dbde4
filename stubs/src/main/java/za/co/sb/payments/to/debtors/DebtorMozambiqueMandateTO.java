// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.debtors;

import java.util.Date;

import za.co.sb.core.to.TransferObject;

public class DebtorMozambiqueMandateTO implements TransferObject {

    private String mandateID;
    private Date invoiceBeginDate;
    private Date invoiceEndDate;

    public String getMandateID() { return mandateID; }
    public void setMandateID(String mandateID) { this.mandateID = mandateID; }
    public Date getInvoiceBeginDate() { return invoiceBeginDate; }
    public void setInvoiceBeginDate(Date invoiceBeginDate) { this.invoiceBeginDate = invoiceBeginDate; }
    public Date getInvoiceEndDate() { return invoiceEndDate; }
    public void setInvoiceEndDate(Date invoiceEndDate) { this.invoiceEndDate = invoiceEndDate; }
}
