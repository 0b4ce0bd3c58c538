/*
 * Carries the settings for one widget render: device booleans read from resources, a Calendar, a
 * flags bitmask, the secondary-info mode, opacity, tap action, and per-day state such as today,
 * selected and dayNumber that callers set while drawing each cell. loadPreferences fills the mode,
 * tap action, flags and calendarType from the default SharedPreferences, and themes then query
 * hasFlag and the isSecondary methods. Static helpers read and write individual preferences
 * through AppUtils, and getTheme resolves the stored theme name against ThemeRegistry.THEMES.
 */
package app.widget.theme;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.dayinfo.CalendarType;
import com.selvetor.chronos.R;
import app.chronos.core.AppUtils;
import placement.AdPlacementType;

import java.util.Calendar;

public final class WidgetSettings {
	static final int FLAG_USE_EVENT_COLOR = 1 << 4;
	static final int FLAG_USE_EVENT_DASH = 1 << 5;
	static final int FLAG_USE_EVENT_LABELED_BLOCKED = 1 << 6;
	static final int FLAG_SHOW_BIRTHDAY = 1 << 8;
	static final int FLAG_SHOW_WEEK_NUMBER = 1 << 9;
	static final int FLAG_HIDE_HEADER = 1 << 10;
	static final int FLAG_HIDE_HEADER_YEAR = 1 << 11;

    /**
     * These are compared with ==, not as bits, so a value combining two of them matches none of
     * the isSecondary checks.
     */
    static final int SECONDARY_INFO_NONE = 0;
    static final int SECONDARY_INFO_LUNAR = 1 << 2;
    static final int SECONDARY_INFO_CUSTOM = 1 << 5;
    static final int SECONDARY_INFO_LABELED = 1 << 6;

    public final Resources resources;

    public final Calendar calendar;
	public final boolean is360dpAndUp;
    public final boolean rightToLeft;
    /**
     * Null until loadPreferences runs or a caller assigns it; isSecondaryLunar dereferences it
     * only when secondaryInfo equals SECONDARY_INFO_LUNAR.
     */
    public CalendarType calendarType;

    public int dateRange = -1;
    public int flags = 0;
    public int weeksShown = -1;
    public int secondaryInfo = SECONDARY_INFO_NONE;
    public int bgOpacity;
    public int monthTapAction = 0;

    public int minHeight;
    public int maxHeight;

    public int offset = -1;
    public int dayNumber = -1;
    public int displayedMonth;

    public boolean today = false;
    public boolean selected = false;
    public boolean showWeekNumbers;
    public boolean showEvents;

    public WidgetSettings(final Context context) {
        resources = context.getResources();
        is360dpAndUp = context.getResources().getBoolean(R.bool.is_360dp_and_up);
        rightToLeft = context.getResources().getBoolean(R.bool.is_right_to_left);
        calendar = Calendar.getInstance();
        bgOpacity = AppUtils.getInt(context, "PREF_BG_OPACITY", 10);
    }

    public static Calendar getUserMonthCalendar(Context context) {
        Calendar calendar = Calendar.getInstance();
        int userMonth = AppUtils.getInt(context, "PREF_USER_MONTH", calendar.get(Calendar.MONTH));
        int userYear = AppUtils.getInt(context, "PREF_USER_YEAR", calendar.get(Calendar.YEAR));

        // Gives day 1 at 00:00:00.000 of the stored month and year, each falling back to its
        // current value; the month uses Calendar's 0-based numbering.
        calendar.set(userYear, userMonth, 1, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar;
    }

    public static ThemeRegistry getTheme(Context context) {
        String themeName = AppUtils.getString(context, "PREF_THEME", null);
        // TextUtils.equals accepts nulls; when no name is stored or none matches, the first
        // registered theme is returned.
        for (ThemeRegistry theme : ThemeRegistry.THEMES) {
            if (TextUtils.equals(theme.getName(), themeName)) {
                return theme;
            }
        }
        return ThemeRegistry.THEMES[0];
    }

    public static int getDaysSinceInstall(Activity context) {
        long start;
        long now = System.currentTimeMillis();

        start = context != null ? PreferenceManager.getDefaultSharedPreferences(context).getLong("PREF_INSTALLED_DATE_2", -1) : -1;

        // A missing timestamp (-1) or a null context starts the count now. The timestamp is
        // written back only when a context exists, and the first call returns 0.
        if (start < 0) {
            start = System.currentTimeMillis();
            if (context != null) {
                PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("PREF_INSTALLED_DATE_2", start).commit();
            }
        }

        // Integer division by 86,400,000 ms truncates to whole days: for example, 36 hours elapsed
        // gives 1.
        return (int) ((now - start) / (1000L * 60 * 60 * 24));
    }

    public static void setDateRange(Context context, int diff) {
        AppUtils.putInt(context, "PREF_DATE_RANGE", diff);
    }

    public static void setSecondaryInfo(Context context, int secondaryInfo) {
        AppUtils.putInt(context, "PREF_SECONDARY_INFO", secondaryInfo);
    }

    public final boolean hasFlag(int flag) {
        // Every bit of the argument must be set. With flags = 0x300,
        // hasFlag(FLAG_SHOW_WEEK_NUMBER) is true but hasFlag(0x600) is false, and hasFlag(0) is
        // always true.
        return (flags & flag) == flag;
    }

    public final void addFlags(int flags) {
        // Only ORs bits in, so on a reused instance a flag loaded earlier stays set even if its
        // preference is later turned off.
        this.flags |= flags;
    }

    public final boolean isSecondaryLabeled() {
        return secondaryInfo == SECONDARY_INFO_LABELED;
    }

    public final boolean isSecondaryLunar() {
        return secondaryInfo == SECONDARY_INFO_LUNAR && calendarType.isAlternate();
    }

    public final boolean isSecondaryCustom() {
        return secondaryInfo == SECONDARY_INFO_CUSTOM;
    }

    public static int getMonthTapAction(Context context) {
        // Reads the preference on each call with a default of 1, separately from the
        // monthTapAction field that loadPreferences fills.
        return AppUtils.getInt(context, "PREF_MONTH_TAP_ACTION", 1);
    }

    public static void setAlternateCalendar(Context context, int index) {
        // Stored as a string under the key that loadPreferences reads back with
        // CalendarType.fromKey, which defaults to "0" when the key is absent.
        AppUtils.putString(context, "PREF_ALTERNATE_CALENDAR", String.valueOf(AdPlacementType.fromIndex(index)));
    }

    public final void loadPreferences(Context context) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        secondaryInfo = preferences.getInt("PREF_SECONDARY_INFO", 1);
        monthTapAction = preferences.getInt("PREF_MONTH_TAP_ACTION", 1);
        addFlags((preferences.getBoolean("PREF_USE_EVENT_COLOR", false) ? FLAG_USE_EVENT_COLOR : 0));
        addFlags((preferences.getBoolean("PREF_USE_EVENT_DASH", false) ? FLAG_USE_EVENT_DASH : 0));
        addFlags(preferences.getBoolean("PREF_SHOW_BIRTHDAY", true) ? FLAG_SHOW_BIRTHDAY : 0);
        addFlags((preferences.getBoolean("PREF_USE_EVENT_LABELED_BLOCKED", false) ? FLAG_USE_EVENT_LABELED_BLOCKED : 0));
        addFlags(preferences.getBoolean("PREF_SHOW_WEEK_NUMBER", false) ? FLAG_SHOW_WEEK_NUMBER : 0);
        addFlags((preferences.getBoolean("PREF_HIDE_HEADER", false) ? FLAG_HIDE_HEADER : 0));
        addFlags((preferences.getBoolean("PREF_HIDE_HEADER_YEAR", false) ? FLAG_HIDE_HEADER_YEAR : 0));
        calendarType = CalendarType.fromKey(preferences.getString("PREF_ALTERNATE_CALENDAR", "0"));
    }

    public final boolean isDayInRange() {
        // False below 360dp and for the default dayNumber of -1; true only for dayNumber 1 through
        // 309.
        return is360dpAndUp && dayNumber > 0 && dayNumber < 310;
    }
}
