/*
 * Converts Date to and from one fixed ISO-8601 pattern, building a new SimpleDateFormat on every
 * call so no formatter instance is shared between threads; both directions pass null through.
 */
package dates;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * ISO-8601 date-times of the routing service ("2021-05-04T10:15:30+02:00").
 */
public final class DateTimes {

    /**
     * XXX writes the offset as +02:00, or Z for UTC; Locale.US keeps ASCII digits whatever the
     * device locale.
     */
    private static final String PATTERN = "yyyy-MM-dd'T'HH:mm:ssXXX";

    private DateTimes() {
    }

    public static String format(Date date) {
        return date == null ? null : new SimpleDateFormat(PATTERN, Locale.US).format(date);
    }

    /** Returns null for a null, empty or unreadable value. */
    public static Date parse(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat(PATTERN, Locale.US).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date toDate(String value) {
        return parse(value);
    }
}
