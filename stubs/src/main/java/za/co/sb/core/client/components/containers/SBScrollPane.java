// Stand-in for the in-house UI framework: a scroll pane that remembers the component it shows.
package za.co.sb.core.client.components.containers;

import java.awt.Component;

import javax.swing.JScrollPane;

public class SBScrollPane extends JScrollPane {

    private static final long serialVersionUID = 1L;

    private final Component viewComponent;

    public SBScrollPane(Component viewComponent) {
        super(viewComponent);
        this.viewComponent = viewComponent;
    }

    /** The component given to the constructor. */
    public Component getViewComponent() {
        return viewComponent;
    }
}
