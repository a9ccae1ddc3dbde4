// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.fx;

import java.util.ArrayList;
import java.util.List;

import za.co.sb.core.to.TransferObject;
import za.co.sb.payments.common.to.instruction.TransactionExchangeRateCRUDTO;

public class FxProcessorTO implements TransferObject {

    private String productCode;
    private List<TransactionExchangeRateCRUDTO> transactionExchangeRateCRUDTO = new ArrayList<>();
    private String exchangeRateInformation;

    public String getProductCode() { return productCode; }
    public void setProductCode(String productCode) { this.productCode = productCode; }
    public List<TransactionExchangeRateCRUDTO> getTransactionExchangeRateCRUDTO() { return transactionExchangeRateCRUDTO; }
    public void setTransactionExchangeRateCRUDTO(List<TransactionExchangeRateCRUDTO> transactionExchangeRateCRUDTO) { this.transactionExchangeRateCRUDTO = transactionExchangeRateCRUDTO; }
    public String getExchangeRateInformation() { return exchangeRateInformation; }
    public void setExchangeRateInformation(String exchangeRateInformation) { this.exchangeRateInformation = exchangeRateInformation; }
}
