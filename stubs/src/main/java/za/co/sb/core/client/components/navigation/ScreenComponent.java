// Stand-in for the framework's screen contract: what the FlowController calls on a screen it opens.
package za.co.sb.core.client.components.navigation;

public interface ScreenComponent {

    void initializeAndLayoutComponents();

    /** Runs on a background thread. */
    Object fetchInitializationData();

    /** Runs on the event thread with what fetchInitializationData returned. */
    void setInitializationDataOnScreen(Object initializationData);

    void notifyAction(String action);

    /** Called when a window this screen opened with action has closed. */
    default void notifyReturn(String action) {
    }

    default void setNotifyReturnDataOnScreen(String originalActionKey, Object dataFromFetch) {
    }
}
