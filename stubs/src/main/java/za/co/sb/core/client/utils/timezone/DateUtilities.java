// Stand-in for the framework's date arithmetic, done in the server time zone unless a zone is given.
package za.co.sb.core.client.utils.timezone;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class DateUtilities {

    private DateUtilities() {
    }

    /** The current date and time. */
    public static Date getCurrentDate() {
        return new Date();
    }

    /** The date moved by amount units of the Calendar field (e.g. Calendar.DATE, Calendar.MONTH). */
    public static Date shiftDate(Date date, int field, int amount) {
        Calendar calendar = Calendar.getInstance(DateConverter2.getTimeZone(SBTimeZones.SERVER));
        calendar.setTime(date);
        calendar.add(field, amount);
        return calendar.getTime();
    }

    /** Midnight at the start of the date's day in the zone. */
    public static Date minimizeTime(Date date, TimeZone zone) {
        Calendar calendar = Calendar.getInstance(zone);
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
