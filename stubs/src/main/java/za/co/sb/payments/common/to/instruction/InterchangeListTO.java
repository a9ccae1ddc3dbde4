// Stand-in for the server's list of uploaded files (interchanges).
package za.co.sb.payments.common.to.instruction;

import java.util.ArrayList;
import java.util.List;

import za.co.sb.core.to.TransferObject;

public class InterchangeListTO implements TransferObject {
    private static final long serialVersionUID = 1L;

    private List<InterchangeTO> interchangeList = new ArrayList<>();

    public List<InterchangeTO> getInterchangeList() {
        return interchangeList;
    }

    public void setInterchangeList(List<InterchangeTO> interchangeList) {
        this.interchangeList = interchangeList;
    }
}
