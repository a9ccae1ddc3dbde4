package za.co.sb.payments.client.paymenttypes;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import za.co.sb.core.client.components.navigation.FlowController;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.components.navigation.SBMessage;
import za.co.sb.core.client.shell.ScreenWindow;

/** Test helper of the payment-type area: opens screens on test data, clicks, answers dialogs, reads the log. */
public final class PayTypesUi {

    private static final PrintStream OUT = System.out;
    private static ByteArrayOutputStream log = new ByteArrayOutputStream();

    private PayTypesUi() {
    }

    public static FlowController flow() {
        return FlowFactory.getInstance().getFlowController();
    }

    /** Opens the screen with the server stand-in reading the folder and records stdout from then on. */
    @SuppressWarnings("unchecked")
    public static <T> T open(String screen, File data) {
        System.setProperty("standin.data", data.getPath());
        log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                OUT.write(b);
                log.write(b);
            }
        }, true));
        T opened = (T) flow().open(screen);
        flow().waitUntilIdle();
        return opened;
    }

    /** The test data folder src/test/resources/paytypes. */
    public static File testData() {
        return new File("src/test/resources/paytypes");
    }

    /** Closes every window, top first, and restores stdout and the data folder. */
    public static void closeAll() {
        for (int round = 0; round < 10; round++) {
            List<Window> open = onEdt(() -> {
                List<Window> shown = new ArrayList<>();
                for (Window w : Window.getWindows()) {
                    if (w.isShowing()) {
                        shown.add(w);
                    }
                }
                for (int i = shown.size() - 1; i >= 0; i--) {
                    if (shown.get(i) instanceof ScreenWindow) {
                        shown.get(i).dispatchEvent(new WindowEvent(shown.get(i), WindowEvent.WINDOW_CLOSING));
                    } else {
                        shown.get(i).dispose();
                    }
                }
                return shown;
            });
            if (open.isEmpty()) {
                break;
            }
        }
        System.setOut(OUT);
        System.clearProperty("standin.data");
    }

    /** The stdout lines since the screen was opened. */
    public static List<String> log() {
        return log.toString().lines().collect(Collectors.toList());
    }

    /** The last logged server call of the model. */
    public static String request(String model) {
        List<String> calls = log().stream().filter(l -> l.startsWith("server: getTO " + model)).collect(Collectors.toList());
        return calls.isEmpty() ? null : calls.get(calls.size() - 1);
    }

    public static List<String> messages(Component screen) {
        List<String> texts = new ArrayList<>();
        for (SBMessage message : flow().getMessages(screen)) {
            texts.add(message.getLevel() + " " + message.getMessage());
        }
        return texts;
    }

    public static <T> T onEdt(Callable<T> task) {
        Object[] result = new Object[1];
        try {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    result[0] = task.call();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        @SuppressWarnings("unchecked")
        T t = (T) result[0];
        return t;
    }

    /** Clicks later on the event thread (it may open a modal dialog) and waits until idle. */
    public static void click(AbstractButton button) {
        SwingUtilities.invokeLater(button::doClick);
        flow().waitUntilIdle();
    }

    /** The button under the container with the text. */
    public static AbstractButton button(Container container, String text) {
        return all(container, AbstractButton.class).stream().filter(b -> text.equals(b.getText())).findFirst()
                .orElseThrow(() -> new AssertionError("no button " + text));
    }

    /** Answers the save dialog with the file. */
    public static void saveAs(File file) {
        JFileChooser chooser = await(JFileChooser.class);
        onEdt(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
            return null;
        });
        flow().waitUntilIdle();
    }

    /** Presses the first option of the message dialog shown and returns its message. */
    public static String confirm() {
        JOptionPane pane = await(JOptionPane.class);
        String message = onEdt(() -> {
            pane.setValue(pane.getOptions() == null ? JOptionPane.OK_OPTION : pane.getOptions()[0]);
            return String.valueOf(pane.getMessage());
        });
        flow().waitUntilIdle();
        return message;
    }

    /** The first component of the type in a showing dialog, waited for up to 20 s. */
    private static <T> T await(Class<T> type) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < deadline) {
            T found = onEdt(() -> {
                for (Window w : Window.getWindows()) {
                    List<T> all = all(w, type);
                    if (w.isShowing() && !(w instanceof ScreenWindow) && !all.isEmpty()) {
                        return all.get(0);
                    }
                }
                return null;
            });
            if (found != null) {
                return found;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " is shown");
    }

    public static <T> List<T> all(Component root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof Container) {
            for (Component child : ((Container) root).getComponents()) {
                found.addAll(all(child, type));
            }
        }
        return found;
    }
}
