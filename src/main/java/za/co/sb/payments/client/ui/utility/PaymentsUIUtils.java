/*
 * Static Swing helpers for this client: fixed-size labels, a millisecond string for dates, and a
 * small marker icon that is put on or taken off labels.
 */
package za.co.sb.payments.client.ui.utility;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import za.co.sb.core.client.components.label.SBLabel;
import za.co.sb.core.client.components.utility.UIUtilities;

public class PaymentsUIUtils extends UIUtilities {

    /**
     * Sets all four size hints to width by 22, so most layout managers keep the label at exactly
     * that box; getNewLabel(150) gives a 150 by 22 label.
     */
    public static SBLabel getNewLabel(int width) {
        SBLabel label = new SBLabel();
        Dimension dimensions = new Dimension(width, 22);
        label.setSize(dimensions);
        label.setMinimumSize(dimensions);
        label.setMaximumSize(dimensions);
        label.setPreferredSize(dimensions);
        return label;
    }

    public static String toString(Date date) {
        // Null passes through as null; otherwise the result is the epoch millisecond count, so new
        // Date(0) becomes "0".
        return date == null ? null : Long.toString(date.getTime());
    }

    public static ImageIcon getRequiredIcon() {
        URL url = Thread.currentThread().getContextClassLoader().getResource("required.png");
        Image img = Toolkit.getDefaultToolkit().getImage(url);
        img = img.getScaledInstance(10, 10, Image.SCALE_SMOOTH);
        return new ImageIcon(img);
    }

    public static void addRequiredIcon(JLabel label) {
        // Builds a fresh scaled icon on each call rather than reusing one.
        label.setIcon(getRequiredIcon());
    }

    public static void removeIcon(JLabel label) {
        label.setIcon(null);
    }
}
