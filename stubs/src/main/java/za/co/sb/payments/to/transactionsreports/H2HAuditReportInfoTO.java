// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.transactionsreports;

import za.co.sb.core.to.TransferObject;

public class H2HAuditReportInfoTO implements TransferObject {

    private Long interchangeKey;
    private String personId;

    public Long getInterchangeKey() { return interchangeKey; }
    public void setInterchangeKey(Long interchangeKey) { this.interchangeKey = interchangeKey; }
    public String getPersonId() { return personId; }
    public void setPersonId(String personId) { this.personId = personId; }
}
