/*
 * Wraps a MandateProcessingOptionsPanel and passes the screen's lifecycle calls on to it. Loading
 * uses the session customer's key. The save function handed to the panel sends the options to the
 * server.
 */
package za.co.sb.payments.common.client.mandateoptions;

import za.co.sb.core.client.authentication.UserSingleton;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.components.navigation.ScreenComponent;

/**
 * Screen holding the mandate processing options of the logged-in customer. Save sends the options
 * to the server ("saveOptions"); the options sent become the panel's new baseline.
 */
public class MandateProcessingOptionsScreen extends SBPanel implements ScreenComponent {

	private static final long serialVersionUID = 1L;
	private static final String SAVE_MODEL = "saveOptions";

	/**
	 * The save function sends the options and returns them unchanged. Whatever the server returns
	 * is dropped.
	 */
	private final MandateProcessingOptionsPanel optionsPanel = new MandateProcessingOptionsPanel(options -> {
		FlowFactory.getInstance().getFlowController().getTO(SAVE_MODEL, options);
		return options;
	});

	@Override
	public void initializeAndLayoutComponents() {
		// The panel lays its components out on this screen.
		optionsPanel.initializeAndLayoutComponents(this);
	}

	@Override
	public Object fetchInitializationData() {
		// Options are fetched for the session customer only.
		return optionsPanel.fetchInitializationData(UserSingleton.getCustomerKey());
	}

	@Override
	public void setInitializationDataOnScreen(Object initializationData) {
		// The fetched object is passed through to the panel as it is.
		optionsPanel.setInitializationData(initializationData);
	}

	@Override
	public void notifyAction(String action) {
	}
}
