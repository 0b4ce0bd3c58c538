/*
 * Wraps a numeric calendar type code and, for the kinds that have one, an ICU calendar used to
 * print a date in that calendar. Kind 6 gets a Chinese calendar, kind 5 an Islamic one, and any
 * other kind none. format moves the shared ICU calendar to the given date before reading it, so
 * each call overwrites the position the previous call set.
 */
package app.dayinfo;

import android.icu.util.ChineseCalendar;
import android.icu.util.IslamicCalendar;

import java.util.Calendar;

import placement.AdPlacementType;

/**
 * An alternate calendar shown beside the solar dates (type codes: see AdPlacementType).
 */
public class CalendarType {
    public static final String[] MONTHS = {"Muharram", "Safar", "Rabi' al-awwal", "Rabi' al-thani",
            "Jumada al-awwal", "Jumada al-thani", "Rajab", "Sha'ban", "Ramadan", "Shawwal",
            "Dhu al-Qi'dah", "Dhu al-Hijjah"};
    public static final String[] MONTHS_SHORT = {"Muh.", "Saf.", "Rab. I", "Rab. II", "Jum. I",
            "Jum. II", "Raj.", "Sha.", "Ram.", "Shaw.", "Dhuʻl-Q.", "Dhuʻl-H."};

    public final int type;
    /** The calendar of the type; null for none. Callers move it to a date before reading it. */
    public final android.icu.util.Calendar icuCalendar;

    public CalendarType(int type) {
        this.type = type;
        switch (AdPlacementType.labelKind(type)) {
            case 6:
                icuCalendar = new ChineseCalendar();
                break;
            case 5:
                icuCalendar = new IslamicCalendar();
                break;
            default:
                icuCalendar = null;
        }
    }

    /**
     * A key that is not an integer, null included, gives type 0, which isAlternate reports as no
     * alternate calendar.
     */
    public static CalendarType fromKey(String key) {
        try {
            return new CalendarType(Integer.parseInt(key));
        } catch (NumberFormatException e) {
            return new CalendarType(0);
        }
    }

    public boolean isAlternate() {
        return type != 0;
    }

    /**
     * This differs from isAlternate when a non-zero type maps to a kind other than 5 or 6: such a
     * type is alternate, yet has no calendar to format with.
     */
    public boolean isActive() {
        return icuCalendar != null;
    }

    /** The date in this calendar: month and day; empty for none. */
    public String format(Calendar date) {
        if (icuCalendar == null) {
            return "";
        }
        icuCalendar.setTime(date.getTime());
        if (AdPlacementType.labelKind(type) == 6) {
            // A Chinese date is the month name followed by the lunar day, with no space between.
            // Kind 5 gives the day, a space and the short month: day 9 with month index 8 gives "9
            // Ram.".
            return LunarFormatter.MONTHS[monthOf(icuCalendar)] + LunarFormatter.format(icuCalendar, date);
        }
        return dayOf(icuCalendar) + " " + MONTHS_SHORT[monthOf(icuCalendar)];
    }

    public static int dayOf(android.icu.util.Calendar calendar) {
        return calendar.get(android.icu.util.Calendar.DAY_OF_MONTH);
    }

    /** Zero-based. */
    public static int monthOf(android.icu.util.Calendar calendar) {
        return calendar.get(android.icu.util.Calendar.MONTH);
    }

    public static int yearOf(android.icu.util.Calendar calendar) {
        // EXTENDED_YEAR counts years continuously, unlike YEAR, which in the Chinese calendar
        // restarts with each 60-year cycle.
        return calendar.get(android.icu.util.Calendar.EXTENDED_YEAR);
    }
}
