// Stand-in for the server's query by one entity key (paged).
package za.co.sb.core.common.to;

import za.co.sb.core.to.ListQueryTransferObject;

public class EntityKeyQueryTO extends ListQueryTransferObject {
    private static final long serialVersionUID = 1L;

    private Long entityKey;

    public Long getEntityKey() {
        return entityKey;
    }

    public void setEntityKey(Long entityKey) {
        this.entityKey = entityKey;
    }
}
