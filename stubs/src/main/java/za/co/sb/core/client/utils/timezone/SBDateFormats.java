// Stand-in for the framework's date/time styles: java.text.DateFormat styles, NONE leaving that part out.
package za.co.sb.core.client.utils.timezone;

import java.text.DateFormat;

public enum SBDateFormats {
    NONE(-1), SHORT(DateFormat.SHORT), MEDIUM(DateFormat.MEDIUM), LONG(DateFormat.LONG);

    private final int style;

    SBDateFormats(int style) {
        this.style = style;
    }

    int getStyle() {
        return style;
    }
}
