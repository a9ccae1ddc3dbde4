// Stand-in for the in-house UI framework: a field with its translated title label above it.
package za.co.sb.core.client.components.field;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.label.SBI18NLabel;

/**
 * GridBagLayout with the title on row 0 and the component on row 1; a null or empty label key
 * shows no title, a null component leaves row 1 empty (all-null makes a filler).
 */
public class StateAwareField extends SBPanel {

    private static final long serialVersionUID = 1L;

    private final JComponent component;
    private final JLabel titleLabel;

    public StateAwareField(String name, JComponent component, boolean mandatory, FillBehavior fill, String labelKey) {
        super(new GridBagLayout());
        setName(name);
        this.component = component;
        this.titleLabel = new SBI18NLabel(labelKey, mandatory, SwingConstants.LEADING);
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.weightx = 1;
        constraints.anchor = GridBagConstraints.WEST;
        if (labelKey != null && !labelKey.isEmpty()) {
            add(titleLabel, constraints);
        }
        if (component != null) {
            constraints.gridy = 1;
            constraints.weighty = 1;
            constraints.anchor = GridBagConstraints.NORTHWEST;
            constraints.fill = fill == null ? GridBagConstraints.NONE : fill.getGridBagFill();
            add(component, constraints);
        }
    }

    public JComponent getComponent() {
        return component;
    }

    public JLabel getTitleLabel() {
        return titleLabel;
    }
}
