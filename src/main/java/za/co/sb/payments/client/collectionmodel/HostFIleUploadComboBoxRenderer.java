/*
 * Supplies combo box options for each table row from a row-index map handed in by the panel. The
 * map is kept by reference, so changes the panel makes to its lists show up in later renders.
 */
package za.co.sb.payments.client.collectionmodel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JTable;

import za.co.sb.core.client.components.table.ComboBoxCellDataProvider;
import za.co.sb.core.common.to.ValueDisplayTextTO;
import za.co.sb.core.datamodel.Data;

public class HostFIleUploadComboBoxRenderer implements
		ComboBoxCellDataProvider {
	
	
	/**
	 * Creates the renderer.
	 */
	public HostFIleUploadComboBoxRenderer(
			Map<Integer, List<ValueDisplayTextTO>> hostToHostValueMap) {
		
		this.hostToHostValueMap = hostToHostValueMap;
	}
	
	

	List emptyList= new ArrayList();
	Map<Integer, List<ValueDisplayTextTO>> hostToHostValueMap;
	
	
	/* (non-Javadoc)
	 * @see za.co.sb.core.client.components.table.ComboBoxCellDataProvider#get(int, java.lang.String, za.co.sb.core.datamodel.Data, javax.swing.JTable)
	 */
	@Override
	public List<ValueDisplayTextTO> get(int row,
			String dataKey, Data dataForRow, JTable table) {
		// Only the row index is used; dataKey, row data and table are ignored, and a row without
		// an entry gets the shared empty list.
		List<ValueDisplayTextTO> listTo = hostToHostValueMap.get(row);
		if(listTo != null ){
			return listTo;
		} 
		return emptyList;
	}


}
