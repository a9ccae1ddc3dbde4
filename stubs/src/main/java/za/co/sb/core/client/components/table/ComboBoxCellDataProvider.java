// Stand-in for the framework's table hook that lists the options of a <comboEditor/> cell.
package za.co.sb.core.client.components.table;

import java.util.List;

import javax.swing.JTable;

import za.co.sb.core.common.to.ValueDisplayTextTO;
import za.co.sb.core.datamodel.Data;

public interface ComboBoxCellDataProvider {

    /** The options of the cell at the model row; the cell stores the chosen display text. */
    List<ValueDisplayTextTO> get(int row, String dataKey, Data dataForRow, JTable table);
}
