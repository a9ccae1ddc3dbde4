// Stand-in for the framework's threaded action: glass pane on, setup, background task, updateScreen, glass pane off.
package za.co.sb.core.client.components.navigation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

import za.co.sb.core.client.components.threadrunner.SwingWorkerExecutor;

public class ThreadedActionListener implements ActionListener {

    /** What one run of the action hands from step to step. */
    public static class ThreadedActionContext {

        private Object resultOfsetupForBackgroundTask;
        private Object resultOfBackgroundTask;

        public Object getResultOfsetupForBackgroundTask() {
            return resultOfsetupForBackgroundTask;
        }

        public void setResultOfsetupForBackgroundTask(Object result) {
            this.resultOfsetupForBackgroundTask = result;
        }

        public Object getResultOfBackgroundTask() {
            return resultOfBackgroundTask;
        }
    }

    /** Runs on the event thread with the glass pane on; false stops the action. */
    public boolean setupForBackgroundTask(ThreadedActionContext actionContext) {
        return true;
    }

    /** Runs on a background thread; the result goes to the context. */
    public Object performBackgroundTask(ThreadedActionContext actionContext) {
        return null;
    }

    /** Runs on the event thread after the background task. */
    public void updateScreen(ThreadedActionContext actionContext) {
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        FlowController flow = FlowFactory.getInstance().getFlowController();
        ThreadedActionContext context = new ThreadedActionContext();
        flow.activateGlasspane();
        try {
            if (!setupForBackgroundTask(context)) {
                flow.deactivateGlasspane();
                return;
            }
        } catch (RuntimeException e) {
            flow.deactivateGlasspane();
            FlowController.report(e);
            return;
        }
        SwingWorkerExecutor.execute(new SwingWorker<Object, Void>() {
            @Override
            protected Object doInBackground() {
                return performBackgroundTask(context);
            }

            @Override
            protected void done() {
                try {
                    context.resultOfBackgroundTask = get();
                    updateScreen(context);
                } catch (ExecutionException e) {
                    FlowController.report(e.getCause());
                } catch (InterruptedException | RuntimeException e) {
                    FlowController.report(e);
                } finally {
                    flow.deactivateGlasspane();
                }
            }
        });
    }
}
