// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.customerpaymenttypes;

import za.co.sb.core.to.TransferObject;

public class CustPaymentTypeShortNameDefaultsTO implements TransferObject {

    private Long accountKey;
    private Boolean allowDefaultShortName;

    public Long getAccountKey() { return accountKey; }
    public void setAccountKey(Long accountKey) { this.accountKey = accountKey; }
    public Boolean getAllowDefaultShortName() { return allowDefaultShortName; }
    public void setAllowDefaultShortName(Boolean allowDefaultShortName) { this.allowDefaultShortName = allowDefaultShortName; }
}
