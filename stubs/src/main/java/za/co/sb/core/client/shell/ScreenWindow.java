// Stand-in for the host's screen window: the screen, a message bar under it and a glass pane.
package za.co.sb.core.client.shell;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import za.co.sb.core.client.components.navigation.SBMessage;

public class ScreenWindow extends JDialog {

    private final JPanel messageBar = new JPanel();

    public ScreenWindow(Window owner, String title, Component screen, Runnable onClose) {
        super(owner == null ? JOptionPane.getRootFrame() : owner, title, ModalityType.MODELESS);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                onClose.run();
            }
        });
        messageBar.setLayout(new BoxLayout(messageBar, BoxLayout.Y_AXIS));
        messageBar.setBorder(BorderFactory.createEmptyBorder(4, 8, 4, 8));
        messageBar.setVisible(false);
        getContentPane().add(screen, BorderLayout.CENTER);
        getContentPane().add(messageBar, BorderLayout.SOUTH);
        JPanel glass = new JPanel();
        glass.setOpaque(false);
        MouseAdapter swallow = new MouseAdapter() {
        };
        glass.addMouseListener(swallow);
        glass.addMouseMotionListener(swallow);
        glass.addMouseWheelListener(swallow);
        glass.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        setGlassPane(glass);
        pack();
        fitToScreen(getWidth(), getHeight());
        setLocationRelativeTo(getOwner());
    }

    /** Grows the window to its content's preferred size (once its data is set), within the screen. */
    public void fitContent() {
        Dimension wanted = getPreferredSize();
        fitToScreen(Math.max(getWidth(), wanted.width), Math.max(getHeight(), wanted.height));
    }

    private void fitToScreen(int width, int height) {
        Rectangle bounds = getGraphicsConfiguration().getBounds();
        setSize(Math.max(360, Math.min(width, bounds.width - 40)), Math.max(200, Math.min(height, bounds.height - 60)));
    }

    public void showMessages(List<SBMessage> messages) {
        messageBar.removeAll();
        for (SBMessage message : messages) {
            JLabel line = new JLabel(message.getMessage());
            int level = message.getLevel();
            line.setForeground(level == 0 ? new Color(0xB00020) : level == 2 ? new Color(0x9A6700)
                    : level == -1 ? new Color(0x1B7F3A) : new Color(0x1F4E9A));
            messageBar.add(line);
        }
        messageBar.setVisible(!messages.isEmpty());
        messageBar.revalidate();
        messageBar.repaint();
    }

    /** Glass pane on (input blocked, wait cursor) or off. */
    public void setBusy(boolean busy) {
        getGlassPane().setVisible(busy);
    }
}
