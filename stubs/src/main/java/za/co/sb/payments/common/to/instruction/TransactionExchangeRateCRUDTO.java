// Stand-in for the server's exchange rate (forward cover) used by a transaction.
package za.co.sb.payments.common.to.instruction;

import java.math.BigDecimal;

import za.co.sb.core.to.AbstractCRUDTO;

public class TransactionExchangeRateCRUDTO extends AbstractCRUDTO {
    private static final long serialVersionUID = 1L;

    private String fecNumber;
    private String fxCurrency;
    private String currencyPair;
    private BigDecimal utilizedAmount;
    private BigDecimal rate;

    public String getFecNumber() {
        return fecNumber;
    }

    public void setFecNumber(String fecNumber) {
        this.fecNumber = fecNumber;
    }

    public String getFxCurrency() {
        return fxCurrency;
    }

    public void setFxCurrency(String fxCurrency) {
        this.fxCurrency = fxCurrency;
    }

    public String getCurrencyPair() {
        return currencyPair;
    }

    public void setCurrencyPair(String currencyPair) {
        this.currencyPair = currencyPair;
    }

    public BigDecimal getUtilizedAmount() {
        return utilizedAmount;
    }

    public void setUtilizedAmount(BigDecimal utilizedAmount) {
        this.utilizedAmount = utilizedAmount;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }
}
