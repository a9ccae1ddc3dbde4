// Stand-in for the framework's flow controller: a stack of open screens driven by flows.properties, the
// message bars, the glass pane and the calls to the server stand-in.
package za.co.sb.core.client.components.navigation;

import java.awt.Component;
import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.function.Consumer;

import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import za.co.sb.core.client.components.download.entity.Download;
import za.co.sb.core.client.components.threadrunner.SwingWorkerExecutor;
import za.co.sb.core.client.shell.ClientShell;
import za.co.sb.core.client.shell.FlowTable;
import za.co.sb.core.client.shell.ScreenWindow;
import za.co.sb.core.client.shell.StandInServer;
import za.co.sb.core.to.ListQueryTransferObject;
import za.co.sb.core.to.TransferObject;

public class FlowController {

    private static final long IDLE_TIMEOUT_MS = 60_000;

    /** An open screen: its flows.properties name, the action of the screen below that opened it, its window. */
    private static final class Screen {
        final String name;
        final ScreenComponent component;
        final String openedBy;
        volatile ScreenWindow window;
        volatile List<SBMessage> messages = new ArrayList<>();

        Screen(String name, ScreenComponent component, String openedBy) {
            this.name = name;
            this.component = component;
            this.openedBy = openedBy;
        }
    }

    private final List<Screen> stack = new CopyOnWriteArrayList<>();
    private final CustomerContext customerContext = new CustomerContext();
    private volatile List<SBMessage> messagesOutsideScreens = new ArrayList<>();

    FlowController() {
    }

    /** Opens a screen named in flows.properties; off the event thread it returns once its data is on screen. */
    public ScreenComponent open(String screenName) {
        if (SwingUtilities.isEventDispatchThread()) {
            return show(screenName, null, null, new CompletableFuture<>());
        }
        CompletableFuture<ScreenComponent> ready = new CompletableFuture<>();
        SwingUtilities.invokeLater(() -> {
            try {
                show(screenName, null, null, ready);
            } catch (RuntimeException | Error e) {
                ready.completeExceptionally(e);
            }
        });
        try {
            return ready.get();
        } catch (ExecutionException e) {
            throw unchecked(e.getCause());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    /** Acts on the top screen: validateScreen, notifyAction, then the flows.properties entry of the action. */
    public void fireAction(String key) {
        if (!SwingUtilities.isEventDispatchThread()) {
            onEventThreadAndWait(() -> fireAction(key));
            return;
        }
        Screen top = top();
        if (top == null) {
            System.out.println("flow: (none) " + key + " -> (none)");
            return;
        }
        Method validate = find(top.component, "validateScreen", key);
        if (validate != null && Boolean.FALSE.equals(invoke(validate, top.component, key))) {
            System.out.println("flow: " + top.name + " " + key + " -> (cancelled)");
            return;
        }
        String target = FlowTable.get(top.name + "." + key);
        System.out.println("flow: " + top.name + " " + key + " -> " + (target == null ? "(none)" : target));
        top.component.notifyAction(key);
        if ("close".equals(target)) {
            close(top, key);
        } else if (target != null) {
            show(target, top, key, new CompletableFuture<>());
        }
    }

    public TransferObject getTO(String model, TransferObject request) {
        return StandInServer.getTO(model, request);
    }

    public List<?> getPage(String model, ListQueryTransferObject query) {
        return StandInServer.getPage(model, query);
    }

    public Download download(String action, TransferObject request, String path) {
        return StandInServer.download(action, request, path);
    }

    public void activateGlasspane() {
        setTopBusy(true);
    }

    public void deactivateGlasspane() {
        setTopBusy(false);
    }

    public CustomerContext getCustomerContext() {
        return customerContext;
    }

    /** Shows the messages in the bar of the window holding source (else the top screen's); empty clears it. */
    public void setMessages(Component source, List<SBMessage> messages) {
        List<SBMessage> shown = messages == null ? new ArrayList<>() : new ArrayList<>(messages);
        for (SBMessage message : shown) {
            System.out.println("message: " + message.getLevel() + " " + message.getMessage());
        }
        Screen screen = screenOf(source);
        if (screen == null) {
            messagesOutsideScreens = shown;
            return;
        }
        screen.messages = shown;
        onEventThread(() -> {
            if (screen.window != null) {
                screen.window.showMessages(screen.messages);
            }
        });
    }

    public List<SBMessage> getMessages(Component source) {
        Screen screen = screenOf(source);
        return new ArrayList<>(screen == null ? messagesOutsideScreens : screen.messages);
    }

    /** Waits until no background task runs and the event queue is drained. */
    public void waitUntilIdle() {
        if (SwingUtilities.isEventDispatchThread()) {
            throw new IllegalStateException("waitUntilIdle blocks; call it off the event thread");
        }
        long deadline = System.currentTimeMillis() + IDLE_TIMEOUT_MS;
        for (int quietRounds = 0; quietRounds < 2;) {
            while (SwingWorkerExecutor.running() > 0) {
                if (System.currentTimeMillis() > deadline) {
                    throw new IllegalStateException("background tasks still running after " + IDLE_TIMEOUT_MS + " ms");
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new IllegalStateException(e);
                }
            }
            onEventThreadAndWait(() -> { });
            quietRounds = SwingWorkerExecutor.running() == 0 ? quietRounds + 1 : 0;
        }
    }

    static void report(Throwable failure) {
        ClientShell.report(failure);
    }

    private ScreenComponent show(String name, Screen from, String action, CompletableFuture<ScreenComponent> ready) {
        String className = FlowTable.get("screen." + name);
        if (className == null) {
            throw new IllegalArgumentException("flows.properties names no screen " + name);
        }
        ScreenComponent component;
        try {
            component = (ScreenComponent) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException e) {
            throw unchecked(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + className, e);
        }
        if (from != null) {
            hand(from.component, component, FlowTable.get(from.name + "." + action + ".pass"), action);
        }
        Screen below = top();
        Screen screen = new Screen(name, component, action);
        stack.add(screen);
        try {
            component.initializeAndLayoutComponents();
            screen.window = new ScreenWindow(below == null ? null : below.window, name, (Component) component,
                    () -> {
                        if (top() == screen) {
                            close(screen, null);
                        }
                    });
        } catch (RuntimeException | Error e) {
            stack.remove(screen);
            throw e;
        }
        if (below != null && below.window != null) {
            below.window.setEnabled(false);
        }
        screen.window.showMessages(screen.messages);
        screen.window.setVisible(true);
        inBackground(screen, component::fetchInitializationData, data -> {
            component.setInitializationDataOnScreen(data);
            screen.window.fitContent();
        }, ready);
        return component;
    }

    /** Closes the screen; the one below gets the .return hand-over, notifyReturn and the notify-return data. */
    private void close(Screen screen, String action) {
        int index = stack.indexOf(screen);
        Screen below = index > 0 ? stack.get(index - 1) : null;
        if (below != null && action != null) {
            hand(screen.component, below.component, FlowTable.get(screen.name + "." + action + ".return"), action);
        }
        stack.remove(screen);
        screen.window.dispose();
        if (below == null || below.window == null) {
            return;
        }
        below.window.setEnabled(true);
        below.window.toFront();
        String opener = screen.openedBy;
        if (opener == null) {
            return;
        }
        ScreenComponent returnedTo = below.component;
        returnedTo.notifyReturn(opener);
        Method setup = find(returnedTo, "setupForNotifyReturn", opener);
        if (setup != null) {
            invoke(setup, returnedTo, opener);
        }
        Method fetch = find(returnedTo, "fetchNotifyReturnData", opener);
        if (fetch == null) {
            returnedTo.setNotifyReturnDataOnScreen(opener, null);
        } else {
            inBackground(below, () -> invoke(fetch, returnedTo, opener),
                    data -> returnedTo.setNotifyReturnDataOnScreen(opener, data), new CompletableFuture<>());
        }
    }

    /** Runs fetch on a background thread with the screen's glass pane on, then apply on the event thread. */
    private void inBackground(Screen screen, Callable<Object> fetch, Consumer<Object> apply,
            CompletableFuture<ScreenComponent> ready) {
        screen.window.setBusy(true);
        SwingWorkerExecutor.execute(new SwingWorker<Object, Void>() {
            @Override
            protected Object doInBackground() throws Exception {
                return fetch.call();
            }

            @Override
            protected void done() {
                Throwable failure = null;
                try {
                    apply.accept(get());
                } catch (ExecutionException e) {
                    failure = e.getCause();
                } catch (Throwable e) {
                    failure = e;
                }
                screen.window.setBusy(false);
                if (failure == null) {
                    ready.complete(screen.component);
                } else {
                    ready.completeExceptionally(failure);
                    report(failure);
                }
            }
        });
    }

    /** Hands values over as "getter>setter,...": a getter is get-like, or X(setupResult, action) after setupForX(action). */
    private static void hand(Object from, Object to, String spec, String action) {
        if (spec == null || spec.isBlank()) {
            return;
        }
        for (String pair : spec.split(",")) {
            String[] names = pair.split(">");
            if (names.length != 2) {
                throw new IllegalArgumentException("hand-over is not getter>setter: " + pair);
            }
            String getter = names[0].trim();
            Object value;
            Method plain = find(from, getter);
            if (plain != null) {
                value = invoke(plain, from);
            } else {
                Method setup = find(from, "setupFor" + Character.toUpperCase(getter.charAt(0)) + getter.substring(1), action);
                Object prepared = setup == null ? null : invoke(setup, from, action);
                Method provider = find(from, getter, prepared, action);
                if (provider == null) {
                    throw new IllegalArgumentException(from.getClass().getName() + " has no " + getter + "()");
                }
                value = invoke(provider, from, prepared, action);
            }
            Method setter = find(to, names[1].trim(), value);
            if (setter == null) {
                throw new IllegalArgumentException(to.getClass().getName() + " has no " + names[1].trim() + " for " + value);
            }
            invoke(setter, to, value);
        }
    }

    /** The public method name whose parameters accept args (null fits any reference type). */
    private static Method find(Object target, String name, Object... args) {
        for (Method method : target.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (!method.getName().equals(name) || types.length != args.length) {
                continue;
            }
            boolean fits = true;
            for (int i = 0; i < types.length && fits; i++) {
                Class<?> type = types[i].isPrimitive() ? MethodType.methodType(types[i]).wrap().returnType() : types[i];
                fits = args[i] == null ? !types[i].isPrimitive() : type.isInstance(args[i]);
            }
            if (fits) {
                method.setAccessible(true);
                return method;
            }
        }
        return null;
    }

    private static Object invoke(Method method, Object target, Object... args) {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw unchecked(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RuntimeException unchecked(Throwable failure) {
        if (failure instanceof Error) {
            throw (Error) failure;
        }
        return failure instanceof RuntimeException ? (RuntimeException) failure : new IllegalStateException(failure);
    }

    private Screen top() {
        Screen[] open = stack.toArray(new Screen[0]);
        return open.length == 0 ? null : open[open.length - 1];
    }

    private Screen screenOf(Component source) {
        for (Component c = source; c != null; c = c.getParent()) {
            for (Screen screen : stack) {
                if (screen.component == c || screen.window == c) {
                    return screen;
                }
            }
        }
        return top();
    }

    private void setTopBusy(boolean busy) {
        onEventThread(() -> {
            Screen top = top();
            if (top != null && top.window != null) {
                top.window.setBusy(busy);
            }
        });
    }

    private static void onEventThread(Runnable task) {
        if (SwingUtilities.isEventDispatchThread()) {
            task.run();
        } else {
            SwingUtilities.invokeLater(task);
        }
    }

    private static void onEventThreadAndWait(Runnable task) {
        try {
            SwingUtilities.invokeAndWait(task);
        } catch (InvocationTargetException e) {
            throw unchecked(e.getCause());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
}
