/*
 * Tests the cash deposit view helpers: the status constants, the table comparator, two filtering
 * text fields and a document listener adapter. The text-field tests drive the Swing document
 * directly, appending with insertString. Typing sends one character per insert, while pasting
 * sends a whole string, so each insert is filtered as a separate edit. setText replaces the whole
 * text, and it is accepted or refused as one piece.
 */
package za.co.sb.payments.common.client.cashdeposit.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.event.DocumentEvent;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import org.junit.jupiter.api.Test;

import za.co.sb.core.client.components.textfield.SBTextField;
import za.co.sb.core.datamodel.Data;
import za.co.sb.core.datamodel.DataImpl;
import za.co.sb.payments.common.client.cashdeposit.view.renderer.CDEntity;

class CashDepositViewTest {

    @Test
    void everyStatusHasACodeOfItsOwn() throws Exception {
        Set<String> codes = new HashSet<>();
        // getFields returns only public fields; each is read statically with get(null) and cast to
        // CDEntity, so a public field of another type would fail the test.
        for (Field field : CashDepositStatuses.class.getFields()) {
            // Set.add returns false on a repeated code, and the field name becomes the failure
            // message.
            assertTrue(codes.add(((CDEntity) field.get(null)).getCode()), field.getName());
        }
        // Also pins the number of status constants, so adding or removing one means changing 43
        // here.
        assertEquals(43, codes.size());
        assertEquals("PRO", CashDepositStatuses.PROCESSING.getCode());
        assertEquals("Processing", CashDepositStatuses.PROCESSING.toString());
    }

    @Test
    void rowsAreOrderedByTheirDepositReferenceAsANumber() {
        List<Data> rows = new ArrayList<>();
        for (String ref : new String[]{"100", "9", "25"}) {
            Data row = new DataImpl();
            row.addValue("CDRef", ref);
            rows.add(row);
        }
        // A numeric order gives 9, 25, 100, whereas a plain string order would give 100, 25, 9.
        rows.sort(new CashDepositTableComparator<>());
        assertEquals("9 25 100", rows.get(0).getValue("CDRef") + " " + rows.get(1).getValue("CDRef") + " "
                + rows.get(2).getValue("CDRef"));
    }

    @Test
    void customerReferenceTakesItsSymbolsUpperCaseWithinTheLimit() throws Exception {
        CustomerRefSBTextField field = new CustomerRefSBTextField(8);
        // Typed key by key, the space is dropped and the letters become upper case, leaving the 7
        // characters "AB/1-X." within the limit of 8.
        type(field, "ab/1 -x.");
        assertEquals("AB/1-X.", field.getText());
        // Set as one piece, text containing a space is refused outright, and the field is left
        // empty.
        field.setText("ab 12");
        assertEquals("", field.getText());
        field.setText("abc-1234");
        // The text already holds 8 characters, so one more insert is refused.
        paste(field, "Z");
        assertEquals("ABC-1234", field.getText());
        // Nine characters exceed the limit of 8, so the whole replacement is refused, not cut.
        field.setText("abcd12345");
        assertEquals("", field.getText());
    }

    @Test
    void upperCaseFieldTakesWholeAlphanumericTextWithinTheLimit() throws Exception {
        UpperCaseSBTextField field = new UpperCaseSBTextField(4);
        field.setText("ab1");
        // AB1 plus "cd" would make 5 characters against a limit of 4, so the paste is refused
        // whole.
        paste(field, "cd");
        assertEquals("AB1", field.getText());
        // One more character brings the length to exactly 4, which is accepted.
        paste(field, "c");
        assertEquals("AB1C", field.getText());
    }

    @Test
    void fieldsWithoutALimitTakeAnyLength() throws Exception {
        // The no-argument constructors give fields with no length limit.
        CustomerRefSBTextField reference = new CustomerRefSBTextField();
        UpperCaseSBTextField upper = new UpperCaseSBTextField();
        type(reference, "ref-1");
        paste(upper, "abc123");
        assertEquals("REF-1 ABC123", reference.getText() + " " + upper.getText());
    }

    @Test
    void everyChangeReachesTextUpdate() throws Exception {
        List<DocumentEvent.EventType> events = new ArrayList<>();
        SBTextField field = new SBTextField();
        // Only textUpdate is overridden, so both the insert and the remove must be routed to it by
        // the adapter.
        field.getDocument().addDocumentListener(new SimpleDocumentListener() {
            @Override
            public void textUpdate(DocumentEvent e) {
                events.add(e.getType());
            }
        });
        field.setText("a");
        field.setText("");
        // setText("a") on an empty field gives a single insert, and clearing it gives a single
        // remove, in that order.
        assertEquals(List.of(DocumentEvent.EventType.INSERT, DocumentEvent.EventType.REMOVE), events);
    }

    /**
     * Inserts one character at a time so that per-key filtering runs as it would for typing.
     */
    private static void type(SBTextField field, String keys) throws BadLocationException {
        for (char key : keys.toCharArray()) {
            paste(field, String.valueOf(key));
        }
    }

    /**
     * Appends at the document's current end with no attributes.
     */
    private static void paste(SBTextField field, String text) throws BadLocationException {
        Document document = field.getDocument();
        document.insertString(document.getLength(), text, null);
    }
}
