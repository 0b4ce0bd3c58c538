package app.dayinfo;

import android.content.Context;

import java.util.Comparator;

/**
 * Orders a day's events: birthdays first, then by start, then the longer first, then by title.
 */
public class EventComparator implements Comparator<CalendarEvent> {
    private final Context context;

    public EventComparator(Context context) {
        this.context = context;
    }

    @Override
    public int compare(CalendarEvent a, CalendarEvent b) {
        if ((a instanceof Birthday) != (b instanceof Birthday)) {
            return a instanceof Birthday ? -1 : 1;
        }
        if (a.startMillis != b.startMillis) {
            return Long.compare(a.startMillis, b.startMillis);
        }
        if (a.endMillis != b.endMillis) {
            return Long.compare(b.endMillis, a.endMillis);
        }
        return a.getTitle(context).compareTo(b.getTitle(context));
    }
}
