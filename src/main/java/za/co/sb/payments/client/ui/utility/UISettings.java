/*
 * Shared fixed sizes 200, 180 or 100 pixels wide and 22 high, with setters that pin a component to
 * one of them.
 */
package za.co.sb.payments.client.ui.utility;

import java.awt.Dimension;

import javax.swing.JComponent;

public class UISettings {
    public static final Dimension STANDARD_200_DIMENSION = new Dimension(200, 22);
    public static final Dimension STANDARD_180_DIMENSION = new Dimension(180, 22);
    public static final Dimension STANDARD_100_DIMENSION = new Dimension(100, 22);

    /**
     * Preferred, current, minimum and maximum sizes all get the same value, so layout managers
     * that honour minimum and maximum can neither stretch nor shrink the component; the 180 and
     * 100 setters follow the same pattern.
     */
    public static void setStandard200Dimension(JComponent jComponent) {
        jComponent.setPreferredSize(STANDARD_200_DIMENSION);
        jComponent.setSize(STANDARD_200_DIMENSION);
        jComponent.setMinimumSize(STANDARD_200_DIMENSION);
        jComponent.setMaximumSize(STANDARD_200_DIMENSION);
    }

    public static void setStandard180Dimension(JComponent jComponent) {
        jComponent.setPreferredSize(STANDARD_180_DIMENSION);
        jComponent.setSize(STANDARD_180_DIMENSION);
        jComponent.setMinimumSize(STANDARD_180_DIMENSION);
        jComponent.setMaximumSize(STANDARD_180_DIMENSION);
    }

    public static void setStandard100Dimension(JComponent jComponent) {
        jComponent.setPreferredSize(STANDARD_100_DIMENSION);
        jComponent.setSize(STANDARD_100_DIMENSION);
        jComponent.setMinimumSize(STANDARD_100_DIMENSION);
        jComponent.setMaximumSize(STANDARD_100_DIMENSION);
    }
}
