// Stand-in for the in-house UI framework: a JPanel that routes messages to the host's message bar.
package za.co.sb.core.client.components.containers;

import java.awt.LayoutManager;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.components.navigation.SBMessage;

public class SBPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    public SBPanel() {
        super();
    }

    public SBPanel(LayoutManager layout) {
        super(layout);
    }

    /** Shows this one message (replacing the shown ones) in the bar of the window holding this panel. */
    public void setMessage(SBMessage message) {
        List<SBMessage> messages = new ArrayList<>();
        messages.add(message);
        setMessages(messages);
    }

    public void setMessages(List<SBMessage> messages) {
        FlowFactory.getInstance().getFlowController().setMessages(this, messages == null ? new ArrayList<>() : messages);
    }

    public void resetMessage() {
        setMessages(new ArrayList<>());
    }

    /** What the message bar of this panel's window shows now (never null). */
    public List<SBMessage> getMessages() {
        return FlowFactory.getInstance().getFlowController().getMessages(this);
    }

    /** Restores the panel's fields to their first state; panels with fields override it. */
    public void reset() {
    }
}
