/*
 * Test helper for the day screen: constructing it registers fresh FakeProviders under the calendar
 * and contacts authorities, fixes the shown day at midnight on 10 March 2026, clears the sticker
 * cache and makes AsyncTasks run inline. addEvent and addBirthday append provider rows, grant
 * gives the read permissions, and open() starts DateInfoActivity with an intent carrying the day
 * and the current row counts, so rows must be added before open(). idle, row and text are the
 * static helpers tests use to wait for the main looper and read pages.
 */
package com.selvetor.chronos;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.text.format.Time;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.multi.DispatchHolder;

/** Calendar and contacts providers with a few rows, and the day screen opened from the widget. */
public final class DayInfoFixture {
    /** Rows answered for any projection; instances are filtered by the queried range. */
    public static class FakeProvider extends ContentProvider {
        /**
         * Filled by addEvent and addBirthday; query reads it on each call, so rows added later
         * show up on later queries.
         */
        public final List<Map<String, Object>> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            List<String> path = uri.getPathSegments();
            for (Map<String, Object> row : rows) {
                // For an instances uri, segment 2 is the range start and segment 3 its end in
                // milliseconds; a row is dropped if it begins after the end or ends at or before
                // the start. Example: a 9:00 to 10:00 event on 10 March ends before a range
                // opening at midnight of 11 March, so it is skipped.
                if (path.get(0).equals("instances") && ((long) row.get("begin") > Long.parseLong(path.get(3))
                        || (long) row.get("end") <= Long.parseLong(path.get(2)))) continue;
                // An events uri returns only the row whose _id matches segment 1; any other path
                // returns every row.
                if (path.get(0).equals("events") && !row.get("_id").toString().equals(path.get(1))) continue;
                Object[] values = new Object[projection.length];
                // Columns the row map lacks come back as null, so one row map can answer any
                // projection.
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each fixture registers new provider instances, so rows from one test never reach the next.
     */
    public final FakeProvider calendar = Robolectric.setupContentProvider(FakeProvider.class, "com.android.calendar");
    public final FakeProvider contacts = Robolectric.setupContentProvider(FakeProvider.class, "com.android.contacts");
    /** The shown day, at midnight. */
    public final Calendar day = Calendar.getInstance();

    public DayInfoFixture() {
        day.set(2026, Calendar.MARCH, 10, 0, 0, 0);
        day.set(Calendar.MILLISECOND, 0);
        // Clears the static sticker cache so stickers saved in an earlier test are not shown.
        DispatchHolder.stickerCache = null;
        // Day pages fill at once, on the test thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    public void grant() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.READ_CONTACTS);
    }

    public long at(int hour, int minute) {
        // Adds fixed minutes rather than calendar days: at(9, 0) is midnight plus 32,400,000 ms,
        // and hours past 24 reach into the next day.
        return day.getTimeInMillis() + (hour * 60 + minute) * 60000L;
    }

    public void addEvent(long id, String title, String location, long begin, long end, boolean allDay, int days) {
        // Local Julian day of the start, with the zone offset at that instant converted to
        // seconds.
        int startDay = Time.getJulianDay(begin, TimeZone.getDefault().getOffset(begin) / 1000);
        Map<String, Object> row = new HashMap<>();
        // Ids, start and end are stored under two names each, so both the instances query and the
        // events query find the values they ask for.
        row.put("_id", id);
        row.put("event_id", id);
        row.put("title", title);
        row.put("eventLocation", location);
        row.put("begin", begin);
        row.put("end", end);
        row.put("dtstart", begin);
        row.put("dtend", end);
        row.put("allDay", allDay ? 1 : 0);
        row.put("startDay", startDay);
        // days counts inclusive days, so days = 1 makes the event end on the day it starts.
        row.put("endDay", startDay + days - 1);
        row.put("displayColor", 0xFF4CAF50);
        calendar.rows.add(row);
    }

    public void addBirthday(String name, String date) {
        Map<String, Object> row = new HashMap<>();
        // Every birthday row gets the same contact id 7.
        row.put("contact_id", 7);
        row.put("display_name", name);
        row.put("data1", date);
        contacts.rows.add(row);
    }

    public ActivityController<DateInfoActivity> open() {
        Intent intent = new Intent("com.selvetor.chronos.VIEW_DATE_INFO")
                .setPackage(app.getPackageName())
                .putExtra("date", day.getTimeInMillis())
                .putExtra("num_event", calendar.rows.size())
                .putExtra("num_birthday", contacts.rows.size());
        // setup() drives the activity through create, start and resume; the idle after it lets
        // posted work finish before the test looks at the screen.
        ActivityController<DateInfoActivity> controller = Robolectric.buildActivity(DateInfoActivity.class, intent).setup();
        idle();
        return controller;
    }

    public static void idle() {
        // Advances the main looper's clock by two seconds, running every task due in that span,
        // including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The row of the event holder whose label is title. */
    public static View row(View page, int holderId, String title) {
        ViewGroup holder = page.findViewById(holderId);
        for (int i = 0; i < holder.getChildCount(); i++) {
            TextView label = holder.getChildAt(i).findViewById(R.id.text_event_label);
            // contentEquals compares the label's CharSequence text; null is returned below when no
            // row matches.
            if (label != null && title.contentEquals(label.getText())) return holder.getChildAt(i);
        }
        return null;
    }

    public static String text(View view, int id) {
        // Assumes the view exists and is a TextView; a missing id throws instead of returning
        // empty text.
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
