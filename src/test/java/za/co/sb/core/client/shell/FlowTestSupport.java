/*
 * Static helpers that let UI tests drive the client through its flow controller. start points the
 * data-folder system property at a test folder and tees stdout into a buffer that log, logLines
 * and lastLine read. stop closes the windows still open and puts stdout and the property back, so
 * each test pairs the two. Actions such as open, fire, press and act do their work and then wait
 * for the flow controller to go idle, while await polls the showing windows every 20 ms for up to
 * 20 seconds. Dialog helpers find a JOptionPane or JFileChooser, answer it on the event thread and
 * wait until its window is disposed.
 */
package za.co.sb.core.client.shell;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.HierarchyEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

import za.co.sb.core.client.components.navigation.FlowController;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.components.navigation.SBMessage;
import za.co.sb.core.client.internationalizer.Internationalizer;

/** Drives the shell's flow controller for the tests: test data, stdout, the open windows, clicks and modal dialogs. */
public final class FlowTestSupport {

    /**
     * The system property that useData sets and restoreData puts back.
     */
    private static final String DATA = "standin.data";
    /**
     * The stdout present when the class loads; the tee in start copies to it and stop restores it.
     */
    private static final PrintStream OUT = System.out;
    /**
     * Shared between the test thread and any thread that prints, so every access synchronizes on
     * it.
     */
    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();
    /**
     * The property's value before the first useData; null means it was unset, and restoreData then
     * clears the property.
     */
    private static String dataBefore;
    /**
     * Set by the first useData and cleared by restoreData, so repeated useData calls keep the
     * first saved value instead of saving a test folder as the value to restore.
     */
    private static boolean dataChanged;

    private FlowTestSupport() {
    }

    public static FlowController flow() {
        return FlowFactory.getInstance().getFlowController();
    }

    /** Points the server stand-in at src/test/resources/name and records stdout from now on. */
    public static void start(String name) {
        start(testData(name));
    }

    /** Points the server stand-in at the folder, starts in its user's time zone as the shell does and records stdout. */
    public static void start(File folder) {
        useData(folder);
        ClientShell.useUserTimeZone();
        // Cleared before stdout is redirected, so log starts empty for this test.
        synchronized (LOG) {
            LOG.reset();
        }
        // An autoflush PrintStream over a tee: each byte goes both to the buffer and to the
        // original stdout, so test output stays visible while it is recorded.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                // Single bytes go through the array form, so both targets receive them the same
                // way.
                write(new byte[] { (byte) b }, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                synchronized (LOG) {
                    LOG.write(b, off, len);
                }
                OUT.write(b, off, len);
            }
        }, true));
    }

    /** Closes the windows left open, newest first, and restores stdout and the data folder. */
    public static void stop() {
        try {
            // Repeats in case a round leaves windows showing, and gives up without failing after
            // 20 rounds.
            for (int round = 0; round < 20; round++) {
                List<Window> open = onEdt(() -> {
                    List<Window> showing = new ArrayList<>();
                    for (Window window : Window.getWindows()) {
                        if (window.isShowing()) {
                            showing.add(window);
                        }
                    }
                    return showing;
                });
                if (open.isEmpty()) {
                    break;
                }
                // Closing is posted with invokeLater rather than run through onEdt, so a close
                // handler that blocks the event thread, for example in a modal dialog, does not
                // block this thread; waitUntilIdle then waits for the work it started.
                SwingUtilities.invokeLater(() -> {
                    for (int i = open.size() - 1; i >= 0; i--) {
                        // Screen windows get a WINDOW_CLOSING event so their own close handling
                        // runs; other windows are just disposed.
                        if (open.get(i) instanceof ScreenWindow) {
                            open.get(i).dispatchEvent(new WindowEvent(open.get(i), WindowEvent.WINDOW_CLOSING));
                        } else {
                            open.get(i).dispose();
                        }
                    }
                });
                flow().waitUntilIdle();
            }
        } finally {
            // Runs even when closing fails, so a broken test does not leave stdout redirected or
            // the data folder changed for the next one.
            System.setOut(OUT);
            restoreData();
        }
    }

    /** Points the server stand-in at src/test/resources/name. */
    public static void useData(String name) {
        useData(testData(name));
    }

    /** The test data folder src/test/resources/name. */
    private static File testData(String name) {
        return new File("src/test/resources", name);
    }

    /** Points the server stand-in at the folder; restoreData (or stop) sets back what was there before. */
    public static void useData(File folder) {
        if (!dataChanged) {
            dataBefore = System.getProperty(DATA);
            dataChanged = true;
        }
        System.setProperty(DATA, folder.getPath());
    }

    public static void restoreData() {
        if (dataChanged) {
            if (dataBefore == null) {
                System.clearProperty(DATA);
            } else {
                System.setProperty(DATA, dataBefore);
            }
            dataChanged = false;
        }
    }

    /** What stdout showed since start or the last clearLog. */
    public static String log() {
        synchronized (LOG) {
            return LOG.toString();
        }
    }

    public static List<String> logLines() {
        return log().lines().collect(Collectors.toList());
    }

    /** The last logged line that starts with the prefix, or null. */
    public static String lastLine(String prefix) {
        // Example: with logged lines "a 1", "b", "a 2" and prefix "a", the result is "a 2".
        List<String> found = logLines().stream().filter(l -> l.startsWith(prefix)).collect(Collectors.toList());
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    public static void clearLog() {
        synchronized (LOG) {
            LOG.reset();
        }
    }

    public static String text(String key, String... params) {
        return Internationalizer.getInstance().retrieveValue(key, params);
    }

    /** The messages in the bar of the window holding the component, each as "level text". */
    public static List<String> messages(Component component) {
        List<String> texts = new ArrayList<>();
        for (SBMessage message : flow().getMessages(component)) {
            // Example: a message of level 1 with text Saved gives "1 Saved".
            texts.add(message.getLevel() + " " + message.getMessage());
        }
        return texts;
    }

    /** Opens the screen named in flows.properties and waits until idle. */
    @SuppressWarnings("unchecked")
    public static <T> T open(String screen) {
        // Because of the unchecked cast, a wrong T only fails where the caller uses the result.
        T opened = (T) flow().open(screen);
        flow().waitUntilIdle();
        return opened;
    }

    /** Fires the action on the top screen and waits until the work it started is done. */
    public static void fire(String action) {
        flow().fireAction(action);
        flow().waitUntilIdle();
    }

    /** The screen shown in the newest open window of that flows.properties name. */
    @SuppressWarnings("unchecked")
    public static <T> T screen(String name) {
        // Searches from the newest window back and returns the CENTER component of the window's
        // BorderLayout content pane; the AssertionError thrown inside reaches the caller through
        // onEdt's rethrow of Errors.
        return (T) onEdt(() -> {
            Window[] windows = Window.getWindows();
            for (int i = windows.length - 1; i >= 0; i--) {
                if (windows[i].isShowing() && windows[i] instanceof ScreenWindow && name.equals(((ScreenWindow) windows[i]).getTitle())) {
                    Container content = ((ScreenWindow) windows[i]).getContentPane();
                    return ((BorderLayout) content.getLayout()).getLayoutComponent(BorderLayout.CENTER);
                }
            }
            throw new AssertionError("no open window " + name);
        });
    }

    public static void onEdt(Runnable task) {
        onEdt(() -> {
            task.run();
            return null;
        });
    }

    public static <T> T onEdt(Callable<T> task) {
        // A one-element holder, since the lambda cannot assign a local; invokeAndWait returns only
        // after the task ran, so the result is there when read.
        List<T> result = new ArrayList<>(1);
        try {
            // invokeAndWait throws an Error when called on the event thread, so none of the
            // helpers built on onEdt can be called from it.
            SwingUtilities.invokeAndWait(() -> {
                try {
                    result.add(task.call());
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    // Checked exceptions from the task are wrapped so they can leave the Runnable.
                    throw new IllegalStateException(e);
                }
            });
        } catch (InvocationTargetException e) {
            // Unwraps what the task threw, so a RuntimeException or an AssertionError reaches the
            // test as itself rather than as InvocationTargetException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return result.get(0);
    }

    /** Runs the task on the event thread (a user's action), then waits until the work it started is done. */
    public static void act(Runnable task) {
        onEdt(task);
        flow().waitUntilIdle();
    }

    /** Clicks and waits until the work it started is done. */
    public static void press(AbstractButton button) {
        // doClick runs inside invokeAndWait, so a click that opens a modal dialog would keep this
        // call waiting; click avoids that.
        act(button::doClick);
    }

    /** Clicks later on the event thread (it may open a modal dialog) and waits until idle. */
    public static void click(AbstractButton button) {
        SwingUtilities.invokeLater(button::doClick);
        flow().waitUntilIdle();
    }

    /** Clicks later on the event thread and returns at once, for a dialog that a background task's end opens. */
    public static void clickLater(AbstractButton button) {
        SwingUtilities.invokeLater(button::doClick);
    }

    /** A left click (clicks 2: a double click) on the cell of a view row and a column key, as the user makes it. */
    public static void clickCell(JTable table, int row, String key, int clicks) {
        act(() -> {
            // The column is found by its identifier key, and an unknown key makes getColumnIndex
            // throw IllegalArgumentException. row is a view index, and the click lands at the
            // cell's centre.
            Rectangle cell = table.getCellRect(row, table.getColumnModel().getColumnIndex(key), true);
            // Press, release and click all carry the same click count, as a real click does, so a
            // listener reading getClickCount on any of them sees 2 for a double click.
            for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED }) {
                table.dispatchEvent(new MouseEvent(table, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
                        cell.x + cell.width / 2, cell.y + cell.height / 2, clicks, false, MouseEvent.BUTTON1));
            }
        });
    }

    /** The components of the type under root (root included), depth first. */
    public static <T> List<T> all(Component root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Pre-order: the root comes before its descendants, and children follow in container
        // order.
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

    /** The first component of the type under root, or null. */
    public static <T> T find(Component root, Class<T> type) {
        List<T> found = all(root, type);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The component of the type under root whose name (a nav button's action key) is name. */
    public static <T extends Component> T named(Component root, Class<T> type, String name) {
        return all(root, type).stream().filter(c -> name.equals(c.getName())).findFirst()
                .orElseThrow(() -> new AssertionError("no " + name));
    }

    /** The button under the container whose text is the given text. */
    public static AbstractButton button(Container container, String text) {
        return all(container, AbstractButton.class).stream().filter(b -> text.equals(b.getText())).findFirst()
                .orElseThrow(() -> new AssertionError("no button " + text));
    }

    /** The button showing the text in the showing windows, waited for. */
    public static AbstractButton button(String text) {
        return await(AbstractButton.class, b -> text.equals(b.getText()));
    }

    public static <T> T await(Class<T> type) {
        return await(type, c -> true);
    }

    /** The first component of the type in the showing windows (newest first) that matches, waited for up to 20 s. */
    public static <T> T await(Class<T> type, Predicate<T> test) {
        // Polls every 20 ms; each pass reads the windows on the event thread, newest window first.
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end;) {
            List<T> found = onEdt(() -> {
                Window[] windows = Window.getWindows();
                for (int i = windows.length - 1; i >= 0; i--) {
                    if (windows[i].isShowing()) {
                        for (T c : all(windows[i], type)) {
                            if (test.test(c)) {
                                // The first match in depth-first order within the newest showing
                                // window wins.
                                return List.of(c);
                            }
                        }
                    }
                }
                return List.of();
            });
            if (!found.isEmpty()) {
                return found.get(0);
            }
            sleep();
        }
        throw new AssertionError("no " + type.getSimpleName() + " is shown");
    }

    /** The modal dialog shown (a dialog that is no screen window), waited for. */
    public static JDialog dialog() {
        // Screen windows are excluded, so a window that shows a screen never matches, only a
        // separate dialog.
        return await(JDialog.class, d -> !(d instanceof ScreenWindow));
    }

    /** Answers the message dialog shown with the option (null: closes it), waits until idle and returns its message. */
    public static String answer(Object option) {
        String message = reply(option);
        flow().waitUntilIdle();
        return message;
    }

    /** Answers the message dialog shown with the option (null: closes it) and returns its message at once. */
    public static String reply(Object option) {
        JOptionPane pane = await(JOptionPane.class);
        String[] message = new String[1];
        respond(pane, () -> {
            // String.valueOf turns a null message into the text "null".
            message[0] = String.valueOf(pane.getMessage());
            // Setting the value is how a JOptionPane dialog is closed with that answer;
            // CLOSED_OPTION answers as if the window were closed.
            pane.setValue(option == null ? JOptionPane.CLOSED_OPTION : option);
        });
        return message[0];
    }

    /** Presses the first option (OK) of the message dialog shown, waits until idle and returns its message. */
    public static String confirm() {
        JOptionPane pane = await(JOptionPane.class);
        // A standard dialog has no custom options, so OK_OPTION is used; otherwise the first
        // custom option is chosen.
        return answer(onEdt(() -> pane.getOptions() == null ? JOptionPane.OK_OPTION : pane.getOptions()[0]));
    }

    public static void chooseFile(File file) {
        chooseFile(file, null);
    }

    /** Approves the file dialog shown with the file (and the filter, unless null), then waits until idle. */
    public static void chooseFile(File file, FileFilter filter) {
        approve(file, filter);
        flow().waitUntilIdle();
    }

    /** Approves the file dialog shown with the file (null: cancels it) and returns at once. */
    public static void approve(File file) {
        approve(file, null);
    }

    private static void approve(File file, FileFilter filter) {
        JFileChooser chooser = await(JFileChooser.class);
        respond(chooser, () -> {
            if (file == null) {
                chooser.cancelSelection();
                return;
            }
            if (filter != null) {
                // The filter is set before the file, because setting a filter can clear a selected
                // file that the filter does not accept.
                chooser.setFileFilter(filter);
            }
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
    }

    /**
     * Answers a modal dialog on the event thread and returns once the dialog is disposed. A dialog that a background
     * thread shows can be hidden before that thread blocks in it, and would then keep it blocked: it is hidden again.
     */
    private static void respond(Component inDialog, Runnable answer) {
        // The window holding the component is the dialog whose disposal is awaited.
        Window dialog = onEdt(() -> SwingUtilities.getWindowAncestor(inDialog));
        AtomicBoolean disposed = new AtomicBoolean();
        // The listener is added before the answer, so a disposal that the answer triggers at once
        // is not missed.
        onEdt(() -> dialog.addHierarchyListener(e -> {
            if ((e.getChangeFlags() & HierarchyEvent.DISPLAYABILITY_CHANGED) != 0 && !dialog.isDisplayable()) {
                disposed.set(true);
            }
        }));
        onEdt(answer);
        // Each pass hides the dialog again until it is disposed, fails after 20 seconds, and
        // otherwise sleeps 20 ms.
        for (long end = System.currentTimeMillis() + 20_000; !onEdt(() -> {
            if (!disposed.get()) {
                dialog.setVisible(false);
            }
            return disposed.get();
        });) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the dialog " + dialog.getName() + " stays open");
            }
            sleep();
        }
    }

    private static void sleep() {
        try {
            // The poll interval shared by await and respond.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
