/*
 * Tests the Mozambique debtor mandate screens against the "mandatesb" data set, which the server
 * seeds with two mandates. Proceed checks each row, writes the error into that row's ErrorReason
 * column and cancels the action while any row fails. When every row passes, the rows are handed to
 * the view screen. Remove asks for confirmation before it takes the selected row.
 */
package za.co.sb.payments.client.common.debtors.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static za.co.sb.core.client.shell.FlowTestSupport.*;

import java.util.Date;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import za.co.sb.core.client.components.table.SBTable3;

/** M14: a debtor's mandates edited (add, remove, validate) and handed to M15's view. */
class DebtorMozambiqueMandatesTest {

    private DebtorMozambiqueMandatesEditScreen edit;
    private SBTable3 table;

    @BeforeEach
    void open() {
        start("mandatesb");
        edit = (DebtorMozambiqueMandatesEditScreen) flow().open("EditDebtorMozambiqueMandates");
        // Components are read on the EDT.
        table = onEdt(() -> all(edit, SBTable3.class).get(0));
    }

    @AfterEach
    void close() {
        stop();
    }

    @Test
    void anAddedMandateNeedsItsIdBeforeTheMandatesAreHandedOn() {
        assertTrue(log().contains("server: getPage fetchDebtorMozambiqueMandates "));
        press(button(text("PAY_INIAddMandate")));
        // The two seeded mandates plus the new row.
        assertEquals(3, table.getRowCount());

        flow().fireAction("Proceed");
        assertTrue(log().contains("flow: EditDebtorMozambiqueMandates Proceed -> (cancelled)"));
        assertEquals(text("gERRmandatoryField", text("INImandateID")), flow().getMessages(edit).get(0).getMessage());
        // The same text goes into the row's ErrorReason cell, and only the new row (index 2) gets
        // it.
        assertEquals(text("gERRmandatoryField", text("INImandateID")), table.getValueAt(2, "ErrorReason"));

        onEdt(() -> {
            // Set through the table model by column key, not through an editor.
            table.getTableModel().setValueAt("MZ-0003-2024", 2, "MandateID");
            return null;
        });
        fire("Proceed");
        // The view screen is awaited because it opens after Proceed succeeds, not inside this
        // call.
        DebtorMozambiqueMandatesViewScreen viewScreen = await(DebtorMozambiqueMandatesViewScreen.class);
        SBTable3 view = onEdt(() -> all(viewScreen, SBTable3.class).get(0));
        assertEquals(3, view.getRowCount());
        // The view holds all three rows, including the new row's id.
        assertEquals("MZ-0003-2024", view.getValueAt(2, "MandateID"));
    }

    @Test
    void anInvoiceBeginDateAfterTheEndDateIsRejected() {
        onEdt(() -> {
            table.getTableModel().setValueAt(new Date(1767175200000L), 0, "InvoiceBeginDate");
            return null;
        });
        flow().fireAction("Proceed");
        assertEquals(text("gERRInvoiceEndDate"), flow().getMessages(edit).get(0).getMessage());
        // The other row's ErrorReason stays empty, so only the offending row is marked.
        assertEquals("", table.getValueAt(1, "ErrorReason"));
    }

    @Test
    void removeTakesTheSelectedMandateAfterConfirmation() {
        onEdt(() -> {
            table.setRowSelectionInterval(0, 0);
            return null;
        });
        // clickLater is used because the confirmation dialog blocks the click. answer presses
        // proceed on it and returns its message.
        clickLater(button(text("PAY_INIremoveMandate")));
        assertEquals(text("PAY_WRNremoveMandate"), answer(text("INIproceed")));
        assertEquals(1, table.getRowCount());
        // Row 0 is gone and the second seeded mandate moves up.
        assertEquals("MZ-0002-2024", table.getValueAt(0, "MandateID"));
    }

    @Test
    void theViewShowsTheDebtorsMandatesFromTheServer() {
        DebtorMozambiqueMandatesViewScreen view = (DebtorMozambiqueMandatesViewScreen) flow().open("ViewDebtorMozambiqueMandates");
        SBTable3 rows = onEdt(() -> all(view, SBTable3.class).get(0));
        // The view opened directly shows only the two server mandates.
        assertEquals(2, rows.getRowCount());
        assertEquals(new Date(1704103200000L), rows.getValueAt(0, "InvoiceBeginDate"));
    }
}
