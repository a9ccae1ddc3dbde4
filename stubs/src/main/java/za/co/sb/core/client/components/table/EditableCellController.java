// Stand-in for the framework's table hook that decides, per cell, whether it is editable and enabled.
package za.co.sb.core.client.components.table;

import za.co.sb.core.datamodel.Data;

public interface EditableCellController {

    /** Asked for cells whose column has an editor; false keeps the cell read-only. */
    boolean shouldCellBeEditable(int modelRow, String fieldKey, Object value, Data dataForRow, SBAbstractTable3 table);

    /** Sets the enabled state of the rendered cell; a disabled link cell does not fire. */
    boolean shouldCellBeEnabled(int modelRow, String fieldKey, Object value, Data dataForRow, SBAbstractTable3 table);
}
