/*
 * Lays out the AVS batch create screen: the service type panel on top and the buttons panel below.
 * Both panels are created once, the first time they are asked for. No data is loaded, so setting
 * data on the screen only enables Cancel.
 */
package za.co.sb.payments.common.client.avs.create;

import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.navigation.ScreenComponent;

/**
 * Host of the AVS batch create parts: the service type above the batch buttons, Cancel enabled once
 * the screen is shown.
 */
public class AVSBatchCreateScreen extends SBPanel implements ScreenComponent {

	private static final long serialVersionUID = 1L;

	private AVSServiceTypePanel serviceTypePanel = null;
	private AVSButtonsPanel buttonsPanel = null;

	/**
	 * Created on first call; later calls return the same panel.
	 */
	public AVSServiceTypePanel getServiceTypePanel() {
		if (serviceTypePanel == null) {
			serviceTypePanel = new AVSServiceTypePanel();
		}
		return serviceTypePanel;
	}

	public AVSButtonsPanel getButtonsPanel() {
		if (buttonsPanel == null) {
			buttonsPanel = new AVSButtonsPanel();
		}
		return buttonsPanel;
	}

	@Override
	public void initializeAndLayoutComponents() {
		FluentGridBagHelper helper = new FluentGridBagHelper(this);
		// A vertical weight of 1 gives the service type panel all the spare height.
		helper.anchorNW().fillHoriz().weightX(1.0F).weightY(1.0F).add(getServiceTypePanel());
		// A vertical weight of 0 keeps the buttons row at its preferred height.
		helper.newRow().weightY(0.0F).add(getButtonsPanel());
	}

	@Override
	public Object fetchInitializationData() {
		// Null is handed to setInitializationDataOnScreen, which ignores it.
		return null;
	}

	@Override
	public void setInitializationDataOnScreen(Object initializationData) {
		// Runs each time the screen is shown, whatever data it is given.
		getButtonsPanel().getCancelBtn().setEnabled(true);
	}

	@Override
	public void notifyAction(String action) {
	}
}
