package za.co.sb.payments.client.mandates;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import za.co.sb.core.client.components.navigation.FlowController;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.components.navigation.SBMessage;
import za.co.sb.core.client.internationalizer.Internationalizer;

/** Runs the mandate screens through the FlowController on the test data and records stdout. */
abstract class MandatesTestBase {

    static final String DATA = "src/test/resources/mandates";
    static final FlowController FLOW = FlowFactory.getInstance().getFlowController();

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream original;

    @BeforeEach
    void recordStdout() {
        System.setProperty("standin.data", DATA);
        original = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                original.write(b);
            }
        }, true));
    }

    @AfterEach
    void restoreStdout() {
        System.setOut(original);
    }

    /** What was printed since the last clearLog. */
    String log() {
        return out.toString();
    }

    void clearLog() {
        out.reset();
    }

    static String text(String key, String... params) {
        return Internationalizer.getInstance().retrieveValue(key, params);
    }

    static <T> T onEdt(Callable<T> task) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(task.call());
            } catch (Exception e) {
                failure.set(e);
            }
        });
        if (failure.get() != null) {
            throw failure.get();
        }
        return result.get();
    }

    static void run(Runnable task) throws Exception {
        SwingUtilities.invokeAndWait(task);
    }

    /** Runs the task on the event thread (a button press), then waits until the work it started is done. */
    static void act(Runnable task) throws Exception {
        run(task);
        FLOW.waitUntilIdle();
    }

    static List<SBMessage> messages(Component screen) {
        return FLOW.getMessages(screen);
    }

    /** The first component of the type under root, depth first. */
    static <T> T find(Component root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof Container) {
            for (Component child : ((Container) root).getComponents()) {
                T found = find(child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen shown in the newest open window of that flows.properties name. */
    static <T> T openScreen(String name, Class<T> type) {
        Window[] windows = Window.getWindows();
        for (int i = windows.length - 1; i >= 0; i--) {
            if (windows[i].isShowing() && windows[i] instanceof JDialog && name.equals(((JDialog) windows[i]).getTitle())) {
                return find(((JDialog) windows[i]).getContentPane(), type);
            }
        }
        return null;
    }

    /** A left click on a table cell, as the user makes it (press selects the row, click fires a link). */
    static void click(JTable table, int row, String key) throws Exception {
        act(() -> {
            Rectangle cell = table.getCellRect(row, table.getColumnModel().getColumnIndex(key), true);
            for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED }) {
                table.dispatchEvent(new MouseEvent(table, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
                        cell.x + cell.width / 2, cell.y + cell.height / 2, 1, false, MouseEvent.BUTTON1));
            }
        });
    }
}
