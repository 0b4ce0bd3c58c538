package lib.shared.ui;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * Formats dates with patterns in the user's locale. The formats are kept per pattern; the cache
 * must be cleared when the locale changes.
 */
public class DateFormatter {
    public static final HashMap<String, SimpleDateFormat> cache = new HashMap<>();

    public static String format(final Context context, final String pattern,
                                 final Calendar calendar) {
        SimpleDateFormat format = cache.get(pattern);
        if (format == null) {
            format = new SimpleDateFormat(pattern, locale(context));
            cache.put(pattern, format);
        }
        return format.format(calendar.getTime());
    }

    /**
     * The locale's own pattern for the fields of the skeleton, e.g. "d MMMM" for "MMMM d".
     */
    public static String getBestPattern(final Context context, final String skeleton) {
        return android.text.format.DateFormat.getBestDateTimePattern(locale(context), skeleton);
    }

    private static Locale locale(final Context context) {
        return context.getResources().getConfiguration().locale;
    }
}
