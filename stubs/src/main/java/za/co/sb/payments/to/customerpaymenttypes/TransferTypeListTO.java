// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.customerpaymenttypes;

import java.util.ArrayList;
import java.util.List;

import za.co.sb.core.to.TransferObject;

public class TransferTypeListTO implements TransferObject {

    private List<TransferTypeTO> transferTypeList = new ArrayList<>();

    public List<TransferTypeTO> getTransferTypeList() { return transferTypeList; }
    public void setTransferTypeList(List<TransferTypeTO> transferTypeList) { this.transferTypeList = transferTypeList; }
}
