// Stand-in for the in-house UI framework: static helpers for panels, tables and i18n look-ups.
package za.co.sb.core.client.components.utility;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JTable;

import za.co.sb.core.client.components.table.SBAbstractTable3;
import za.co.sb.core.client.internationalizer.Internationalizer;

public class UIUtilities {

    /** The text of an i18n key; a null or empty key comes back as it is. */
    public static String translate(String key) {
        return translate(key, null);
    }

    /** The text of an i18n key with its {0}... placeholders filled from params. */
    public static String translate(String key, String[] params) {
        return key == null || key.isEmpty() ? key : Internationalizer.getInstance().retrieveValue(key, params);
    }

    /** A panel with left at its west edge and right at its east edge. */
    public static JPanel createHorizontalOppositeAlignedPanel(Component left, Component right) {
        JPanel panel = new JPanel(new BorderLayout());
        panel.setOpaque(false);
        panel.add(left, BorderLayout.WEST);
        panel.add(right, BorderLayout.EAST);
        return panel;
    }

    /** Hides the columns with these data keys; the table must be an SBAbstractTable3. */
    public static void hideColumns(JTable table, String[] keys) {
        for (String key : keys) {
            ((SBAbstractTable3) table).hideColumn(key);
        }
    }
}
