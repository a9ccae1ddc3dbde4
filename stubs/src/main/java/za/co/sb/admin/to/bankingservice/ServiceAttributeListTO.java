// Stand-in for the server's list of banking service attributes.
package za.co.sb.admin.to.bankingservice;

import java.util.ArrayList;
import java.util.List;

import za.co.sb.core.to.TransferObject;

public class ServiceAttributeListTO implements TransferObject {
    private static final long serialVersionUID = 1L;

    private List<ServiceAttributeTO> list = new ArrayList<>();

    public List<ServiceAttributeTO> getList() {
        return list;
    }

    public void setList(List<ServiceAttributeTO> list) {
        this.list = list;
    }
}
