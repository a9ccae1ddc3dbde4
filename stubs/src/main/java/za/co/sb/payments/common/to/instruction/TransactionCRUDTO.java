// Stand-in for the server's transaction with its exchange rate details.
package za.co.sb.payments.common.to.instruction;

import java.util.ArrayList;
import java.util.List;

import za.co.sb.core.to.AbstractCRUDTO;

public class TransactionCRUDTO extends AbstractCRUDTO {
    private static final long serialVersionUID = 1L;

    private String exchangeRateInformation;
    private List<TransactionExchangeRateCRUDTO> transactionExchangeRateList = new ArrayList<>();
    private String cdiNumber = "";

    public String getExchangeRateInformation() {
        return exchangeRateInformation;
    }

    public void setExchangeRateInformation(String exchangeRateInformation) {
        this.exchangeRateInformation = exchangeRateInformation;
    }

    public List<TransactionExchangeRateCRUDTO> getTransactionExchangeRateList() {
        return transactionExchangeRateList;
    }

    public void setTransactionExchangeRateList(List<TransactionExchangeRateCRUDTO> transactionExchangeRateList) {
        this.transactionExchangeRateList = transactionExchangeRateList;
    }

    public String getCdiNumber() {
        return cdiNumber;
    }

    public void setCdiNumber(String cdiNumber) {
        this.cdiNumber = cdiNumber;
    }
}
