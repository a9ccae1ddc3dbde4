// Stand-in for the framework's paged table: the SBTable3 inside an SBScrollableLazyTable.
package za.co.sb.core.client.components.table.lazyloading;

import java.io.InputStream;

import za.co.sb.core.client.components.table.SBTable3;

public class SBLazyTable extends SBTable3 {

    private static final long serialVersionUID = 1L;

    public SBLazyTable(InputStream layout) {
        super(layout);
    }
}
