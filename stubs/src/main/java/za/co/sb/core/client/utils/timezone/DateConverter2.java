// Stand-in for the framework's date formatting: DateFormat styles in the user's locale and a chosen zone.
package za.co.sb.core.client.utils.timezone;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import za.co.sb.core.client.authentication.UserSingleton;

public final class DateConverter2 {

    private DateConverter2() {
    }

    /** SERVER is the logged-in user's time zone (UserSingleton falls back to the JVM default). */
    public static TimeZone getTimeZone(SBTimeZones zone) {
        return TimeZone.getTimeZone(UserSingleton.getTimezone());
    }

    public static SimpleDateFormat getSimpleDateFormat(SBDateFormats date, SBDateFormats time, SBTimeZones zone) {
        return resolveDateFormat(date, time, getTimeZone(zone));
    }

    /** The locale's pattern for the date style and the time style; NONE omits that part (not both). */
    public static SimpleDateFormat resolveDateFormat(SBDateFormats date, SBDateFormats time, TimeZone zone) {
        DateFormat format;
        if (date == SBDateFormats.NONE && time == SBDateFormats.NONE) {
            throw new IllegalArgumentException("A date or a time style is needed");
        } else if (time == SBDateFormats.NONE) {
            format = DateFormat.getDateInstance(date.getStyle(), UserSingleton.getLocale());
        } else if (date == SBDateFormats.NONE) {
            format = DateFormat.getTimeInstance(time.getStyle(), UserSingleton.getLocale());
        } else {
            format = DateFormat.getDateTimeInstance(date.getStyle(), time.getStyle(), UserSingleton.getLocale());
        }
        SimpleDateFormat simple = (SimpleDateFormat) format;
        simple.setTimeZone(zone);
        return simple;
    }

    /** The date as text in those styles and zone; a null date gives null. */
    public static String renderDateAsString(Date value, SBDateFormats date, SBDateFormats time, SBTimeZones zone) {
        return value == null ? null : getSimpleDateFormat(date, time, zone).format(value);
    }
}
