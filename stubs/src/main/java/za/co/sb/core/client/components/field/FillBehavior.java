// Stand-in for the in-house UI framework: how a wrapped field fills its cell.
package za.co.sb.core.client.components.field;

import java.awt.GridBagConstraints;

public enum FillBehavior {
    NONE(GridBagConstraints.NONE), HORIZONTAL(GridBagConstraints.HORIZONTAL),
    VERTICAL(GridBagConstraints.VERTICAL), BOTH(GridBagConstraints.BOTH);

    private final int gridBagFill;

    FillBehavior(int gridBagFill) {
        this.gridBagFill = gridBagFill;
    }

    /** The matching GridBagConstraints fill constant. */
    public int getGridBagFill() {
        return gridBagFill;
    }
}
