package za.co.sb.payments.common.client.recalls.view;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import za.co.sb.core.client.components.navigation.FlowController;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.shell.ScreenWindow;

/** Test helper: finds what the open windows show, clicks like a user, answers the modal dialogs. */
public final class RecallsUi {

    private static final PrintStream OUT = System.out;
    private static ByteArrayOutputStream log;

    private RecallsUi() {
    }

    public static FlowController flow() {
        return FlowFactory.getInstance().getFlowController();
    }

    /** Points the server stand-in at src/test/resources/recallsb and starts recording stdout. */
    public static void start() {
        System.setProperty("standin.data", new File("src/test/resources/recallsb").getAbsolutePath());
        log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(new TeeStream(log), true));
    }

    /** Closes the windows left open, top first, and restores stdout and the data folder. */
    public static void stop() {
        for (int round = 0; round < 20; round++) {
            List<Window> open = new ArrayList<>();
            for (Window w : Window.getWindows()) {
                if (w.isShowing()) {
                    open.add(w);
                }
            }
            if (open.isEmpty()) {
                break;
            }
            onEdt(() -> {
                for (int i = open.size() - 1; i >= 0; i--) {
                    Window w = open.get(i);
                    if (w instanceof ScreenWindow) {
                        w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
                    } else {
                        w.dispose();
                    }
                }
                return null;
            });
        }
        System.setOut(OUT);
        System.clearProperty("standin.data");
    }

    public static String log() {
        return log.toString();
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
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        @SuppressWarnings("unchecked")
        T t = (T) result[0];
        return t;
    }

    /** The first component of the type in the showing windows (newest window first), waited for up to 10 s. */
    public static <T> T await(Class<T> type) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            T found = onEdt(() -> {
                Window[] windows = Window.getWindows();
                for (int i = windows.length - 1; i >= 0; i--) {
                    List<T> all = all(windows[i], type);
                    if (windows[i].isShowing() && !all.isEmpty()) {
                        return all.get(0);
                    }
                }
                return null;
            });
            if (found != null) {
                return found;
            }
            sleep();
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

    /** The nav button (named by its action key) or other named component in root. */
    public static <T extends Component> T named(Component root, Class<T> type, String name) {
        return all(root, type).stream().filter(c -> name.equals(c.getName())).findFirst()
                .orElseThrow(() -> new AssertionError("no " + name));
    }

    /** Clicks later on the event thread, so a modal dialog it opens does not block the test. */
    public static void click(AbstractButton button) {
        SwingUtilities.invokeLater(button::doClick);
    }

    /** A left click (or double click) on the cell of a view row and a column key. */
    public static void clickCell(JTable table, int row, String key, int clicks) {
        SwingUtilities.invokeLater(() -> {
            Rectangle cell = table.getCellRect(row, table.getColumnModel().getColumnIndex(key), false);
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
                    InputEvent.BUTTON1_DOWN_MASK, cell.x + 2, cell.y + 2, clicks, false, MouseEvent.BUTTON1));
        });
    }

    /** Answers the save dialog with the file. */
    public static void saveAs(File file) {
        JFileChooser chooser = await(JFileChooser.class);
        onEdt(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
            return null;
        });
    }

    /** Presses the first option of the message dialog shown and returns its message. */
    public static String confirm() {
        JOptionPane pane = await(JOptionPane.class);
        return onEdt(() -> {
            Object message = pane.getMessage();
            pane.setValue(pane.getOptions() == null ? JOptionPane.OK_OPTION : pane.getOptions()[0]);
            return String.valueOf(message);
        });
    }

    public static List<String> lines(File file) {
        try {
            return Files.readAllLines(file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class TeeStream extends java.io.OutputStream {
        private final ByteArrayOutputStream copy;

        TeeStream(ByteArrayOutputStream copy) {
            this.copy = copy;
        }

        @Override
        public synchronized void write(int b) {
            copy.write(b);
            OUT.write(b);
        }

        @Override
        public synchronized void write(byte[] b, int off, int len) {
            copy.write(b, off, len);
            OUT.write(b, off, len);
        }
    }
}
