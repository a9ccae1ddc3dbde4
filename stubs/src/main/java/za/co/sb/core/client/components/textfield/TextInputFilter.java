// Stand-in for the in-house UI framework: a document filter that refuses edits whose result a test rejects.
package za.co.sb.core.client.components.textfield;

import java.awt.Toolkit;
import java.util.function.Predicate;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;

public class TextInputFilter extends DocumentFilter {

    private final Predicate<String> accepts;

    /** accepts sees the whole text as it would be after the edit. */
    public TextInputFilter(Predicate<String> accepts) {
        this.accepts = accepts;
    }

    @Override
    public void insertString(FilterBypass bypass, int offset, String text, AttributeSet attributes)
            throws BadLocationException {
        replace(bypass, offset, 0, text, attributes);
    }

    @Override
    public void replace(FilterBypass bypass, int offset, int length, String text, AttributeSet attributes)
            throws BadLocationException {
        Document document = bypass.getDocument();
        String current = document.getText(0, document.getLength());
        String result = current.substring(0, offset) + (text == null ? "" : text) + current.substring(offset + length);
        if (accepts.test(result)) {
            bypass.replace(offset, length, text, attributes);
        } else {
            Toolkit.getDefaultToolkit().beep();
        }
    }
}
