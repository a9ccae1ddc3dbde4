// Stand-in for the framework's table scroll pane: wraps one SBTable3 and hands it back typed.
package za.co.sb.core.client.components.table;

import javax.swing.JScrollPane;

public class SBScrollableTable3 extends JScrollPane {

    private static final long serialVersionUID = 1L;

    private final SBTable3 table;

    public SBScrollableTable3(SBTable3 table) {
        super(table);
        this.table = table;
    }

    public SBAbstractTable3 getSBAbstractTable3() {
        return table;
    }

    public SBTable3 getSBTable3() {
        return table;
    }

    /** Only for a wrapped SBErrorTable. */
    public SBErrorTable getSBErrorTable() {
        return (SBErrorTable) table;
    }
}
