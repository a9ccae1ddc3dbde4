// Stand-in for the server's payment transaction.
package za.co.sb.payments.common.to.instruction;

import java.math.BigDecimal;

import za.co.sb.core.to.TransferObject;

public class TransactionTO implements TransferObject {
    private static final long serialVersionUID = 1L;

    private Long transactionKey;
    private String accountNumber;
    private BigDecimal amount;
    private String currency;
    private String nominatedAccountNo;
    private String nominatedSortCode;

    public Long getTransactionKey() {
        return transactionKey;
    }

    public void setTransactionKey(Long transactionKey) {
        this.transactionKey = transactionKey;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getNominatedAccountNo() {
        return nominatedAccountNo;
    }

    public void setNominatedAccountNo(String nominatedAccountNo) {
        this.nominatedAccountNo = nominatedAccountNo;
    }

    public String getNominatedSortCode() {
        return nominatedSortCode;
    }

    public void setNominatedSortCode(String nominatedSortCode) {
        this.nominatedSortCode = nominatedSortCode;
    }
}
