// Stand-in for the framework's table hook that edits the cells of <externalEditor/> columns.
package za.co.sb.core.client.components.table;

import java.awt.Component;

import za.co.sb.core.client.components.table.editors.SBExternalEditor3;
import za.co.sb.core.datamodel.Data;

public interface ExternalTableCellEditorProvider {

    Component getTableCellEditorComponent(SBAbstractTable3 table, Object value, String columnKey, Data dataForRow,
            SBExternalEditor3 editor);

    /** The value written back to the cell when editing stops. */
    Object getCellEditorValue(Component component);
}
