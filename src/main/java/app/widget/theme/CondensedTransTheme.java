/*
 * Transparent-background variant of CondensedTheme. The base layout gets no background color, only
 * a white settings button, and the title row, event rows and week numbers use light colors, with
 * the moon view tinted. It inherits buildViews, the final createWeeksLayout, onBuilt and
 * getMaxEvents from CondensedTheme, so only styling differs.
 */
package app.widget.theme;

import android.content.Context;
import android.graphics.Color;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;

import app.dayinfo.CalendarEvent;

public class CondensedTransTheme extends CondensedTheme {
    @Override
    public String getName() {
        return "condensedTrans";
    }

    @Override
    public final RemoteViews createTitleView(Context context, WidgetSettings widgetSettings) {
        return MonthWidgetHelper.createTitleRow(context, Color.WHITE);
    }

    @Override
    public RemoteViews buildBaseView(Context context, WidgetSettings widgetSettings) {
        RemoteViews views = createRemoteViews(context, R.layout.widget_month_condensed_trans);
        views.setInt(R.id.btn_widget_setting, "setColorFilter", Color.WHITE);
        return views;
    }

    @Override
    public final RemoteViews createEventView(Context context, WidgetSettings widgetSettings, CalendarEvent calendarEvent) {
        return MonthWidgetHelper.createEventRow(context, widgetSettings, calendarEvent, Color.WHITE, Color.WHITE, -11184811);
    }

    @Override
    public final RemoteViews createMoonView(Context context, WidgetSettings widgetSettings, double moonAge) {
        return MoonPhases.buildMoonView(context, moonAge);
    }

    /**
     * Unlike CondensedTheme, selected days get white solar text and a translucent lunar color in
     * both layouts. Today uses the plain today drawable in either layout.
     */
    @Override
    public final void bindDay(DayCellViews cell) {
        WidgetSettings widgetSettings = cell.settings;
        if (widgetSettings.today) {
            if (MonthWidgetBuilder.isExpandedLayout(widgetSettings)) {
                cell.setSolarBackground(R.drawable.today_drawable);
                cell.setSolarColor(-11184811);
                cell.setDayOfWeekColor(Color.WHITE);
                cell.setLunarColor(Color.WHITE);
            } else {
                cell.showBackground();
                cell.setBackgroundImage(R.drawable.today_drawable);
                cell.setSolarColor(-14540254);
            }
        } else if (widgetSettings.selected) {
            cell.setSolarColor(Color.WHITE);
            cell.setLunarColor(-1996488705);
        } else if (MonthWidgetBuilder.isExpandedLayout(widgetSettings)) {
            cell.setTextColor(-1711276033);
        } else {
            cell.hide();
        }
    }

    @Override
    public final void bindEvent(RemoteViews remoteViews, int imageId, WidgetSettings widgetSettings, CalendarEvent calendarEvent) {
        MonthWidgetHelper.bindEventImage(remoteViews, imageId, widgetSettings, calendarEvent, 0, Color.WHITE, Color.WHITE);
    }

    @Override
    public final void onWeekNumberBound(WidgetSettings widgetSettings, RemoteViews remoteViews) {
        remoteViews.setTextColor(R.id.text_weeknumber, -1711276033);
    }
}
