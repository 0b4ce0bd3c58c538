package app.dayinfo;

import java.util.Calendar;

/**
 * Names of the Chinese lunar months and days.
 */
public final class LunarFormatter {
    public static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月",
            "八月", "九月", "十月", "冬月", "腊月"};
    static final String[] TENS = {"初", "十", "廿", "三"};
    static final String[] UNITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    private LunarFormatter() {
    }

    /** The lunar day of lunar, already moved to date: 初一 to 三十. */
    public static String format(android.icu.util.Calendar lunar, Calendar date) {
        int day = CalendarType.dayOf(lunar);
        if (day == 10) {
            return "初十";
        } else if (day == 20) {
            return "二十";
        } else if (day == 30) {
            return "三十";
        }
        return TENS[day / 10] + UNITS[day % 10];
    }
}
