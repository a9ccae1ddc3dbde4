// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.transactionsreports;

import za.co.sb.core.to.TransferObject;

public class LongTO implements TransferObject {

    private Long value;

    public Long getValue() { return value; }
    public void setValue(Long value) { this.value = value; }
}
