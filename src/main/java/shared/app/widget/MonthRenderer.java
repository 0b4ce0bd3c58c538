package shared.app.widget;

import android.content.Context;

import app.widget.theme.BuiltWidget;

import java.util.Calendar;

import app.widget.theme.WidgetSettings;

/**
 * Draws a widget's month with the theme chosen in PREF_THEME.
 */
public final class MonthRenderer {
    private static MonthRenderer instance;

    public static MonthRenderer getInstance(Context context) {
        if (instance == null) {
            instance = new MonthRenderer();
        }
        return instance;
    }

    public BuiltWidget render(Context context, int widgetId) {
        return WidgetSettings.getTheme(context).buildViews(context, widgetId);
    }

    /** The first day of the month the widgets show (PREF_USER_MONTH / PREF_USER_YEAR, else now). */
    public static Calendar getDisplayCalendar(Context context) {
        return WidgetSettings.getUserMonthCalendar(context);
    }
}
