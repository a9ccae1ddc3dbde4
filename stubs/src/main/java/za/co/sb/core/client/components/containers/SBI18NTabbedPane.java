// Stand-in for the in-house UI framework: a tabbed pane whose tab titles are i18n keys.
package za.co.sb.core.client.components.containers;

import java.awt.Component;

import javax.swing.JTabbedPane;

import za.co.sb.core.client.components.utility.UIUtilities;

public class SBI18NTabbedPane extends JTabbedPane {

    private static final long serialVersionUID = 1L;

    /** Adds a tab titled with the text of titleKey. */
    @Override
    public Component add(String titleKey, Component component) {
        return super.add(UIUtilities.translate(titleKey), component);
    }
}
