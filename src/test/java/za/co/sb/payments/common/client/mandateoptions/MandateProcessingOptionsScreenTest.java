/*
 * Tests the mandate processing options screen, which is opened on the "mandatesb" data before
 * every test. The options appear as check boxes found by their translated labels, with two boxes
 * per label, and the log shows the server calls. Save warns first and sends nothing when nothing
 * has changed. Cancel restores the loaded options and Reset clears them, each after a confirm.
 */
package za.co.sb.payments.common.client.mandateoptions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static za.co.sb.core.client.shell.FlowTestSupport.*;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import za.co.sb.core.client.components.checkbox.SBI18NCheckbox;

/** M13: the customer's options are loaded, changed and saved; Cancel and Reset ask first. */
class MandateProcessingOptionsScreenTest {

    private MandateProcessingOptionsScreen screen;

    @BeforeEach
    void open() {
        start("mandatesb");
        screen = (MandateProcessingOptionsScreen) flow().open("MandateProcessingOptions");
    }

    @AfterEach
    void close() {
        stop();
    }

    @Test
    void savesTheChangedOptionsAfterTheWarning() {
        // The load carries customer key 2002, which the save repeats.
        assertTrue(log().contains("server: getTO fetchOptions value=2002"));
        List<SBI18NCheckbox> auditing = checkboxes("PAY_INIauditingRequired");
        List<SBI18NCheckbox> authorisation = checkboxes("PAY_INIauthorisationRequired");
        assertEquals(2, auditing.size());
        assertEquals(2, authorisation.size());
        // In the loaded state, the first auditing box and the second authorisation box are ticked.
        assertTrue(auditing.get(0).isSelected() && authorisation.get(1).isSelected());

        // Ticking the second auditing box is the only change made; the save then reports
        // h2hAuditRequired=true alongside the loaded values.
        press(auditing.get(1));
        // clickLater leaves the test free to answer the warning Save opens, and answer returns
        // that warning's text.
        clickLater(button(text("INIsave")));
        assertEquals(text("WRNmandatePostingOptionsSave"), answer(text("INIsave")));

        // The whole log is the failure message, so a mismatch prints every logged call.
        assertTrue(log().contains("server: getTO saveOptions customerKey=2002 fuAuditRequired=true"
                + " fuAuthorisationRequired=false fuInterimAuditTypeEnum=PARTIAL h2hAuditRequired=true"), log());
    }

    @Test
    void saveWithoutChangesSendsNothing() {
        press(button(text("INIsave")));
        assertFalse(log().contains("saveOptions"));
    }

    @Test
    void cancelRestoresTheLoadedOptionsAndResetTheDefaults() {
        SBI18NCheckbox fuAuditing = checkboxes("PAY_INIauditingRequired").get(0);
        press(fuAuditing);
        assertFalse(fuAuditing.isSelected());
        clickLater(button(text("INIcancel")));
        answer(text("INIyes"));
        assertTrue(fuAuditing.isSelected());

        // Reset also asks first, and afterwards both boxes that were ticked on load are clear.
        clickLater(button(text("INIreset")));
        answer(text("INIreset"));
        assertFalse(fuAuditing.isSelected());
        assertFalse(checkboxes("PAY_INIauthorisationRequired").get(1).isSelected());
    }

    private List<SBI18NCheckbox> checkboxes(String key) {
        // Collects, on the event thread, every SBI18NCheckbox whose label is the translation of
        // the key.
        return onEdt(() -> all(screen, SBI18NCheckbox.class).stream().filter(c -> text(key).equals(c.getText())).toList());
    }
}
