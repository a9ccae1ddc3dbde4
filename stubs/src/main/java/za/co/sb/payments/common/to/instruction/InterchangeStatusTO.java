// Stand-in for the server's interchange status group: the physical codes shown as one status.
package za.co.sb.payments.common.to.instruction;

import za.co.sb.core.to.TransferObject;

public class InterchangeStatusTO implements TransferObject {
    private static final long serialVersionUID = 1L;

    private String[] phyicalNames;

    public String[] getPhyicalNames() {
        return phyicalNames;
    }

    public void setPhyicalNames(String[] phyicalNames) {
        this.phyicalNames = phyicalNames;
    }
}
