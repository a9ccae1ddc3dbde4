// Stand-in for the in-house UI framework: a button drawn as an underlined link with a hand cursor.
package za.co.sb.core.client.components.hyperlink;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Insets;
import java.awt.font.TextAttribute;
import java.util.Collections;

import javax.swing.JButton;

public class SBHyperLink extends JButton {

    private static final long serialVersionUID = 1L;

    public SBHyperLink() {
        this("");
    }

    /** text is shown as it is (a link set up by setAction takes the action's name). */
    public SBHyperLink(String text) {
        super(text);
        setBorderPainted(false);
        setContentAreaFilled(false);
        setFocusPainted(false);
        setMargin(new Insets(0, 0, 0, 0));
        setHorizontalAlignment(LEFT);
        setForeground(Color.BLUE);
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        setFont(getFont().deriveFont(Collections.singletonMap(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON)));
    }
}
