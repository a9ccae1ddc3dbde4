// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.customerpaymenttypes;

import java.util.ArrayList;
import java.util.List;

import za.co.sb.core.to.AbstractCRUDTO;

public class CollectionTypeCRUDTO extends AbstractCRUDTO {

    private String[] accountKeys;
    private List<CustPaymentTypeShortNameDefaultsTO> custPaymentTypeShortNameDefaultsTOs = new ArrayList<>();
    private List<CollectionModelTO> collectionModelList = new ArrayList<>();

    public String[] getAccountKeys() { return accountKeys; }
    public void setAccountKeys(String[] accountKeys) { this.accountKeys = accountKeys; }
    public List<CustPaymentTypeShortNameDefaultsTO> getCustPaymentTypeShortNameDefaultsTOs() { return custPaymentTypeShortNameDefaultsTOs; }
    public void setCustPaymentTypeShortNameDefaultsTOs(List<CustPaymentTypeShortNameDefaultsTO> custPaymentTypeShortNameDefaultsTOs) { this.custPaymentTypeShortNameDefaultsTOs = custPaymentTypeShortNameDefaultsTOs; }
    public List<CollectionModelTO> getCollectionModelList() { return collectionModelList; }
    public void setCollectionModelList(List<CollectionModelTO> collectionModelList) { this.collectionModelList = collectionModelList; }
}
