package app.dayinfo;

import android.content.Context;
import android.provider.ContactsContract;

import java.util.Calendar;

/**
 * A contact's birthday, shown on the same month and day every year.
 */
public class Birthday extends CalendarEvent {
    public static final String SELECTION = ContactsContract.Data.MIMETYPE + " = ? AND "
            + ContactsContract.CommonDataKinds.Event.TYPE + " = ?";
    public static final String[] SELECTION_ARGS = {
            ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE,
            String.valueOf(ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY)};

    /**
     * The birth date. When the contact gives no year, its year is 9996, a leap year after any
     * shown day, so no age shows and 29 February stays.
     */
    public final Calendar date;
    public int contactId;
    public String photoUri;

    public Birthday(String name, Calendar date) {
        this.title = name;
        this.date = date;
        this.allDay = true;
    }

    @Override
    public String getTitle(Context context) {
        return title;
    }

    /** Reads "yyyy-MM-dd" or "--MM-dd"; null when the text is neither. */
    public static Calendar parseDate(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.trim().split("-");
        try {
            int year = text.startsWith("--") ? 9996 : Integer.parseInt(parts[0]);
            int month = Integer.parseInt(parts[parts.length - 2]);
            int day = Integer.parseInt(parts[parts.length - 1].substring(0, 2));
            Calendar date = Calendar.getInstance();
            date.clear();
            date.set(year, month - 1, day);
            return date;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
