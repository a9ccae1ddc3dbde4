// Stand-in for the framework's client shell: the main window listing the screens of flows.properties.
package za.co.sb.core.client.shell;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

import za.co.sb.core.client.authentication.UserSingleton;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.internationalizer.Internationalizer;

public final class ClientShell {

    private static final Logger LOG = Logger.getLogger(ClientShell.class.getName());

    private ClientShell() {
    }

    /** Optional argument: the name of a screen to open at once. */
    public static void main(String[] args) {
        useUserTimeZone();
        SwingUtilities.invokeLater(() -> showMainWindow(args.length > 0 ? args[0] : null));
    }

    /** The signed-in user's time zone (timezone of user.properties) becomes the JVM's default, as on the host. */
    public static void useUserTimeZone() {
        TimeZone.setDefault(TimeZone.getTimeZone(UserSingleton.getTimezone()));
    }

    /** Logs a failure and shows it in an error dialog. */
    public static void report(Throwable failure) {
        LOG.log(Level.SEVERE, String.valueOf(failure), failure);
        if (GraphicsEnvironment.isHeadless()) {
            return;
        }
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(() -> report(failure));
            return;
        }
        JOptionPane.showMessageDialog(null, String.valueOf(failure), Internationalizer.getInstance().retrieveValue("INIerror"),
                JOptionPane.ERROR_MESSAGE);
    }

    private static void showMainWindow(String firstScreen) {
        JFrame frame = new JFrame("Payments client (stand-in shell, data: " + StandInServer.dataFolder() + ")");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        JOptionPane.setRootFrame(frame);
        JPanel content = new JPanel(new BorderLayout(8, 8));
        content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        List<String> screens = FlowTable.screens();
        if (screens.isEmpty()) {
            content.add(new JLabel("No screens are registered in flows.properties."), BorderLayout.CENTER);
        } else {
            JList<String> list = new JList<>(screens.toArray(new String[0]));
            list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            list.setSelectedIndex(0);
            list.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    if (e.getClickCount() == 2) {
                        open(list.getSelectedValue());
                    }
                }
            });
            JButton openButton = new JButton("Open");
            openButton.addActionListener(e -> open(list.getSelectedValue()));
            content.add(new JLabel("Screens"), BorderLayout.NORTH);
            content.add(new JScrollPane(list), BorderLayout.CENTER);
            content.add(openButton, BorderLayout.SOUTH);
            frame.getRootPane().setDefaultButton(openButton);
        }
        frame.setContentPane(content);
        frame.setSize(460, 480);
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
        if (firstScreen != null) {
            open(firstScreen);
        }
    }

    private static void open(String screen) {
        if (screen == null) {
            return;
        }
        try {
            FlowFactory.getInstance().getFlowController().open(screen);
        } catch (RuntimeException | Error e) {
            report(e);
        }
    }
}
