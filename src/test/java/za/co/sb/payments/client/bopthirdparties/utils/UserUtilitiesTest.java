/*
 * Tests the UserUtilities form helpers. They add an SBMessage for each blank or invalid field and
 * sort the country combo box items by name with nothing selected. getItemForKey finds an item by
 * key or returns null. Messages build up in the list the caller passes in, so each call adds to
 * the same list.
 */
package za.co.sb.payments.client.bopthirdparties.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import za.co.sb.core.client.components.combobox.SBJComboBox;
import za.co.sb.core.client.components.navigation.SBMessage;
import za.co.sb.core.client.components.textfield.SBTextField;
import za.co.sb.payments.common.client.bopthirdparties.model.ComboBoxItem;

class UserUtilitiesTest {

    @Test
    void blankMandatoryFieldsAreMarkedAndReported() {
        List<SBMessage> messages = new ArrayList<>();
        SBTextField name = new SBTextField();
        // Text of only spaces counts as empty.
        name.setText("  ");
        SBTextField vat = new SBTextField();
        UserUtilities.addErrorToEmptyField(messages, name, "Name");
        UserUtilities.addErrorToVATField(messages, vat);
        vat.setText("4123");
        UserUtilities.addErrorToVATField(messages, vat);
        // One message from the name field and only one from the two VAT checks, since one of the
        // two VAT states adds nothing.
        assertEquals(2, messages.size());
        assertEquals("Name is mandatory.", messages.get(0).getMessage());
        // The mandatory message is also set as the field's tooltip.
        assertEquals(messages.get(0).getMessage(), name.getToolTipText());
        assertEquals("The VAT number is not valid.", messages.get(1).getMessage());
    }

    @Test
    void countriesAreSortedByNameWithNoneSelected() {
        List<ComboBoxItem> countries = new ArrayList<>(List.of(new ComboBoxItem("ZA", "South Africa"),
                new ComboBoxItem("BW", "Botswana"), new ComboBoxItem("NA", "Namibia")));
        SBJComboBox combo = new SBJComboBox();
        List<SBMessage> messages = new ArrayList<>();
        UserUtilities.setupCountryComboBox(combo, countries);
        UserUtilities.addErrorToEmptyComboBox(messages, combo, "Country");
        // Items are ordered by display name, not by key: BW, NA, ZA in this order.
        assertEquals("Botswana Namibia South Africa", combo.getItemAt(0) + " " + combo.getItemAt(1) + " " + combo.getItemAt(2));
        // The box starts with no selection, so the first check reports it.
        assertEquals("Select a value for Country.", messages.get(0).getMessage());
        combo.setSelectedItem(UserUtilities.getItemForKey(countries, "NA"));
        UserUtilities.addErrorToEmptyComboBox(messages, combo, "Country");
        // Once an item is selected the second check adds nothing, leaving one message.
        assertEquals(1, messages.size());
        assertEquals("Namibia", combo.getSelectedItem().toString());
        // An absent key gives null.
        assertNull(UserUtilities.getItemForKey(countries, "LS"));
    }
}
