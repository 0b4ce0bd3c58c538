package app.dayinfo;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.text.format.Time;

import com.selvetor.chronos.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.chronos.core.AppUtils;

/**
 * One event instance read from the calendar provider.
 */
public class CalendarEvent {
    static final String[] PROJECTION = {
            CalendarContract.Instances.TITLE,
            CalendarContract.Instances.BEGIN,
            CalendarContract.Instances.END,
            CalendarContract.Instances.ALL_DAY,
            CalendarContract.Instances.START_DAY,
            CalendarContract.Instances.END_DAY,
            CalendarContract.Instances.EVENT_LOCATION,
            CalendarContract.Instances.DISPLAY_COLOR,
    };

    public String title;
    public String location;
    public long startMillis;
    public long endMillis;
    public boolean allDay;
    /** Julian days of the first and last day the event covers. */
    public int startJulianDay;
    public int endJulianDay;
    public int color;

    public String getTitle(Context context) {
        return TextUtils.isEmpty(title) ? context.getString(R.string.no_title_label) : title;
    }

    /** Every event instance between start and end. */
    public static ArrayList<CalendarEvent> queryEvents(Context context, long start, long end) {
        return query(context, start, end, null);
    }

    /** The instances of the calendars the user shows. */
    public static ArrayList<CalendarEvent> queryVisibleEvents(Context context, long start, long end) {
        return query(context, start, end, CalendarContract.Instances.VISIBLE + " = ?");
    }

    private static ArrayList<CalendarEvent> query(Context context, long start, long end, String selection) {
        ArrayList<CalendarEvent> events = new ArrayList<>();
        if (!AppUtils.hasPermission(context, Manifest.permission.READ_CALENDAR)) {
            return events;
        }
        Uri.Builder uri = CalendarContract.Instances.CONTENT_URI.buildUpon();
        ContentUris.appendId(uri, start);
        ContentUris.appendId(uri, end);
        Cursor cursor = context.getContentResolver().query(uri.build(), PROJECTION, selection,
                selection == null ? null : new String[]{"1"}, CalendarContract.Instances.BEGIN);
        if (cursor == null) {
            return events;
        }
        try {
            Time time = new Time();
            while (cursor.moveToNext()) {
                CalendarEvent event = new CalendarEvent();
                event.title = cursor.getString(0);
                event.startMillis = cursor.getLong(1);
                event.endMillis = cursor.getLong(2);
                event.allDay = cursor.getInt(3) != 0;
                event.startJulianDay = cursor.getInt(4);
                event.endJulianDay = cursor.getInt(5);
                event.location = cursor.getString(6);
                event.color = cursor.getInt(7);
                if (event.allDay) {
                    // All-day times are UTC midnights: use the local midnights of the same days.
                    time.setJulianDay(event.startJulianDay);
                    event.startMillis = time.toMillis(true);
                    time.setJulianDay(event.endJulianDay + 1);
                    event.endMillis = time.toMillis(true);
                }
                events.add(event);
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    /** All-day events and birthdays first, then timed events; the order within each stays. */
    public static void sortForDisplay(List<CalendarEvent> events) {
        Collections.sort(events, new Comparator<CalendarEvent>() {
            @Override
            public int compare(CalendarEvent a, CalendarEvent b) {
                return Boolean.compare(!a.allDay, !b.allDay);
            }
        });
    }
}
