// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.customerpaymenttypes;

import java.util.ArrayList;
import java.util.List;

import za.co.sb.core.to.AbstractCRUDTO;

public class PaymentTypeCRUDTO extends AbstractCRUDTO {

    private String consolidatedBatchIndicator;
    private String consolidatedInstrxnIndicator;
    private String itemizedBatchIndicator;
    private String itemizedInstrxnIndicator;
    private String[] accountKeys;
    private List<CustPaymentTypeShortNameDefaultsTO> custPaymentTypeShortNameDefaultsTOs = new ArrayList<>();

    public String getConsolidatedBatchIndicator() { return consolidatedBatchIndicator; }
    public void setConsolidatedBatchIndicator(String consolidatedBatchIndicator) { this.consolidatedBatchIndicator = consolidatedBatchIndicator; }
    public String getConsolidatedInstrxnIndicator() { return consolidatedInstrxnIndicator; }
    public void setConsolidatedInstrxnIndicator(String consolidatedInstrxnIndicator) { this.consolidatedInstrxnIndicator = consolidatedInstrxnIndicator; }
    public String getItemizedBatchIndicator() { return itemizedBatchIndicator; }
    public void setItemizedBatchIndicator(String itemizedBatchIndicator) { this.itemizedBatchIndicator = itemizedBatchIndicator; }
    public String getItemizedInstrxnIndicator() { return itemizedInstrxnIndicator; }
    public void setItemizedInstrxnIndicator(String itemizedInstrxnIndicator) { this.itemizedInstrxnIndicator = itemizedInstrxnIndicator; }
    public String[] getAccountKeys() { return accountKeys; }
    public void setAccountKeys(String[] accountKeys) { this.accountKeys = accountKeys; }
    public List<CustPaymentTypeShortNameDefaultsTO> getCustPaymentTypeShortNameDefaultsTOs() { return custPaymentTypeShortNameDefaultsTOs; }
    public void setCustPaymentTypeShortNameDefaultsTOs(List<CustPaymentTypeShortNameDefaultsTO> custPaymentTypeShortNameDefaultsTOs) { this.custPaymentTypeShortNameDefaultsTOs = custPaymentTypeShortNameDefaultsTOs; }
}
