// Stand-in for the in-house UI framework: a text area in a scroll pane, with an optional length limit.
package za.co.sb.core.client.components.textarea;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.text.AbstractDocument;

import za.co.sb.core.client.components.textfield.TextInputFilter;

public class SBScrollableTextArea extends JScrollPane {

    private static final long serialVersionUID = 1L;

    private final JTextArea textArea;

    public SBScrollableTextArea() {
        this(0, 0, 0);
    }

    /** maxLength 0 or less means no limit. */
    public SBScrollableTextArea(int rows, int columns, int maxLength) {
        super(new JTextArea(rows, columns));
        textArea = (JTextArea) getViewport().getView();
        if (maxLength > 0) {
            ((AbstractDocument) textArea.getDocument()).setDocumentFilter(new TextInputFilter(text -> text.length() <= maxLength));
        }
    }

    public JTextArea getTextArea() {
        return textArea;
    }

    public String getText() {
        return textArea.getText();
    }

    public void setText(String text) {
        textArea.setText(text);
    }

    /** Enables or disables the scroll pane and the text area inside it. */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (textArea != null) {
            textArea.setEnabled(enabled);
        }
    }

    /** Puts back the normal border and drops any error tooltip. */
    public void resetError() {
        setBorder(UIManager.getBorder("ScrollPane.border"));
        textArea.setToolTipText(null);
    }
}
