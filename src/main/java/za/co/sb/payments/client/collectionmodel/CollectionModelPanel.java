/*
 * Shows an editable grid with one row per country and one checkbox column per collection
 * attribute, followed by a combo column that picks one default among each country's ticked
 * attributes. setInitializationDataOnScreen resets all state, passes each service attribute
 * through addComponent, then calls initScreen, whose getScreen sorts rows and columns and builds
 * the table definition, row data and combo options. addComponent records rows, columns and tick
 * values keyed by country plus attribute. A table listener keeps each row's combo option list in
 * step with its ticks. validateScreen and prepareCRUDTO read the built table later, so getScreen
 * must have run, and both assume that table rows follow the sorted rowList order.
 */
package za.co.sb.payments.client.collectionmodel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import za.co.sb.admin.to.bankingservice.ServiceAttributeListTO;
import za.co.sb.admin.to.bankingservice.ServiceAttributeTO;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.navigation.SBMessage;
import za.co.sb.core.client.components.table.SBScrollableTable3;
import za.co.sb.core.client.components.table.SBTable3;
import za.co.sb.core.client.components.table3.xml.CheckboxEditor;
import za.co.sb.core.client.components.table3.xml.CheckboxRenderer;
import za.co.sb.core.client.components.table3.xml.ColumnDefinition;
import za.co.sb.core.client.components.table3.xml.ComboEditor;
import za.co.sb.core.client.components.table3.xml.ComboRenderer;
import za.co.sb.core.client.components.table3.xml.EditorDefinition;
import za.co.sb.core.client.components.table3.xml.RendererDefinition;
import za.co.sb.core.client.components.table3.xml.TableDefinition;
import za.co.sb.core.client.components.table3.xml.TextRenderer;
import za.co.sb.core.client.internationalizer.Internationalizer;
import za.co.sb.core.client.utils.country.CountryDetails;
import za.co.sb.core.common.to.ValueDisplayTextTO;
import za.co.sb.core.datamodel.Data;
import za.co.sb.core.datamodel.DataImpl;
import za.co.sb.core.to.AbstractCRUDTO;
import za.co.sb.payments.to.customerpaymenttypes.CollectionModelTO;
import za.co.sb.payments.to.customerpaymenttypes.CollectionTypeCRUDTO;

public class CollectionModelPanel extends CollectionModelAbstractPanel {

	private static final long serialVersionUID = 5564252623986456128L;


	private ServiceAttributeListTO serviceAttributeList;
	/**
	 * Maps a country name to the display label of its default attribute.
	 * setInitializationDataOnScreen builds it from models flagged as defaults, and getScreen uses
	 * it to prefill the combo column.
	 */
	private Map<String, String> hostTOHostMap;
	/**
	 * Serves as both the row Data key and the column data key of the trailing combo column;
	 * isCellEditable and the listener recognise that column by it.
	 */
	public static final String HOST_TO_HOST_DATAKEY="host/fileUploadDefault";
	/**
	 * A non-null list passed in switches setInitializationDataOnScreen to update mode, where ticks
	 * come from this list, matched by attribute value entity key.
	 */
	private ServiceAttributeListTO serviceAttributeListUpdate;
	/**
	 * Set to true on every initialisation; nothing in this class reads it.
	 */
	boolean isDisplayed;
	/**
	 * @return the hostTOHostMap
	 */
	public Map<String, String> getHostTOHostMap() {
		return hostTOHostMap;
	}


	/**
	 * @param hostTOHostMap the hostTOHostMap to set
	 */
	public void setHostTOHostMap(Map<String, String> hostTOHostMap) {
		this.hostTOHostMap = hostTOHostMap;
	}


	/**
	 * @return the serviceAttributeList
	 */
	public ServiceAttributeListTO getServiceAttributeList() {
		return serviceAttributeList;
	}




	/**
	 * @param serviceAttributeList the serviceAttributeList to set
	 */
	public void setServiceAttributeList(
			ServiceAttributeListTO serviceAttributeList) {
		this.serviceAttributeList = serviceAttributeList;
	}	



	/**
	 * @return the serviceAttributeListUpdate
	 */
	public ServiceAttributeListTO getServiceAttributeListUpdate() {
		return serviceAttributeListUpdate;
	}


	/**
	 * @param serviceAttributeListUpdate the serviceAttributeListUpdate to set
	 */
	public void setServiceAttributeListUpdate(
			ServiceAttributeListTO serviceAttributeListUpdate) {
		this.serviceAttributeListUpdate = serviceAttributeListUpdate;
	}


	List<Data> dataListServiceAttribute=new ArrayList<Data>();
	List<String> columnList=new ArrayList<String>();
	List<String> rowList=new ArrayList<String>();
	/**
	 * The key is the country name followed directly by the attribute name, and the value is "true"
	 * or "false". Only attributes whose base value is "T" get an entry, and that entry is what
	 * makes their cell editable.
	 */
	Map<String, String> valueMap=new HashMap<String, String>();
	/**
	 * Maps a row index to the ticked attributes offered in that row's combo. The same map instance
	 * goes to the combo renderer, so the listener's edits show there without copying.
	 */
	Map<Integer, List<ValueDisplayTextTO>> hostToHostValueMap = new HashMap<Integer, List<ValueDisplayTextTO>>();
	TableDefinition definition=new TableDefinition();
	/**
	 * Holds countries with at least one attribute whose base value is "T"; validateScreen requires
	 * a ticked attribute for each of them.
	 */
	Set<String> countryValidatorSet = new HashSet<String>();
	SBTable3 table;


	@Override
	public void addComponent(ServiceAttributeTO attr, ServiceAttributeTO serviceAttributeOverrideTO) {
		// Only the first attribute after a reset fixes the category and the subcategory
		// description. The description becomes the data key of the leading country column, which
		// is added only here, so reset must run before a new load.
		if (getCategory() == null) {
			setCategory(attr.getCategory());
		}
		if (getSubCategoryDescription() == null) {
			setSubCategoryDescription(attr
					.getSubCategoryDescription());
			definition.getColumnDefinition().add(getColumnDefinition(
					getSubCategoryDescription(),
					new TextRenderer(), null, true));
		}
		
		String column = attr.getAttributeDefinitionName();
		if(!columnList.contains(column)){
			columnList.add(column);
		}
		// Rows are country names looked up from the attribute's subcategory, so two subcategories
		// that resolve to the same country name share one row.
		String row = CountryDetails.getInstance()
				.getCountry(attr.getSubCategory()).getCountryName();
		if (!rowList.contains(row)) {
			rowList.add(row);
		}
		// The base attribute decides whether the cell exists, and the override decides the tick.
		// For example, base "T" with an override of "F" or null stores "false", giving an editable
		// unticked box; base "F" stores nothing, so the cell stays blank and read-only.
		if (attr.getAttributeValue().equalsIgnoreCase("T")) {
			valueMap.put(row + column, String.valueOf(serviceAttributeOverrideTO.getAttributeValue()!=null && "T".equalsIgnoreCase(serviceAttributeOverrideTO.getAttributeValue())));
			countryValidatorSet.add(row);
		}
		
	}
	
	SBPanel getPanel(){
		SBPanel panel = new SBPanel();
		panel.setBorder(BorderFactory.createLineBorder(Color.black));
		panel.setPreferredSize(new Dimension(50,30));
        return panel;
	}


	
	/**
	 * Builds the internationalization key for a column name: first letter
	 * lower-cased, whitespace removed and prefixed with "INI".
	 */
	private String getColumnKey(String key){
		// Null or empty keys come back unchanged. For example, "Country" becomes "CountryRegion",
		// then "countryRegion", then "INIcountryRegion"; "Host File" becomes "host File", then
		// "INIhostFile".
		if (key != null && key.length() > 0) {
			key = "country".equalsIgnoreCase(key) ? key + "Region" : key;
			key = key
					.replaceFirst(String.valueOf(key.charAt(0)),
							String.valueOf(Character.toLowerCase(key.charAt(0))));
			key = "INI"+key.replaceAll("\\s", "");
			
		}
		return key;
	}
	
	
	private ColumnDefinition getColumnDefinition(String column,
			RendererDefinition renderer, EditorDefinition editor,boolean isEditable) {
		ColumnDefinition def = new ColumnDefinition();
		// Visibility follows the isEditable flag, and every caller in this class passes true.
		def.setVisible(isEditable);
		def.setClassType("java.lang.String");
		def.setDataKey(column);
		String headerKey = getColumnKey(column);
		def.setHeaderI18NKey(headerKey);
		def.setHeaderI18NToolTip(headerKey);
		def.setPreferredWidth((short) 180);
		def.setMinWidth((short) 10);
		def.setMaxWidth((short) 1000);
		def.setRendererDefinition(renderer);
		def.setEditorDefinition(editor);
		return def;
	}
	
	
	private boolean isView;


	/**
	 * @return the isView
	 */
	public boolean isView() {
		return isView;
	}


	/**
	 * @param isView the isView to set
	 */
	public void setView(boolean isView) {
		this.isView = isView;
	}


	/**
	 * In view mode the checkbox and combo columns get no editor, and isCellEditable also refuses
	 * every edit.
	 */
	public CheckboxEditor getCheckboxEditor() {
		if(isView()){
			return null;
		}
		return new CheckboxEditor();
	}
	
	public ComboEditor getComboboxEditor() {
		if(isView()){
			return null;
		}
		return new ComboEditor();
	}	
	
	
	/**
	 * Caches one option object per attribute name, so the listener's add and remove act on the
	 * same instance that the row's list holds.
	 */
	Map<String, ValueDisplayTextTO> displayTOMap = new HashMap<String, ValueDisplayTextTO>();
	private boolean isUpdate;

	/**
	 * The option's value and display text are both the internationalised label. The reverse
	 * mapping from label to attribute name is stored so that prepareCRUDTO can turn a combo
	 * selection back into an attribute name.
	 */
	ValueDisplayTextTO getValueDisplayTO(String value) {
		final ValueDisplayTextTO disp = displayTOMap.get(value);
		if(disp != null){
			return disp;
		}
		String displayValue = Internationalizer.getInstance().retrieveValue(getColumnKey(value));
		getHostToHostInternationalizerMap().put(displayValue, value);
		ValueDisplayTextTO valueTO = new ValueDisplayTextTO();
		valueTO.setDisplayText(displayValue);
		valueTO.setValue(displayValue);
		displayTOMap.put(value, valueTO);
		return valueTO;
	}
	


	/* (non-Javadoc)
	 * @see za.co.sb.payments.client.collectionmodel.CollectionModelAbstractPanel#getScreen()
	 */
	@Override
	public CollectionModelAbstractPanel getScreen() {
		List<Data> dataList = new ArrayList<Data>();
		// Sorting fixes the table's row order. isCellEditable, validateScreen and prepareCRUDTO
		// index rowList by table row, so they depend on this order.
		Collections.sort(rowList);
		Collections.sort(columnList);
		for(int rowId=0; rowId<rowList.size();rowId++){
			String row =rowList.get(rowId);
			Data data=new DataImpl();
			List<ValueDisplayTextTO> hostToHostComboValueList = new ArrayList<ValueDisplayTextTO>();
			for (String column : columnList) {
				// The leading country column makes the definition one entry longer than the
				// checkbox columns, so each checkbox column is added only while the first row is
				// handled. Example with 3 attributes: sizes 1, 2 and 3 pass the test, and at size
				// 4 adding stops for all later rows.
				if(definition.getColumnDefinition().size() <= columnList.size()){
					definition.getColumnDefinition().add(
							getColumnDefinition(column,
									new CheckboxRenderer(), getCheckboxEditor(), true));
				}

				String value = valueMap.get(row + column);
				// Only ticked cells get a value in the row data and become combo options; unticked
				// or absent cells stay unset.
				if(value != null && Boolean.valueOf(value)){
					data.addValue(column, value);
					hostToHostComboValueList.add(getValueDisplayTO(column));
				}
				// The same list object is put for every column, so repeating the put is harmless;
				// a row gets no entry at all when there are no columns.
				hostToHostValueMap.put(rowId, hostToHostComboValueList);
			}
			// Prefills the combo with the country's default label, or with null when the country
			// has no default.
			data.addValue(HOST_TO_HOST_DATAKEY, getHostTOHostMap().get(row));
			data.addValue(getSubCategoryDescription(), row);
			dataList.add(data);
		}
		
		// The combo column is appended after all checkbox columns, so it is always the last
		// column.
		definition.getColumnDefinition().add(getColumnDefinition(HOST_TO_HOST_DATAKEY,
				new ComboRenderer(), getComboboxEditor(), true));
		
		if (definition.getColumnDefinition() != null && !definition.getColumnDefinition().isEmpty()) {
			 table = new SBTable3(definition) {
				private static final long serialVersionUID = 1L;
				// The country column is never editable and the combo column always is (outside
				// view mode). Checkbox cells are editable only where valueMap has an entry for
				// that country and attribute.
				public boolean isCellEditable(int row, int column) {
					String dataKey = table.getTableModel().getColumnKey(column);
					if (dataKey != null && !isView()) {
						if(dataKey.equals(getSubCategoryDescription())) {
							return false;
						}
						if(dataKey.equals(HOST_TO_HOST_DATAKEY)) {
							return true;
						}

						String rowStr = rowList.get(row);
						return valueMap.get(rowStr + dataKey) != null;
					}
					return false;
				}

			};
			
			final TableModelListener listener = new TableModelListener() {

				@Override
				public void tableChanged(TableModelEvent e) {					
					// Finds the changed cell from the current selection rather than from the
					// event, and ignores changes in the combo column.
					int row = table.getSelectedRow();
					int column = table.getSelectedColumn();
					int hostToHostColIndex = table.getTableModel().getColumnDefinitionIndex(HOST_TO_HOST_DATAKEY);
					if(row == -1 || column == -1 || column == hostToHostColIndex){
						return;
					}
					// Checkbox values are stored as the strings "true" and "false".
					Boolean selectedValue = Boolean.valueOf((String)table.getValueAt(row, column));
					String key =table.getTableModel().getColumnKey(column);
					ValueDisplayTextTO to = getValueDisplayTO(key);
					if (selectedValue) {
						hostToHostValueMap.get(table.getSelectedRow()).add(to);						
					}else{
						hostToHostValueMap.get(table.getSelectedRow()).remove(to);
						// An unticked default leaves the row's combo empty.
						Data rowData = table.getDataForRow(row);
						if (to.getValue().equals(rowData.getValue(HOST_TO_HOST_DATAKEY))) {
							rowData.addValue(HOST_TO_HOST_DATAKEY, null);
						}
					}
					table.revalidate();
					table.repaint();
				}
			};
			table.getTableModel().addTableModelListener(listener);
		
			
			SBScrollableTable3 scrollableTable = new SBScrollableTable3(table);
			
			// Hands the renderer the live hostToHostValueMap, so later listener changes reach the
			// combo options.
			scrollableTable.getSBTable3().setComboRendererDataProvider(new HostFIleUploadComboBoxRenderer(hostToHostValueMap));
			
			scrollableTable.getSBTable3().setData(dataList);
			// Clears the previous content so that a rebuilt table replaces the old one.
			removeAll();
			
			setLayout(new BorderLayout());
			

			add(scrollableTable);
			
		}
		return this;
	}



	/**
	 * Calls run in this order: mark the panel displayed, reset the grid state, rebuild the default
	 * map, feed the attributes through addComponent, then build the table. The casts assume the
	 * fetched objects are ServiceAttributeListTO instances and a list of CollectionModelTO.
	 */
	public void setInitializationDataOnScreen(Object dataFromFetch,Object serviceListForUpdate, Object collectionModelList) {
		setDisplayed(true);
		reset();
		
		setServiceAttributeList((ServiceAttributeListTO)dataFromFetch);
		setServiceAttributeListUpdate((ServiceAttributeListTO)serviceListForUpdate);
		List<CollectionModelTO> collectionModelListTO = (List<CollectionModelTO>)collectionModelList;
		
		setHostTOHostMap(new HashMap<String, String>());
		if (collectionModelList != null) {
		for (CollectionModelTO collModTo : collectionModelListTO) {
				
			// When several models of one country are flagged as default, the last one in the list
			// wins.
			if (collModTo.getH2hDefault()) {					
				String host2HostDefault = Internationalizer.getInstance().retrieveValue(getColumnKey(collModTo.getAttributeDefinitionName()));
				getHostTOHostMap().put(CountryDetails.getInstance().getCountry(collModTo.getSubCategory()).getCountryName(), host2HostDefault );
			}
		}
		}
		boolean noMatch;
		// reset has cleared isUpdate, so only a non-null update list turns it on.
		if (serviceListForUpdate != null) {
			isUpdate = true;
		}
		
		if (!isUpdate) {
			
			// In new-setup mode each attribute is its own override, so cells whose base value is
			// "T" start ticked.
			for (ServiceAttributeTO attr : getServiceAttributeList().getList()) {
				addComponent(attr );
			}
		}else {
			
			for (ServiceAttributeTO attr : getServiceAttributeList().getList()) {
				noMatch = true;
				for (ServiceAttributeTO attrUpdate : getServiceAttributeListUpdate().getList()) {
					// Attributes with a null entity key never match and fall through to the "F"
					// override.
					if(attr.getAttributeValueEntityKey() != null && attr.getAttributeValueEntityKey().equals(attrUpdate.getAttributeValueEntityKey())) {
						addComponent(attr,attrUpdate );
						noMatch = false;
						break;
					}
				}
				if (noMatch) {
					// An unmatched attribute gets a synthetic "F" override, which gives an
					// editable but unticked box.
					ServiceAttributeTO attrUpdate  = new ServiceAttributeTO();
					attrUpdate.setAttributeValue("F");
					addComponent(attr,attrUpdate );
				}
			}
		}
	
		initScreen();
	}




	/**
	 * Leaves hostToHostInternationalizerMap as it is, so labels resolved in earlier loads stay
	 * available.
	 */
	public void reset() {
		 setCategory(null);
		 setSubCategoryDescription(null);
		 dataListServiceAttribute=new ArrayList<Data>();
		 columnList=new ArrayList<String>();
		 rowList=new ArrayList<String>();
		 valueMap=new HashMap<String, String>();
		 hostToHostValueMap = new HashMap<Integer, List<ValueDisplayTextTO>>();
		 definition=new TableDefinition();
		 countryValidatorSet = new HashSet<String>();
			 isUpdate = false;

		 displayTOMap = new HashMap<String, ValueDisplayTextTO>();
		 // Dropping the table makes prepareCRUDTO return its input unchanged until getScreen
		 // builds a new table.
		 table = null;
	}




	public void initScreen() {
		setLayout(new BorderLayout());	
		getScreen();
	}




	public void validateScreen(List<SBMessage> errorMessages) {		
		// Needs the table that getScreen builds. Adds at most one message, for the first country
		// in sorted order that has "T" attributes but an empty combo option list.
		for(int row = 0; row<table.getRowCount();row++	){
			if(countryValidatorSet.contains(rowList.get(row)) && hostToHostValueMap.get(row).size() < 1){
				errorMessages.add(new SBMessage(0, "PAY_ERRcollModelMandatory"));
				break;
			}
		}

	}




	public AbstractCRUDTO prepareCRUDTO(CollectionTypeCRUDTO collectionTypeCRUDTO, ServiceAttributeListTO serviceAttributeList) {
		// Without a table the CRUD TO is returned untouched.
		if (table != null ) {

		List<CollectionModelTO> collectionModelList = new ArrayList<CollectionModelTO>();
		List<ServiceAttributeTO> serviceTOList = serviceAttributeList.getList();
		
		final Map<String,ServiceAttributeTO> serviceMap = new HashMap<String, ServiceAttributeTO>();
		final Map<Long,CollectionModelTO> collectionModelMap = new HashMap<Long, CollectionModelTO>();
		// Uses the same country-plus-attribute key as valueMap, so a row's country cell combined
		// with a column name finds the source attribute.
		for (ServiceAttributeTO to : serviceTOList) {
			serviceMap.put(CountryDetails.getInstance().getCountry(to.getSubCategory())
					.getCountryName()+to.getAttributeDefinitionName(), to);	
		}
		if(collectionTypeCRUDTO.getCollectionModelList() != null){
			for (CollectionModelTO to : collectionTypeCRUDTO.getCollectionModelList()) {
				// Existing models are reused by attribute value key (one per country and attribute)
				// so their other fields carry over.
				collectionModelMap.put(to.getAttributeValueEntityKey(), to);	
			}
		}
		
		// Only cells holding "true" produce models. The new list replaces the CRUD TO's list, so
		// unticked attributes drop out.
		for(int row = 0; row<table.getRowCount();row++	){
			Data data = table.getDataForRow(row);
			for (String columnName : columnList) {
				if (data.hasValueKey(columnName) && data.getValue(columnName) != null) {
					if(data.getValue(columnName).equals("true")){
						ServiceAttributeTO to = serviceMap.get(data.getValue(getSubCategoryDescription())+columnName);
						if (to != null) {
							CollectionModelTO colMod = collectionModelMap.get(to.getAttributeValueEntityKey());
							colMod = colMod != null ? colMod :new CollectionModelTO();						
							colMod.setAttributeDefinitionEntityKey(to.getAttributeDefinitionEntityKey());
							colMod.setAttributeDefinitionName(to.getAttributeDefinitionName());
							colMod.setAttributeValue(data.getValue(columnName));
							colMod.setAttributeValueEntityKey(to.getAttributeValueEntityKey());
							colMod.setCanOverride(to.isCanOverride());
							colMod.setCategory(to.getCategory());
							colMod.setDescription(to.getDescription());
							// Marks the default by turning the row's combo label back into an
							// attribute name through the map filled in getValueDisplayTO. For
							// example, if the combo shows the label of "Host File", only that
							// attribute's model in the row is flagged.
							colMod.setH2hDefault(to.getAttributeDefinitionName().equals(getHostToHostInternationalizerMap().get(data.getValue(HOST_TO_HOST_DATAKEY))));
							colMod.setMetaData(to.getMetaData());
							colMod.setSelfAdminEnabled(to.getSelfAdminEnabled());
							colMod.setSubCategory(to.getSubCategory());
							colMod.setSubCategoryDescription(to.getSubCategoryDescription());
							collectionModelList.add(colMod);
						}
						
					}
					
				}
				
			}
		}
		collectionTypeCRUDTO.setCollectionModelList(collectionModelList);
	}
		return collectionTypeCRUDTO;
	}




	/**
	 * Reverse lookup from an internationalised option label to its attribute name, filled by
	 * getValueDisplayTO.
	 */
	Map<String,String> hostToHostInternationalizerMap = new HashMap<String,String>();

	/**
	 * @return the isDisplayed
	 */
	public boolean isDisplayed() {
		return isDisplayed;
	}




	/**
	 * @param isDisplayed the isDisplayed to set
	 */
	public void setDisplayed(boolean isDisplayed) {
		this.isDisplayed = isDisplayed;
	}




	/**
	 * @return the hostToHostInternationalizerMap
	 */
	public Map<String, String> getHostToHostInternationalizerMap() {
		return hostToHostInternationalizerMap;
	}




	/**
	 * @param hostToHostInternationalizerMap the hostToHostInternationalizerMap to set
	 */
	public void setHostToHostInternationalizerMap(
			Map<String, String> hostToHostInternationalizerMap) {
		this.hostToHostInternationalizerMap = hostToHostInternationalizerMap;
	}

}
