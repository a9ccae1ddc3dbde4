/*
 * Builds a screen that loads three server objects in one step, fills the collection model panel
 * from them and sends the edited type back on Save. fetchInitializationData returns the three
 * results as an array in a fixed order, and setInitializationDataOnScreen unpacks that array by
 * index. The same method keeps the attribute list and the type, which notifyAction later hands to
 * the panel's prepareCRUDTO. The Save button stays disabled until an attribute list arrives, and
 * validateScreen blocks Save while the panel reports messages.
 */
package za.co.sb.payments.client.collectionmodel;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import za.co.sb.admin.to.bankingservice.ServiceAttributeListTO;
import za.co.sb.core.client.components.button.SBNavButton;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.navigation.FlowController;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.components.navigation.SBMessage;
import za.co.sb.core.client.components.navigation.ScreenComponent;
import za.co.sb.payments.to.customerpaymenttypes.CollectionTypeCRUDTO;

/**
 * Host of the collection model grid of a collection type: the attributes on offer, the type's
 * current attribute values (none: add mode) and the type with its models come from the server;
 * Save validates the grid and sends the type with the models it prepares.
 */
public class CollectionModelScreen extends SBPanel implements ScreenComponent {

	private static final long serialVersionUID = 1L;

	/**
	 * These are the model keys for the flow controller's getTO. The first three are fetched on
	 * load, and SAVE_MODEL carries the type being saved.
	 */
	public static final String FETCH_ATTRIBUTES = "fetchCollectionServiceAttributes";
	public static final String FETCH_TYPE_ATTRIBUTES = "fetchCollectionTypeAttributes";
	public static final String FETCH_TYPE = "fetchCollectionType";
	public static final String SAVE_MODEL = "saveCollectionType";
	/**
	 * Action name given to the Save button. validateScreen and notifyAction compare the incoming
	 * action against it.
	 */
	public static final String SAVE = "Save";

	private CollectionModelPanel collectionModelPanel = null;
	private SBNavButton saveButton = null;
	/**
	 * Set on load and reused on Save, so prepareCRUDTO gets the same attribute list the grid was
	 * built from.
	 */
	private ServiceAttributeListTO serviceAttributeList = null;
	/**
	 * Not null after setInitializationDataOnScreen, which falls back to a new empty type when the
	 * server sends none.
	 */
	private CollectionTypeCRUDTO collectionTypeCRUDTO = null;

	public CollectionModelPanel getCollectionModelPanel() {
		if (collectionModelPanel == null) {
			collectionModelPanel = new CollectionModelPanel();
			collectionModelPanel.setPreferredSize(new Dimension(720, 160));
		}
		return collectionModelPanel;
	}

	public SBNavButton getSaveButton() {
		if (saveButton == null) {
			saveButton = new SBNavButton(SAVE, "INIsave");
			// Stays disabled until setInitializationDataOnScreen receives an attribute list.
			saveButton.setEnabled(false);
		}
		return saveButton;
	}

	public CollectionTypeCRUDTO getCollectionTypeCRUDTO() {
		return collectionTypeCRUDTO;
	}

	@Override
	public void initializeAndLayoutComponents() {
		FluentGridBagHelper helper = new FluentGridBagHelper(this);
		helper.anchorNW().fillBoth().weightX(1.0F).weightY(1.0F).add(getCollectionModelPanel());
		helper.newRow().anchorE().fillNone().weightY(0.0F).add(getSaveButton());
	}

	/** The attributes on offer, the type's current values and the type. */
	@Override
	public Object fetchInitializationData() {
		FlowController flow = FlowFactory.getInstance().getFlowController();
		// The array order is what setInitializationDataOnScreen relies on: attributes offered, the
		// type's attribute values, then the type.
		return new Object[] {flow.getTO(FETCH_ATTRIBUTES, null), flow.getTO(FETCH_TYPE_ATTRIBUTES, null), flow.getTO(FETCH_TYPE, null)};
	}

	@Override
	public void setInitializationDataOnScreen(Object data) {
		Object[] fetched = (Object[]) data;
		serviceAttributeList = (ServiceAttributeListTO) fetched[0];
		collectionTypeCRUDTO = fetched[2] != null ? (CollectionTypeCRUDTO) fetched[2] : new CollectionTypeCRUDTO();
		// With no attribute list the grid is left unfilled and the Save button stays disabled.
		if (serviceAttributeList != null) {
			getCollectionModelPanel().setInitializationDataOnScreen(serviceAttributeList, fetched[1],
					collectionTypeCRUDTO.getCollectionModelList());
		}
		getSaveButton().setEnabled(serviceAttributeList != null);
	}

	/** Save goes on only when every country on offer has a ticked model. */
	public boolean validateScreen(String action) {
		// Every action other than Save passes without checks.
		if (!SAVE.equals(action)) {
			return true;
		}
		List<SBMessage> messages = new ArrayList<SBMessage>();
		// The panel adds one message per problem to the list; any entry blocks the save.
		getCollectionModelPanel().validateScreen(messages);
		setMessages(messages);
		return messages.isEmpty();
	}

	@Override
	public void notifyAction(String action) {
		if (SAVE.equals(action)) {
			// Writes the grid's choices into the loaded type before it is sent. The value returned
			// by getTO for the save is not used.
			getCollectionModelPanel().prepareCRUDTO(collectionTypeCRUDTO, serviceAttributeList);
			FlowFactory.getInstance().getFlowController().getTO(SAVE_MODEL, collectionTypeCRUDTO);
		}
	}
}
