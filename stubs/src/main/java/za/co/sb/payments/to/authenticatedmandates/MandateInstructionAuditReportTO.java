// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.authenticatedmandates;

import za.co.sb.core.to.TransferObject;

public class MandateInstructionAuditReportTO implements TransferObject {

    private boolean sortAscending;

    public boolean isSortAscending() { return sortAscending; }
    public void setSortAscending(boolean sortAscending) { this.sortAscending = sortAscending; }
}
