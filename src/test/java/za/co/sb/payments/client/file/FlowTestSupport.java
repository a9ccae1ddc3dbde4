package za.co.sb.payments.client.file;

import java.awt.BorderLayout;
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
import java.util.function.Consumer;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import za.co.sb.core.client.components.navigation.FlowController;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.components.navigation.SBMessage;
import za.co.sb.core.client.shell.ScreenWindow;

/** Drives the shell's flow controller for the file, counterparty and AVS tests. */
public final class FlowTestSupport {

	private static final PrintStream OUT = System.out;
	private static ByteArrayOutputStream log = new ByteArrayOutputStream();

	private FlowTestSupport() {
	}

	public static FlowController flow() {
		return FlowFactory.getInstance().getFlowController();
	}

	/** Opens the screen with the server stand-in reading src/test/resources/files/folder and starts a fresh log. */
	@SuppressWarnings("unchecked")
	public static <T> T open(String screen, String folder) {
		System.setProperty("standin.data", new File("src/test/resources/files", folder).getPath());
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

	/** The stdout lines since the screen was opened. */
	public static List<String> log() {
		return log.toString().lines().collect(Collectors.toList());
	}

	/** Closes every screen window from the top down and restores stdout and the data folder. */
	public static void closeAll() {
		for (int open = 1; open > 0;) {
			onEdt(() -> {
				for (Window window : Window.getWindows()) {
					if (window.isVisible() && window instanceof ScreenWindow) {
						window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
					}
				}
			});
			flow().waitUntilIdle();
			open = (int) java.util.Arrays.stream(Window.getWindows()).filter(w -> w.isVisible() && w instanceof ScreenWindow).count();
		}
		System.setOut(OUT);
		System.clearProperty("standin.data");
	}

	/** The screen shown in the open window of that flows.properties name. */
	@SuppressWarnings("unchecked")
	public static <T> T screen(String name) {
		for (Window window : Window.getWindows()) {
			if (window.isVisible() && window instanceof ScreenWindow && name.equals(((ScreenWindow) window).getTitle())) {
				Container content = ((ScreenWindow) window).getContentPane();
				return (T) ((BorderLayout) content.getLayout()).getLayoutComponent(BorderLayout.CENTER);
			}
		}
		throw new AssertionError("no open window " + name);
	}

	public static void onEdt(Runnable task) {
		try {
			SwingUtilities.invokeAndWait(task);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Clicks the button later on the event thread (it may open a modal dialog) and waits until idle. */
	public static void click(AbstractButton button) {
		SwingUtilities.invokeLater(button::doClick);
		flow().waitUntilIdle();
	}

	/** Clicks the button later on the event thread, for a dialog that a background task's end opens. */
	public static void clickLater(AbstractButton button) {
		SwingUtilities.invokeLater(button::doClick);
	}

	public static List<String> messages(Component screen) {
		List<String> texts = new ArrayList<>();
		for (SBMessage message : flow().getMessages(screen)) {
			texts.add(message.getLevel() + " " + message.getMessage());
		}
		return texts;
	}

	/** Waits for a modal option pane, answers it with option (null: close it) and returns its message. */
	public static String answerDialog(Object option) {
		JOptionPane[] pane = new JOptionPane[1];
		waitFor(JOptionPane.class, p -> pane[0] = p);
		String message = String.valueOf(pane[0].getMessage());
		onEdt(() -> pane[0].setValue(option == null ? JOptionPane.CLOSED_OPTION : option));
		flow().waitUntilIdle();
		return message;
	}

	/** Waits for a file chooser dialog and approves the file (typed as the selected name). */
	public static void chooseFile(File file) {
		waitFor(JFileChooser.class, chooser -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
		flow().waitUntilIdle();
	}

	private static <T extends Component> void waitFor(Class<T> type, Consumer<T> action) {
		long deadline = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < deadline) {
			List<T> found = new ArrayList<>();
			onEdt(() -> {
				for (Window window : Window.getWindows()) {
					if (window.isShowing() && window instanceof JDialog && !(window instanceof ScreenWindow)) {
						find(window, type, found);
					}
				}
				if (!found.isEmpty()) {
					action.accept(found.get(0));
				}
			});
			if (!found.isEmpty()) {
				return;
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new AssertionError("no dialog with a " + type.getSimpleName() + " appeared");
	}

	/** The components of the given type under the container, depth first. */
	public static <T extends Component> List<T> find(Container container, Class<T> type, List<T> found) {
		for (Component child : container.getComponents()) {
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
			if (child instanceof Container) {
				find((Container) child, type, found);
			}
		}
		return found;
	}

	/** The button under the container whose text is the given text. */
	public static AbstractButton button(Container container, String text) {
		return find(container, AbstractButton.class, new ArrayList<>()).stream().filter(b -> text.equals(b.getText()))
				.findFirst().orElseThrow(() -> new AssertionError("no button " + text));
	}
}
