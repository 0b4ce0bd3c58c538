package app.widget.theme;

import android.content.Context;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;

import app.dayinfo.CalendarEvent;

/**
 * Keeps CondensedTheme's binding but builds a base view without the parent's background color.
 */
public class CondensedTransTheme extends CondensedTheme {
    @Override
    public String getName() {
        return "condensedTrans";
    }

    @Override
    public final RemoteViews createTitleView(Context context, WidgetSettings widgetSettings) {
        return MonthWidgetHelper.createTitleRow(context, -1);
    }

    @Override
    public RemoteViews buildBaseView(Context context, WidgetSettings widgetSettings) {
        RemoteViews views = createRemoteViews(context, R.layout.widget_month_condensed_trans);
        views.setInt(R.id.btn_widget_setting, "setColorFilter", -1);
        return views;
    }

    @Override
    public final RemoteViews createEventView(Context context, WidgetSettings widgetSettings, CalendarEvent calendarEvent) {
        return MonthWidgetHelper.createEventRow(context, widgetSettings, calendarEvent, -1, -1, -11184811);
    }

    @Override
    public final RemoteViews createMoonView(Context context, WidgetSettings widgetSettings, double d) {
        return MoonPhases.buildMoonView(context, d);
    }

    @Override
    public final void bindDay(DayCellViews dayCellViews) {
        WidgetSettings widgetSettings = dayCellViews.settings;
        if (widgetSettings.today) {
            if (MonthWidgetBuilder.isExpandedLayout(widgetSettings)) {
                dayCellViews.setSolarBackground(R.drawable.today_drawable);
                dayCellViews.setSolarColor(-11184811);
                int i = -1;
                dayCellViews.setDayOfWeekColor(-1);
                dayCellViews.setLunarColor(i);
            } else {
                dayCellViews.showBackground();
                dayCellViews.setBackgroundImage(R.drawable.today_drawable);
                dayCellViews.setSolarColor(-14540254);
            }
        } else if (widgetSettings.selected) {
            dayCellViews.setSolarColor(-1);
            dayCellViews.setLunarColor(-1996488705);
        } else if (MonthWidgetBuilder.isExpandedLayout(widgetSettings)) {
            dayCellViews.setTextColor(-1711276033);
        } else {
            dayCellViews.hide();
        }
    }

    @Override
    public final void bindEvent(RemoteViews remoteViews, int i, WidgetSettings widgetSettings, CalendarEvent calendarEvent) {
        MonthWidgetHelper.bindEventImage(remoteViews, i, widgetSettings, calendarEvent, 0, -1, -1);
    }

    @Override
    public final void onWeekNumberBound(WidgetSettings widgetSettings, RemoteViews remoteViews) {
        remoteViews.setTextColor(R.id.text_weeknumber, -1711276033);
    }
}
