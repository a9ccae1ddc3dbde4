// Stand-in for the in-house UI framework: a titled pair of From/To date fields that parses and validates.
package za.co.sb.core.client.components.containers;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import za.co.sb.core.client.components.border.SBI18NMandatoryTitledBorder;
import za.co.sb.core.client.components.border.SBI18NTitledBorder;
import za.co.sb.core.client.components.calendar.SBCalendarTextField;
import za.co.sb.core.client.components.calendar.SBDateFormattedField.DateType;
import za.co.sb.core.client.components.label.SBI18NLabel;
import za.co.sb.core.client.components.navigation.SBMessage;
import za.co.sb.core.client.components.utility.UIUtilities;
import za.co.sb.core.client.coreexceptions.TanzaniteBusinessException;
import za.co.sb.core.client.utils.timezone.SBTimeZones;

/**
 * Template: the constructor sets headingKey and isMandatory, then calls getDatesPanel() (which
 * subclasses may override; it builds a new panel while datesPanel is null) and keeps the result
 * in datesPanel. The calendar fields are created on first use, so they work during that call.
 */
public class SBDateRangePanel extends SBPanel {

    private static final long serialVersionUID = 1L;
    private static final String ERR_MANDATORY = "gERRmandatoryField";
    private static final String ERR_FORMAT = "ERRinvalidDateFormatt";
    private static final String ERR_RANGE = "gERRinvalidDateRange";

    protected String headingKey;
    protected boolean isMandatory;
    protected SBPanel datesPanel;

    private final SBTimeZones timeZone;
    private final Date initialFromDate;
    private final Date initialToDate;
    private SBCalendarTextField fromCalendarTextField;
    private SBCalendarTextField toCalendarTextField;

    /** fromDate and toDate may be null (empty fields); reset() brings them back. */
    public SBDateRangePanel(String headingKey, Date fromDate, Date toDate, boolean isMandatory, SBTimeZones timeZone) {
        super(new BorderLayout());
        this.headingKey = headingKey;
        this.isMandatory = isMandatory;
        this.timeZone = timeZone;
        this.initialFromDate = fromDate;
        this.initialToDate = toDate;
        datesPanel = getDatesPanel();
        add(datesPanel, BorderLayout.CENTER);
        setFromDate(fromDate);
        setToDate(toDate);
    }

    protected SBPanel getDatesPanel() {
        if (datesPanel == null) {
            SBPanel panel = new SBPanel(new GridLayout(2, 2, 15, 0));
            panel.setBorder(isMandatory ? new SBI18NMandatoryTitledBorder(headingKey) : new SBI18NTitledBorder(headingKey));
            panel.add(new SBI18NLabel("INIfrom"));
            panel.add(new SBI18NLabel("INIto"));
            panel.add(getFromCalendarTextField());
            panel.add(getToCalendarTextField());
            return panel;
        }
        return datesPanel;
    }

    public SBCalendarTextField getFromCalendarTextField() {
        if (fromCalendarTextField == null) {
            fromCalendarTextField = new SBCalendarTextField(timeZone);
        }
        return fromCalendarTextField;
    }

    public SBCalendarTextField getToCalendarTextField() {
        if (toCalendarTextField == null) {
            toCalendarTextField = new SBCalendarTextField(timeZone);
        }
        return toCalendarTextField;
    }

    /** Start of the from day; null when empty. */
    public Date getFromDate() throws TanzaniteBusinessException {
        return getFromCalendarTextField().getSelectedDate(DateType.FROM_DATE);
    }

    /** Last millisecond of the to day; null when empty. */
    public Date getToDate() throws TanzaniteBusinessException {
        return getToCalendarTextField().getSelectedDate(DateType.TO_DATE);
    }

    public Date getSelectedFromDate() throws TanzaniteBusinessException {
        return getFromCalendarTextField().getSelectedDate(DateType.DATE);
    }

    public Date getSelectedToDate() throws TanzaniteBusinessException {
        return getToCalendarTextField().getSelectedDate(DateType.DATE);
    }

    public void setFromDate(Date date) {
        getFromCalendarTextField().setDate(date);
    }

    public void setToDate(Date date) {
        getToCalendarTextField().setDate(date);
    }

    public void setHeadingKey(String headingKey) {
        this.headingKey = headingKey;
    }

    /** Shows the text of the key as the title of the dates panel. */
    public void setHeader(String key) {
        datesPanel.setBorder(isMandatory ? new SBI18NMandatoryTitledBorder(key) : new SBI18NTitledBorder(key));
    }

    /** Callers set this once and never read it back; the stand-in keeps no state for it. */
    public void setInitiateScreen(boolean initiateScreen) {
    }

    /**
     * Clears earlier marks, then marks and reports: an empty field when mandatory, text that is not
     * a date, and a from date after the to date. The list is empty when all is well.
     */
    public List<SBMessage> validateFieldValues() throws TanzaniteBusinessException {
        resetError();
        List<SBMessage> messages = new ArrayList<>();
        Date from = readForValidation(getFromCalendarTextField(), DateType.FROM_DATE, "INIfrom", messages);
        Date to = readForValidation(getToCalendarTextField(), DateType.TO_DATE, "INIto", messages);
        if (from != null && to != null && from.after(to)) {
            getFromCalendarTextField().setInError(ERR_RANGE);
            getToCalendarTextField().setInError(ERR_RANGE);
            messages.add(new SBMessage(0, ERR_RANGE));
        }
        return messages;
    }

    private Date readForValidation(SBCalendarTextField field, DateType type, String nameKey, List<SBMessage> messages) {
        String[] params = { UIUtilities.translate(nameKey) };
        try {
            Date date = field.getSelectedDate(type);
            if (date == null && isMandatory) {
                field.setInError(ERR_MANDATORY, params);
                messages.add(new SBMessage(0, ERR_MANDATORY, params));
            }
            return date;
        } catch (TanzaniteBusinessException e) {
            field.setInError(ERR_FORMAT, params);
            messages.add(new SBMessage(0, ERR_FORMAT, params));
            return null;
        }
    }

    /** Back to the constructor's dates, without error marks. */
    @Override
    public void reset() {
        setFromDate(initialFromDate);
        setToDate(initialToDate);
        resetError();
    }

    public void resetError() {
        getFromCalendarTextField().resetError();
        getToCalendarTextField().resetError();
    }
}
