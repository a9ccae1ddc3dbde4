// Stand-in for the in-house UI framework: a button that fires its action key through the flow controller.
package za.co.sb.core.client.components.button;

import java.awt.Dimension;
import java.util.List;

import za.co.sb.core.client.authentication.AccessPermissionsSingleton;
import za.co.sb.core.client.components.navigation.FlowFactory;

/**
 * A click calls FlowController.fireAction(actionKey); listeners added by screens run as well. The
 * text is the translated text key (the action key when none is given). With a non-empty list of
 * function-access permissions the button is shown only to a user holding one of them.
 */
public class SBNavButton extends SBI18NButton {

    private static final long serialVersionUID = 1L;

    public SBNavButton(String actionKey) {
        this(actionKey, actionKey);
    }

    public SBNavButton(String actionKey, String textKey) {
        this(actionKey, textKey, null);
    }

    public SBNavButton(String actionKey, String textKey, int width, int height) {
        this(actionKey, textKey, null, width, height);
    }

    public SBNavButton(String actionKey, String textKey, List<String> faps, int width, int height) {
        this(actionKey, textKey, faps);
        setPreferredSize(new Dimension(width, height));
    }

    public SBNavButton(String actionKey, String textKey, List<String> faps) {
        super(textKey);
        setName(actionKey);
        addActionListener(event -> FlowFactory.getInstance().getFlowController().fireAction(actionKey));
        if (faps != null && !faps.isEmpty()
                && faps.stream().noneMatch(fap -> AccessPermissionsSingleton.getInstance().hasPermission(fap))) {
            setVisible(false);
        }
    }
}
