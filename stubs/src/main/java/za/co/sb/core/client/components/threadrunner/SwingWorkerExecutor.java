// Stand-in for the framework's worker runner: starts SwingWorkers and counts those still running.
package za.co.sb.core.client.components.threadrunner;

import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.SwingWorker;

public final class SwingWorkerExecutor {

    private static final AtomicInteger RUNNING = new AtomicInteger();

    private SwingWorkerExecutor() {
    }

    /** Runs the worker; it counts as running until its done() has run on the event thread. */
    public static void execute(SwingWorker<?, ?> worker) {
        RUNNING.incrementAndGet();
        worker.addPropertyChangeListener(e -> {
            if ("state".equals(e.getPropertyName()) && e.getNewValue() == SwingWorker.StateValue.DONE) {
                RUNNING.decrementAndGet();
            }
        });
        worker.execute();
    }

    public static int running() {
        return RUNNING.get();
    }
}
