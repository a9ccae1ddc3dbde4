// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.consolidated.unpaid;

import za.co.sb.core.to.TransferObject;

public class ConsolidatedUnpaidReasonCodeTO implements TransferObject {

    private String coutry;
    private String code;
    private String reason;
    private Long customerId;

    public String getCoutry() { return coutry; }
    public void setCoutry(String coutry) { this.coutry = coutry; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getReason() { return reason; }
    public void setReason(String reason) { this.reason = reason; }
    public Long getCustomerId() { return customerId; }
    public void setCustomerId(Long customerId) { this.customerId = customerId; }
}
