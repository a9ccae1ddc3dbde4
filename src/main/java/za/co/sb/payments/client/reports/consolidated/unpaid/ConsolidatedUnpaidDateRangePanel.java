/*
 * Date-range selector for the consolidated unpaid report that adds two grouped radio buttons to
 * the shared date-range panel, choosing whether the range applies to action dates or return dates.
 * getDatesPanel builds the layout and is the only place the radio buttons and their group are
 * created, so isActionDate and reset rely on it having run first. reset restores the action-date
 * default after the inherited reset, and validation adds mandatory checks on both date fields.
 */
package za.co.sb.payments.client.reports.consolidated.unpaid;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.border.EmptyBorder;

import za.co.sb.core.client.components.border.SBI18NMandatoryTitledBorder;
import za.co.sb.core.client.components.border.SBI18NTitledBorder;
import za.co.sb.core.client.components.button.SBI18NRadioButton;
import za.co.sb.core.client.components.containers.SBDateRangePanel;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.label.SBI18NLabel;
import za.co.sb.core.client.components.navigation.SBMessage;
import za.co.sb.core.client.coreexceptions.TanzaniteBusinessException;
import za.co.sb.core.client.internationalizer.Internationalizer;
import za.co.sb.core.client.utils.timezone.SBTimeZones;

public class ConsolidatedUnpaidDateRangePanel extends SBDateRangePanel {

    private SBI18NRadioButton actionDateRadio;
    private SBI18NRadioButton returnDateRadio;
    /**
     * Makes the two radio buttons mutually exclusive; it is assigned only in getDatesPanel.
     */
    private ButtonGroup buttonGroup;

    public ConsolidatedUnpaidDateRangePanel(String headingKey, Date fromDate, Date toDate, boolean isMandatory, SBTimeZones timeZone) {
        super(headingKey, fromDate, toDate, isMandatory, timeZone);
    }

    /**
     * When the inherited datesPanel field is null, builds a new titled panel and returns it;
     * otherwise returns the field as it is. The from column sits on the left and the to column on
     * the right, each a three-row stack of radio button, label and calendar field.
     */
    protected SBPanel getDatesPanel() {
        
        if (this.datesPanel == null) {
            
            final SBPanel datesPanel = new SBPanel();
            datesPanel.setLayout(new BorderLayout());
            // A mandatory panel gets the mandatory-style titled border and any other panel gets
            // the plain one, both keyed by headingKey.
            if (this.isMandatory) {
                datesPanel.setBorder(new SBI18NMandatoryTitledBorder(this.headingKey));
            } else {
                datesPanel.setBorder(new SBI18NTitledBorder(this.headingKey));
            }
            final SBI18NLabel lblTo = new SBI18NLabel("INIto");     //NOI18N
            final SBI18NLabel lblFrom = new SBI18NLabel("INIfrom"); //NOI18N
            actionDateRadio = new SBI18NRadioButton("PAY_COMMON_INIconsolidatedUnpaidActionDate"); //NOI18N
            returnDateRadio = new SBI18NRadioButton("PAY_COMMON_INIconsolidatedUnpaidReturnDate"); //NOI18N
            
            buttonGroup = new ButtonGroup();
            // Group the radio buttons.
            buttonGroup.add(actionDateRadio);
            buttonGroup.add(returnDateRadio);
            
            // Action date starts selected, so a freshly built panel reports isActionDate as true.
            buttonGroup.setSelected(actionDateRadio.getModel(), true);
            
            final SBPanel toPanel = new SBPanel();
            toPanel.setLayout(new GridLayout(3, 1));
            toPanel.add(returnDateRadio);
            toPanel.add(lblTo);
            toPanel.add(getToCalendarTextField());
            
            final SBPanel fromPanel = new SBPanel();
            fromPanel.setLayout(new GridLayout(3, 1));
            fromPanel.add(actionDateRadio);
            fromPanel.add(lblFrom);
            fromPanel.add(getFromCalendarTextField());
            
            final SBPanel mainPanel = new SBPanel();
            mainPanel.setLayout(new GridLayout(1, 0, 15, 0));
            mainPanel.setBorder(new EmptyBorder(0, 5, 5, 5));
            mainPanel.add(fromPanel);
            mainPanel.add(toPanel);
            
            datesPanel.add(mainPanel, BorderLayout.NORTH);
            
            return datesPanel;
        }
        
        return this.datesPanel;
    }
    
    /**
     * Compares the selected model with the action-date model; the group holds only these two
     * buttons, so false means the return-date button is chosen.
     */
    public boolean isActionDate() {
        return buttonGroup.getSelection().equals(actionDateRadio.getModel());
    }

    @Override
    public void reset() {
        super.reset();
        // Restores the default selection made in getDatesPanel once the inherited fields have been
        // reset.
        buttonGroup.setSelected(actionDateRadio.getModel(), true);
    }

    @Override
    public List<SBMessage> validateFieldValues() throws TanzaniteBusinessException {
        // The inherited checks run first, but their list is returned only when the mandatory
        // checks below find nothing.
        List<SBMessage> errors = super.validateFieldValues();
        
        if (isMandatory) {
            String fromDate = getFromCalendarTextField().getTxtDate().getText();
            // Strips the slash separators and spaces, so a field that shows only an empty date
            // mask counts as blank; any digit left over counts as filled in.
            if (fromDate.replaceAll("/", "").trim().length() == 0) {                                       //NOI18N
                // Clears any earlier error and repaints the field before marking it with the
                // mandatory-field error, whose parameter is the localized from label.
                getFromCalendarTextField().getTxtDate().resetError();
                getFromCalendarTextField().getTxtDate().repaint();
                final String[] params = new String[1];
                params[0] = Internationalizer.getInstance().retrieveValue("INIfrom");
                getFromCalendarTextField().getTxtDate().setInError("gERRmandatoryField", params);  //NOI18N
                // Returns a one-message list at once, so a blank from date hides the inherited
                // errors and the to-date check.
                return Arrays.asList(new SBMessage[] { new SBMessage(0, "gERRmandatoryField", params) }); //NOI18N
            }
            
            String toDate = getToCalendarTextField().getTxtDate().getText();
            // Same check for the to date, reached only when the from date is filled in.
            if (toDate.replaceAll("/", "").trim().length() == 0) {                                       //NOI18N
                getToCalendarTextField().getTxtDate().resetError();
                getToCalendarTextField().getTxtDate().repaint();
                final String[] params = new String[1];
                params[0] = Internationalizer.getInstance().retrieveValue("INIto");
                getToCalendarTextField().getTxtDate().setInError("gERRmandatoryField", params);  //NOI18N
                return Arrays.asList(new SBMessage[] { new SBMessage(0, "gERRmandatoryField", params) }); //NOI18N
            }
            
        }
        
        return errors;
    }
    
}
