// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.limits.common;

import java.util.ArrayList;
import java.util.List;

import za.co.sb.core.to.TransferObject;

public class LimitsListTO implements TransferObject {

    private List<DebitLimitsTO> debitLimitsList = new ArrayList<>();

    public List<DebitLimitsTO> getDebitLimitsList() { return debitLimitsList; }
    public void setDebitLimitsList(List<DebitLimitsTO> debitLimitsList) { this.debitLimitsList = debitLimitsList; }
}
