/*
 * Swing form helpers: fixed sizes and insets for labels and inputs, loading a sorted country combo
 * box, finding a combo item by key, and recording validation errors. Each addErrorTo method both
 * marks the component with setInError and appends a matching SBMessage to the caller's list, so
 * the highlight and the message list stay in step. The caller gathers messages across several
 * calls. The empty checks flag blank input, while the VAT, tax, trust, registration, century and
 * FSB helpers flag only non-empty input and leave it to the caller to decide that the value is
 * wrong.
 */
package za.co.sb.payments.client.bopthirdparties.utils;

import java.awt.Dimension;
import java.awt.Insets;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;

import org.apache.commons.lang.StringUtils;

import za.co.sb.core.client.components.calendar.SBCalendarTextField;
import za.co.sb.core.client.components.combobox.SBJComboBox;
import za.co.sb.core.client.components.label.SBLabel;
import za.co.sb.core.client.components.navigation.SBMessage;
import za.co.sb.core.client.components.textfield.SBTextField;
import za.co.sb.payments.common.client.bopthirdparties.model.ComboBoxItem;

public class UserUtilities {
    
    /**
     * These are message keys, not display text; each is passed both to setInError and to the new
     * SBMessage.
     */
    public static final String ERROR_MANDATORY_FIELD = "gERRmandatoryField";
    public static final String ERROR_MANDATORY_SELECTION = "gERRmandatoryFieldSelection";
    public static final String ERROR_TAX_NUMBER = "gERRTaxNoMismatch";
    public static final String ERROR_VAT_NUMBER = "gERRVATNoMismatch";
    public static final String ERROR_TRUST_NUMBER = "gERRInvalidTrust";
    public static final String ERROR_CENTURY = "gERRInvalidCentury";
    public static final String ERROR_REG_NUMBER = "gERRInvalidRegistrationNumber";
    public static final String ERROR_FSB_NUMBER = "gERRInvalidFSB";

    /**
     * java.awt.Insets order is top, left, bottom, right. Labels get space above and none below,
     * and inputs get the reverse, so each label sits tight against the field beneath it.
     */
    public static final Insets LABEL_INSETS = new Insets(5, 5, 0, 10);
    public static final Insets INPUT_FIELD_INSETS = new Insets(0, 5, 5, 10);

    /**
     * This method will set each given SBComponent to the set dimension.
     * @param component
     * @param width
     */
    public synchronized static void setSBComponetsDimension(JComponent component, int width){
        // All four sizes share a height of 22. The minimum width of 1 lets a layout squeeze the
        // component almost to nothing, while its preferred and maximum width stay at width.
        component.setPreferredSize(new Dimension (width, 22));
        component.setMaximumSize(new Dimension(width, 22));
        component.setMinimumSize(new Dimension(1, 22));
        component.setSize(new Dimension(width, 22));
    }
    
    public synchronized static void setLabelSize(SBLabel label){

        // The label is fixed at 250 by 22 for every size, so a layout can neither stretch nor
        // shrink it.
        label.setPreferredSize(new Dimension(250, 22));
        label.setSize(new Dimension(250, 22));
        label.setMinimumSize(new Dimension(250, 22));
        label.setMaximumSize(new Dimension(250, 22));
    }
    
    public static void setupCountryComboBox(SBJComboBox combobox, List<ComboBoxItem> entities) {

        // Only the combo box is checked. The entities list is sorted in place, so the caller's own
        // list comes back reordered.
        if (combobox == null) {
            throw new IllegalArgumentException("The comboBox cannot be null.");
        }

        // Sorting uses String.compareTo on display names, which is case-sensitive: "Zambia" sorts
        // before "angola".
        Collections.sort(entities, new Comparator<ComboBoxItem>() {
            @Override
            public int compare(ComboBoxItem o1, ComboBoxItem o2) {
                return o1.getDisplayName().compareTo(o2.getDisplayName());
            }
        });

        combobox.setModel(new DefaultComboBoxModel<>(entities.toArray(new ComboBoxItem[0])));
        // Starting with no selection lets addErrorToEmptyComboBox flag the box until the user
        // picks a country.
        combobox.setSelectedIndex(-1);
    }

    public static void addErrorToEmptyComboBox(List<SBMessage> messages, SBJComboBox comboBox, String ... params) {
        // An index of -1 means nothing is selected.
        if (comboBox.getSelectedIndex() == -1) {
            comboBox.setInError(ERROR_MANDATORY_SELECTION, params);
            messages.add(new SBMessage(0, ERROR_MANDATORY_SELECTION, params));
        }
    }

    public static void addErrorToEmptyField(List<SBMessage> messages, SBTextField textField, String ... params) {
        // Trimming first makes whitespace-only text count as empty.
        if (StringUtils.isEmpty(textField.getText().trim())) {
            textField.setInError(ERROR_MANDATORY_FIELD, params);
            messages.add(new SBMessage(0, ERROR_MANDATORY_FIELD, params));
        }
    }
    
    public static void addErrorToVATField(List<SBMessage> messages, SBTextField textField, String ... params) {
        // This flags the field only when it holds text. An empty field is left to the
        // mandatory-field check, and the caller must already have judged the value to be a
        // mismatch.
        if (!StringUtils.isEmpty(textField.getText().trim())) {
            textField.setInError(ERROR_VAT_NUMBER, params);
            messages.add(new SBMessage(0, ERROR_VAT_NUMBER, params));
        }
    }
    
    public static void addErrorToTaxField(List<SBMessage> messages, SBTextField textField, String ... params) {
        if (!StringUtils.isEmpty(textField.getText().trim())) {
            textField.setInError(ERROR_TAX_NUMBER, params);
            messages.add(new SBMessage(0, ERROR_TAX_NUMBER, params));
        }
    }
    
    /**
     * This helper and the next three take no params, so their message keys carry no substitution
     * arguments.
     */
    public static void addErrorToTrustField(List<SBMessage> messages, SBTextField textField) {
        if (!StringUtils.isEmpty(textField.getText().trim())) {
            textField.setInError(ERROR_TRUST_NUMBER);
            messages.add(new SBMessage(0, ERROR_TRUST_NUMBER));
        }
    }
    
    public static void addErrorToRegistrationField(List<SBMessage> messages, SBTextField textField) {
        if (!StringUtils.isEmpty(textField.getText().trim())) {
            textField.setInError(ERROR_REG_NUMBER);
            messages.add(new SBMessage(0, ERROR_REG_NUMBER));
        }
    }
    
    public static void addErrorToCenturyField(List<SBMessage> messages, SBTextField textField) {
        if (!StringUtils.isEmpty(textField.getText().trim())) {
            textField.setInError(ERROR_CENTURY);
            messages.add(new SBMessage(0, ERROR_CENTURY));
        }
    }
    
    public static void addErrorToFSBField(List<SBMessage> messages, SBTextField textField) {
        if (!StringUtils.isEmpty(textField.getText().trim())) {
            textField.setInError(ERROR_FSB_NUMBER);
            messages.add(new SBMessage(0, ERROR_FSB_NUMBER));
        }
    }

    public static void addErrorToEmptyDateField(List<SBMessage> messages,
                                                SBCalendarTextField bopDateOfBirthDate, String ... params) {
        // Emptiness here comes from the date field's own checkIfNull test rather than a trim of
        // its text.
        if (bopDateOfBirthDate.getTxtDate().checkIfNull()) {
            bopDateOfBirthDate.getTxtDate().setInError(ERROR_MANDATORY_FIELD, params);
            messages.add(new SBMessage(0, ERROR_MANDATORY_FIELD, params));
        }
    }

    public static ComboBoxItem getItemForKey(List<ComboBoxItem> itemList, String key) {
        // A linear scan in which the first item whose key equals the given key wins. The method
        // returns null when no item matches or the list is empty.
        for (ComboBoxItem it : itemList) {
            if (it.getKey().equals(key))
                return it;
        }

        return null;
    }
}
