// Stand-in for the server's list of file format versions, the current one first.
package za.co.sb.core.fileformat.to;

import java.util.ArrayList;
import java.util.List;

import za.co.sb.core.to.TransferObject;

public class FileFormatListTO implements TransferObject {
    private static final long serialVersionUID = 1L;

    private List<FileFormatTO> list = new ArrayList<>();

    public List<FileFormatTO> getList() {
        return list;
    }

    public void setList(List<FileFormatTO> list) {
        this.list = list;
    }
}
