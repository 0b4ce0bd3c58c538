package app.dayinfo;

import android.content.Context;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The events of a shown range: month (0 to 11) to a SparseArray of day of month to that day's
 * events.
 */
public class EventMap {
    public static final List<CalendarEvent> EMPTY_EVENTS = Collections.emptyList();

    public final SparseArray events = new SparseArray();

    /** A copy of a day's events that the caller may reorder. */
    public static List<CalendarEvent> toDisplayList(Context context, List<CalendarEvent> dayEvents) {
        return new ArrayList<>(dayEvents);
    }
}
