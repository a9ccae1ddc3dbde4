// Stand-in for the framework's table hook that paints the cells of <externalRenderer/> columns.
package za.co.sb.core.client.components.table;

import java.awt.Component;

import za.co.sb.core.client.components.table.renderers.SBExternalRenderer3;
import za.co.sb.core.datamodel.Data;

public interface ExternalTableCellRendererProvider {

    Component getTableCellRendererComponent(SBAbstractTable3 table, Object value, String columnKey, Data dataForRow,
            SBExternalRenderer3 renderer);
}
