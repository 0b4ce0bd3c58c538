/*
 * Holds contact birthdays as a list and loads them from the contacts data table. The class keeps
 * one shared list and a loading flag in static fields, which ContactLoadTask sets when its
 * background load finishes.
 */
package app.dayinfo;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

import app.chronos.core.AppUtils;

/**
 * The contacts' birthdays. The widget keeps one loaded list in {@link #cached}.
 */
public class ContactEvents extends ArrayList<Birthday> {
    public static ContactEvents cached;
    public static boolean loading;

    public ContactEvents() {
    }

    public ContactEvents(Collection<Birthday> birthdays) {
        super(birthdays);
    }

    /** Reads every birthday from the contacts provider; empty without the contacts permission. */
    public static ContactEvents loadContacts(Context context) {
        ContactEvents birthdays = new ContactEvents();
        if (!AppUtils.hasPermission(context, Manifest.permission.READ_CONTACTS)) {
            return birthdays;
        }
        // Column 0 is the display name and column 1 the event date; Birthday's selection limits
        // the rows to birthday events.
        Cursor cursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                new String[]{ContactsContract.Data.DISPLAY_NAME, ContactsContract.CommonDataKinds.Event.START_DATE},
                Birthday.SELECTION, Birthday.SELECTION_ARGS, null);
        if (cursor == null) {
            return birthdays;
        }
        try {
            while (cursor.moveToNext()) {
                // Rows whose date parseDate cannot read are skipped. Each remaining row adds one
                // entry, so a contact with two birthday rows appears twice.
                Calendar date = Birthday.parseDate(cursor.getString(1));
                if (date != null) {
                    birthdays.add(new Birthday(cursor.getString(0), date));
                }
            }
        } finally {
            cursor.close();
        }
        return birthdays;
    }
}
