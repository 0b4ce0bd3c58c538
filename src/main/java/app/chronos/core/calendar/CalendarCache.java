package app.chronos.core.calendar;

/**
 * The calendar data the theme previews share while a preview screen is open; the screen drops it
 * when it closes.
 */
public final class CalendarCache {
    public static Object instance;

    private CalendarCache() {
    }
}
