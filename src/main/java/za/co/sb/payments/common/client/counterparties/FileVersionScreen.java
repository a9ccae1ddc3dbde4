/*
 * Hosts a FileVersionPanel set up for the Counterparties format of Payments, with a Close button
 * under it. The panel loads its versions during fetchInitializationData. The version the user
 * picks is read through getSelectedVersion.
 */
package za.co.sb.payments.common.client.counterparties;

import za.co.sb.core.client.components.button.SBNavButton;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.navigation.ScreenComponent;

/**
 * Host of the file version choice for a counterparty export: the versions are loaded with the
 * screen and the chosen one is read back through getSelectedVersion.
 */
public class FileVersionScreen extends SBPanel implements ScreenComponent {

	private static final long serialVersionUID = 1L;

	/**
	 * The format and product are passed to the panel when it is created.
	 */
	public static final String FORMAT = "Counterparties";
	public static final String PRODUCT = "Payments";

	private FileVersionPanel fileVersionPanel = null;

	public FileVersionPanel getFileVersionPanel() {
		if (fileVersionPanel == null) {
			// Created on the first call, so every caller shares one panel.
			fileVersionPanel = new FileVersionPanel(FORMAT, PRODUCT);
		}
		return fileVersionPanel;
	}

	@Override
	public void initializeAndLayoutComponents() {
		FluentGridBagHelper helper = new FluentGridBagHelper(this);
		helper.anchorNW().fillHoriz().weightX(1.0F).weightY(0.0F).add(getFileVersionPanel());
		// The button sits at the right. Its vertical weight of 1 takes the spare height below the
		// panel.
		helper.newRow().anchorE().fillNone().weightY(1.0F).add(new SBNavButton("Close", "INIok", 85, 22));
	}

	@Override
	public Object fetchInitializationData() {
		// Runs the panel's load while the screen is being fetched.
		return getFileVersionPanel().load();
	}

	@Override
	public void setInitializationDataOnScreen(Object loaded) {
	}

	@Override
	public void notifyAction(String action) {
	}

	/**
	 * Reads the selection of the shared panel, creating the panel if no one has asked for it yet.
	 */
	public String getSelectedVersion() {
		return getFileVersionPanel().getSelectedVersion();
	}
}
