// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.recall;

import java.math.BigDecimal;
import java.util.Date;

import za.co.sb.core.to.ListQueryTransferObject;

public class RecallTransactionQueryTO extends ListQueryTransferObject {

    private Long customerKey;
    private String recallClassification;
    private Long instructionId;
    private Date valueFromDate;
    private Date valueToDate;
    private BigDecimal fromAmount;
    private BigDecimal toAmount;
    private String status;

    public Long getCustomerKey() { return customerKey; }
    public void setCustomerKey(Long customerKey) { this.customerKey = customerKey; }
    public String getRecallClassification() { return recallClassification; }
    public void setRecallClassification(String recallClassification) { this.recallClassification = recallClassification; }
    public Long getInstructionId() { return instructionId; }
    public void setInstructionId(Long instructionId) { this.instructionId = instructionId; }
    public Date getValueFromDate() { return valueFromDate; }
    public void setValueFromDate(Date valueFromDate) { this.valueFromDate = valueFromDate; }
    public Date getValueToDate() { return valueToDate; }
    public void setValueToDate(Date valueToDate) { this.valueToDate = valueToDate; }
    public BigDecimal getFromAmount() { return fromAmount; }
    public void setFromAmount(BigDecimal fromAmount) { this.fromAmount = fromAmount; }
    public BigDecimal getToAmount() { return toAmount; }
    public void setToAmount(BigDecimal toAmount) { this.toAmount = toAmount; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
}
