// Stand-in for the framework's table for editable, validated rows (an SBTable3 from an XML layout).
package za.co.sb.core.client.components.table;

import java.io.InputStream;

public class SBErrorTable extends SBTable3 {

    private static final long serialVersionUID = 1L;

    public SBErrorTable(InputStream layout) {
        super(layout);
    }
}
