// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.recall;

import za.co.sb.core.to.TransferObject;

public class RecallTransactionDetailTO implements TransferObject {

    private String bic;

    public String getBic() { return bic; }
    public void setBic(String bic) { this.bic = bic; }
}
