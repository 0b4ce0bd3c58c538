package app.widget.theme;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;
import android.widget.RemoteViews;

import com.selvetor.chronos.PlayStoreMainActivity;
import com.selvetor.chronos.R;
import com.selvetor.chronos.YearActivity;

import java.util.Calendar;

import app.dayinfo.CalendarEvent;
import lib.shared.ui.DateFormatter;

/**
 * What the themes share: event marks and rows, the event limit, the header intents and the month
 * titles.
 */
final class MonthWidgetHelper {

    private MonthWidgetHelper() {
    }

    /**
     * Colours an event mark: the event's own colour when PREF_USE_EVENT_COLOR is on, else color,
     * or todayColor on today's cell. A drawableRes of 0 keeps the layout's image.
     */
    static void bindEventImage(RemoteViews views, int imageId, WidgetSettings settings, CalendarEvent event,
                               int drawableRes, int color, int todayColor) {
        if (drawableRes != 0) {
            views.setImageViewResource(imageId, drawableRes);
        }
        views.setInt(imageId, "setColorFilter", settings.hasFlag(WidgetSettings.FLAG_USE_EVENT_COLOR)
                ? event.color : settings.today ? todayColor : color);
    }

    /**
     * A labelled event row. All-day events, and every event when PREF_USE_EVENT_LABELED_BLOCKED
     * is on, sit on a block of blockColor (the event's colour with PREF_USE_EVENT_COLOR) in
     * blockTextColor; the others are text in textColor.
     */
    static RemoteViews createEventRow(Context context, WidgetSettings settings, CalendarEvent event,
                                      int blockColor, int textColor, int blockTextColor) {
        RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.view_event_label);
        row.setTextViewText(R.id.text_event, event.getTitle(context));
        boolean eventColor = settings.hasFlag(WidgetSettings.FLAG_USE_EVENT_COLOR);
        if (event.allDay || settings.hasFlag(WidgetSettings.FLAG_USE_EVENT_LABELED_BLOCKED)) {
            row.setInt(R.id.text_event, "setBackgroundColor", eventColor ? event.color : blockColor);
            row.setTextColor(R.id.text_event, blockTextColor);
        } else {
            row.setTextColor(R.id.text_event, eventColor ? event.color : textColor);
        }
        return row;
    }

    /** The row that shows the alternate calendar's date above a day's events. */
    static RemoteViews createTitleRow(Context context, int color) {
        RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.view_event_label);
        row.setTextColor(R.id.text_event, color);
        return row;
    }

    /**
     * How many event rows fit in a day cell of a six-week month when the widget's header takes
     * headerDp of its height.
     */
    static int maxEventsForHeight(int headerDp, WidgetSettings settings) {
        int height = settings.maxHeight > 0 ? settings.maxHeight
                : settings.resources.getInteger(R.integer.widget_default_height_dp);
        int cellHeight = (height - headerDp) / 6;
        return Math.max(1, (cellHeight - settings.resources.getInteger(R.integer.day_number_height_dp))
                / settings.resources.getInteger(R.integer.event_row_height_dp));
    }

    /**
     * What a tap on the month title does: with PREF_MONTH_TAP_ACTION 1 it opens the settings (the
     * themes then hide their settings button), otherwise the year of the shown month.
     */
    static PendingIntent monthTitleIntent(Context context, WidgetSettings settings, Calendar month) {
        if (settings.monthTapAction == 1) {
            return settingsIntent(context);
        }
        Intent intent = new Intent(context, YearActivity.class)
                .putExtra("year", month.get(Calendar.YEAR))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, 1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Opens the app, where the widget's settings are. */
    static PendingIntent settingsIntent(Context context) {
        Intent intent = new Intent(context, PlayStoreMainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, 2, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /** Opens the calendar app's new-event screen. */
    static PendingIntent newEventIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, 3, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /** "March". */
    static String monthName(Context context, Calendar month) {
        return DateFormatter.format(context, "LLLL", month);
    }

    /** "Mar". */
    static String shortMonthName(Context context, Calendar month) {
        return DateFormatter.format(context, "LLL", month);
    }

    /** The month's name, or its short name when the name is longer than maxLength. */
    static String monthName(Context context, Calendar month, int maxLength) {
        String name = monthName(context, month);
        return name.length() > maxLength ? shortMonthName(context, month) : name;
    }

    /** "March 2025", or the name alone when PREF_HIDE_HEADER_YEAR is on. */
    static String monthWithYear(Context context, WidgetSettings settings, Calendar month) {
        if (settings.hasFlag(WidgetSettings.FLAG_HIDE_HEADER_YEAR)) {
            return monthName(context, month);
        }
        return DateFormatter.format(context, DateFormatter.getBestPattern(context, "MMMMyyyy"), month);
    }
}
