package lib.shared.ui;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * Formats dates in the user's locale. The formats are cached by pattern; clear the cache when the
 * locale changes.
 */
public final class DateFormatter {
    public static final HashMap<String, SimpleDateFormat> cache = new HashMap<>();

    private DateFormatter() {
    }

    /** The locale's pattern for the fields of skeleton, e.g. "MMMM d" gives "d MMMM" in French. */
    public static String getBestPattern(Context context, String skeleton) {
        return DateFormat.getBestDateTimePattern(locale(context), skeleton);
    }

    public static String format(Context context, String pattern, Calendar date) {
        SimpleDateFormat format = cache.get(pattern);
        if (format == null) {
            format = new SimpleDateFormat(pattern, locale(context));
            cache.put(pattern, format);
        }
        format.setTimeZone(date.getTimeZone());
        return format.format(date.getTime());
    }

    private static Locale locale(Context context) {
        return context.getResources().getConfiguration().locale;
    }
}
