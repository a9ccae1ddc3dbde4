/*
 * Tests the payments UI helpers: a fixed-size label, adding and removing its required-field icon,
 * turning a date into text, and the standard field widths that all share a 22-pixel height.
 */
package za.co.sb.payments.client.ui.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Dimension;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import za.co.sb.core.client.components.label.SBLabel;

class PaymentsUIUtilsTest {

    private static void assertFixedSize(Dimension expected, JComponent c) {
        // A fixed-size component has equal current, preferred, minimum and maximum sizes;
        // comparing all four in one list shows every mismatch at once.
        assertEquals(List.of(expected, expected, expected, expected),
                List.of(c.getSize(), c.getPreferredSize(), c.getMinimumSize(), c.getMaximumSize()));
    }

    @Test
    void buildsFixedLabelsWithARequiredMarkerAndDateText() {
        // The width comes from the argument, and the height is always 22.
        SBLabel label = PaymentsUIUtils.getNewLabel(120);
        assertFixedSize(new Dimension(120, 22), label);
        PaymentsUIUtils.addRequiredIcon(label);
        // The required marker is a 10 by 10 icon.
        assertEquals(10, label.getIcon().getIconWidth());
        assertEquals(10, label.getIcon().getIconHeight());
        PaymentsUIUtils.removeIcon(label);
        assertNull(label.getIcon());
        // A date is turned into its millisecond value as text, and null gives null rather than a
        // string.
        assertEquals("1000", PaymentsUIUtils.toString(new Date(1000)));
        assertNull(PaymentsUIUtils.toString(null));
    }

    @Test
    void standardSizesFixWidthAtA22PixelHeight() {
        JTextField field = new JTextField();
        UISettings.setStandard200Dimension(field);
        assertFixedSize(new Dimension(200, 22), field);
        UISettings.setStandard180Dimension(field);
        assertFixedSize(new Dimension(180, 22), field);
        UISettings.setStandard100Dimension(field);
        assertFixedSize(new Dimension(100, 22), field);
    }
}
