// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.customerpaymenttypes;

import java.util.ArrayList;
import java.util.List;

import za.co.sb.core.to.TransferObject;

public class CollectionTypeListTO implements TransferObject {

    private String customerName;
    private String customerId;
    private String customerStatus;
    private List<CollectionTypeTO> collectionTypeList = new ArrayList<>();

    public String getCustomerName() { return customerName; }
    public void setCustomerName(String customerName) { this.customerName = customerName; }
    public String getCustomerId() { return customerId; }
    public void setCustomerId(String customerId) { this.customerId = customerId; }
    public String getCustomerStatus() { return customerStatus; }
    public void setCustomerStatus(String customerStatus) { this.customerStatus = customerStatus; }
    public List<CollectionTypeTO> getCollectionTypeList() { return collectionTypeList; }
    public void setCollectionTypeList(List<CollectionTypeTO> collectionTypeList) { this.collectionTypeList = collectionTypeList; }
}
