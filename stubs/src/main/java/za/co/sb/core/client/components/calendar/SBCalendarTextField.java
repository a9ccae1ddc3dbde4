// Stand-in for the in-house UI framework: a date entry field (dd/MM/yyyy) read in a given time zone.
package za.co.sb.core.client.components.calendar;

import java.awt.BorderLayout;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.coreexceptions.TanzaniteBusinessException;
import za.co.sb.core.client.utils.timezone.DateConverter2;
import za.co.sb.core.client.utils.timezone.SBTimeZones;

public class SBCalendarTextField extends SBPanel {

    private static final long serialVersionUID = 1L;
    private static final String PATTERN = "dd/MM/yyyy";
    private static final String ERR_FORMAT = "ERRinvalidDateFormatt";

    private final TimeZone timeZone;
    private final SBDateFormattedField txtDate = new SBDateFormattedField();

    public SBCalendarTextField(SBTimeZones zone) {
        super(new BorderLayout());
        timeZone = DateConverter2.getTimeZone(zone);
        txtDate.setToolTipText(PATTERN);
        add(txtDate, BorderLayout.CENTER);
    }

    public SBDateFormattedField getTxtDate() {
        return txtDate;
    }

    /**
     * The entered date, or null when the field is empty. DATE and FROM_DATE give the start of the
     * day, TO_DATE its last millisecond. Text that is not a valid dd/MM/yyyy date throws.
     */
    public Date getSelectedDate(SBDateFormattedField.DateType type) throws TanzaniteBusinessException {
        if (txtDate.checkIfNull()) {
            return null;
        }
        String text = txtDate.getText().trim();
        if (!text.matches("\\d{1,2}/\\d{1,2}/\\d{4}")) {
            throw new TanzaniteBusinessException(ERR_FORMAT);
        }
        Date date;
        try {
            date = format().parse(text);
        } catch (ParseException e) {
            throw new TanzaniteBusinessException(ERR_FORMAT);
        }
        if (type != SBDateFormattedField.DateType.TO_DATE) {
            return date;
        }
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTime(date);
        calendar.add(Calendar.DATE, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar.getTime();
    }

    /** Shows the day of date in this field's time zone; null empties the field. */
    public void setDate(Date date) {
        txtDate.setText(date == null ? "" : format().format(date));
    }

    public void setInError(String key) {
        txtDate.setInError(key);
    }

    public void setInError(String key, String[] params) {
        txtDate.setInError(key, params);
    }

    public void resetError() {
        txtDate.resetError();
    }

    private SimpleDateFormat format() {
        SimpleDateFormat format = new SimpleDateFormat(PATTERN);
        format.setLenient(false);
        format.setTimeZone(timeZone);
        return format;
    }
}
