package za.co.sb.payments.common.client.authenticatedmandates;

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
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

import za.co.sb.core.client.components.navigation.FlowController;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.internationalizer.Internationalizer;
import za.co.sb.core.client.shell.ScreenWindow;

/** Test helper for the mandatesb screens: test data, stdout, components of the open windows, modal dialogs. */
public final class MandatesUi {

    public static final FlowController FLOW = FlowFactory.getInstance().getFlowController();
    private static final PrintStream OUT = System.out;
    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

    private MandatesUi() {
    }

    /** Points the server stand-in at src/test/resources/mandatesb and records stdout. */
    public static void start() {
        System.setProperty("standin.data", new File("src/test/resources/mandatesb").getAbsolutePath());
        LOG.reset();
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                synchronized (LOG) {
                    LOG.write(b);
                }
                OUT.write(b);
            }
        }, true));
    }

    /** Closes the open windows, newest first, and restores stdout and the data folder. */
    public static void stop() {
        for (int round = 0; round < 10 && !showing().isEmpty(); round++) {
            List<Window> open = showing();
            onEdt(() -> {
                for (int i = open.size() - 1; i >= 0; i--) {
                    if (open.get(i) instanceof ScreenWindow) {
                        open.get(i).dispatchEvent(new WindowEvent(open.get(i), WindowEvent.WINDOW_CLOSING));
                    } else {
                        open.get(i).dispose();
                    }
                }
                return null;
            });
        }
        System.setOut(OUT);
        System.clearProperty("standin.data");
    }

    public static String log() {
        synchronized (LOG) {
            return LOG.toString();
        }
    }

    public static String text(String key, String... params) {
        return Internationalizer.getInstance().retrieveValue(key, params);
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

    /** The first component of the type in the showing windows (newest first) that matches, waited for up to 10 s. */
    public static <T> T await(Class<T> type, Predicate<T> test) {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end;) {
            T found = onEdt(() -> {
                List<Window> open = showing();
                for (int i = open.size() - 1; i >= 0; i--) {
                    for (T c : all(open.get(i), type)) {
                        if (test.test(c)) {
                            return c;
                        }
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

    public static <T> T await(Class<T> type) {
        return await(type, c -> true);
    }

    /** The button showing the text, in the showing windows. */
    public static AbstractButton button(String text) {
        return await(AbstractButton.class, b -> text.equals(b.getText()));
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

    /** Clicks later on the event thread, so a modal dialog it opens does not block the test. */
    public static void click(AbstractButton button) {
        SwingUtilities.invokeLater(button::doClick);
    }

    /** Clicks and waits until the work it started is done. */
    public static void press(AbstractButton button) {
        onEdt(() -> {
            button.doClick();
            return null;
        });
        FLOW.waitUntilIdle();
    }

    /** Answers the save dialog with the file and the filter, then waits until the export is done. */
    public static void saveAs(File file, FileFilter filter) {
        JFileChooser chooser = await(JFileChooser.class);
        onEdt(() -> {
            chooser.setFileFilter(filter);
            chooser.setSelectedFile(file);
            chooser.approveSelection();
            return null;
        });
        FLOW.waitUntilIdle();
    }

    /** Presses the option with this text in the message dialog shown and returns the dialog's message. */
    public static String answer(String option) {
        JOptionPane pane = await(JOptionPane.class);
        String message = onEdt(() -> String.valueOf(pane.getMessage()));
        onEdt(() -> {
            pane.setValue(option);
            return null;
        });
        FLOW.waitUntilIdle();
        return message;
    }

    private static List<Window> showing() {
        List<Window> open = new ArrayList<>();
        for (Window w : Window.getWindows()) {
            if (w.isShowing()) {
                open.add(w);
            }
        }
        return open;
    }
}
