// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.limits.common;

import java.math.BigDecimal;

import za.co.sb.core.to.TransferObject;

public class DebitLimitsTO implements TransferObject {

    private String limitTypeName;
    private String limitType;
    private String productType;
    private BigDecimal limitAmount;
    private String limitCurrency;
    private Integer limitPeriod;
    private String limitAppliedTo;
    private String status;

    public String getLimitTypeName() { return limitTypeName; }
    public void setLimitTypeName(String limitTypeName) { this.limitTypeName = limitTypeName; }
    public String getLimitType() { return limitType; }
    public void setLimitType(String limitType) { this.limitType = limitType; }
    public String getProductType() { return productType; }
    public void setProductType(String productType) { this.productType = productType; }
    public BigDecimal getLimitAmount() { return limitAmount; }
    public void setLimitAmount(BigDecimal limitAmount) { this.limitAmount = limitAmount; }
    public String getLimitCurrency() { return limitCurrency; }
    public void setLimitCurrency(String limitCurrency) { this.limitCurrency = limitCurrency; }
    public Integer getLimitPeriod() { return limitPeriod; }
    public void setLimitPeriod(Integer limitPeriod) { this.limitPeriod = limitPeriod; }
    public String getLimitAppliedTo() { return limitAppliedTo; }
    public void setLimitAppliedTo(String limitAppliedTo) { this.limitAppliedTo = limitAppliedTo; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
}
