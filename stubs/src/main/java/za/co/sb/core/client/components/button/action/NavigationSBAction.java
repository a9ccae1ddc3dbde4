// Stand-in for the in-house UI framework: an Action named by an i18n key that fires a flow action key.
package za.co.sb.core.client.components.button.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.components.utility.UIUtilities;

public class NavigationSBAction extends AbstractAction {

    private static final long serialVersionUID = 1L;

    private final String actionKey;

    public NavigationSBAction(String actionKey, String textKey) {
        super(UIUtilities.translate(textKey));
        this.actionKey = actionKey;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        FlowFactory.getInstance().getFlowController().fireAction(actionKey);
    }
}
