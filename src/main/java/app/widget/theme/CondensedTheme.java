/*
 * Draws a condensed month widget with a plain text header of month name and year. buildViews
 * writes those texts onto the widget MonthWidgetBuilder builds, and the other overrides supply the
 * base layout, event rows, moon views, week layouts and day styling. Most choices split on
 * isExpandedLayout. In the collapsed layout only today and selected days stay visible, and other
 * day cells are hidden.
 */
package app.widget.theme;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RemoteViews;

import promo.ads.ThemePackage;

import com.selvetor.chronos.R;

import app.dayinfo.CalendarEvent;

import java.util.Calendar;

public class CondensedTheme extends MonthWidgetBuilder {
    @Override
    public final BuiltWidget buildViews(Context context, int widgetId) {
        BuiltWidget built = super.buildViews(context, widgetId);
        Calendar month = built.month;
        built.setText(R.id.text_month, MonthWidgetHelper.monthName(context, month));
        built.setText(R.id.text_year, String.valueOf(month.get(Calendar.YEAR)));
        // The year text is removed from the layout when FLAG_HIDE_HEADER_YEAR is set.
        built.setVisibility(R.id.text_year, built.settings.hasFlag(WidgetSettings.FLAG_HIDE_HEADER_YEAR) ? View.GONE : View.VISIBLE);
        return built;
    }

    @Override
    public String getName() {
        return "condensed";
    }

    @Override
    public final boolean usesDarkText() {
        return true;
    }

    @Override
    public final ThemePackage getStyleLevel() {
        return ThemePackage.MINIMAL;
    }

    @Override
    public RemoteViews buildBaseView(Context context, WidgetSettings widgetSettings) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_month_condensed);
        // The fixed background color gets the widget's alpha setting applied.
        remoteViews.setInt(R.id.layout_base, "setBackgroundColor", MonthWidgetBuilder.applyAlpha(-857874979, widgetSettings));
        remoteViews.setInt(R.id.btn_widget_setting, "setColorFilter", -13421773);
        return remoteViews;
    }

    @Override
    public RemoteViews createEventView(Context context, WidgetSettings widgetSettings, CalendarEvent calendarEvent) {
        return MonthWidgetHelper.createEventRow(context, widgetSettings, calendarEvent, -10066330, -14540254, Color.WHITE);
    }

    @Override
    public RemoteViews createMoonView(Context context, WidgetSettings widgetSettings, double moonAge) {
        // Uses the moon view without a tint, unlike CondensedTransTheme, which uses the tinted
        // builder.
        return MoonPhases.buildMoonViewNoTint(context, moonAge);
    }

    @Override
    public final RemoteViews createWeeksLayout(Context context, WidgetSettings widgetSettings) {
        // Expanded layouts fall back to MonthWidgetBuilder's weeks layout. This is final, so subclasses
        // cannot change the choice.
        return isExpandedLayout(widgetSettings) ? super.createWeeksLayout(context, widgetSettings) : createRemoteViews(context, widgetSettings.showWeekNumbers ? R.layout.layout_weeks_theme_ios_nonline_img_bg : R.layout.layout_weeks_theme_ios_nonline);
    }

    /**
     * Expanded layouts give today a dark solar background with white digits. Collapsed layouts
     * show a tinted background image behind it.
     */
    @Override
    public void bindDay(DayCellViews cell) {
        WidgetSettings widgetSettings = cell.settings;
        if (widgetSettings.today) {
            if (MonthWidgetBuilder.isExpandedLayout(widgetSettings)) {
                cell.setSolarBackground(R.drawable.today_drawable_dark);
                cell.setSolarColor(Color.WHITE);
                cell.setDayOfWeekColor(-14540254);
                cell.setLunarColor(-14540254);
            } else {
                cell.showBackground();
                cell.setBackgroundImage(R.drawable.today_drawable);
                cell.setBackgroundFilter(-13421773, -1);
                cell.setSolarColor(Color.WHITE);
            }
        } else if (widgetSettings.selected) {
            if (MonthWidgetBuilder.isExpandedLayout(widgetSettings)) {
                cell.setTextColor(-13421773);
            }
        } else if (MonthWidgetBuilder.isExpandedLayout(widgetSettings)) {
            cell.setTextColor(-1724697805);
        } else {
            cell.hide();
        }
    }

    @Override
    public void bindEvent(RemoteViews remoteViews, int imageId, WidgetSettings widgetSettings, CalendarEvent calendarEvent) {
        MonthWidgetHelper.bindEventImage(remoteViews, imageId, widgetSettings, calendarEvent, 0, -13421773, -13421773);
    }

    @Override
    public void onWeekNumberBound(WidgetSettings widgetSettings, RemoteViews remoteViews) {
        remoteViews.setTextColor(R.id.text_weeknumber, -1724697805);
    }

    @Override
    public final void onBuilt(Context context, BuiltWidget built) {
        // The settings button opens settings, and the month text opens the month title intent for
        // the shown month.
        built.setOnClick(R.id.btn_widget_setting, MonthWidgetHelper.settingsIntent(context));
        built.setOnClick(R.id.text_month, MonthWidgetHelper.monthTitleIntent(context, built.settings, built.month));
    }

    @Override
    public final int getMaxEvents(WidgetSettings widgetSettings) {
        // With flag 2, maxEventsForHeight is passed 0; otherwise it is passed 88.
        return MonthWidgetHelper.maxEventsForHeight(widgetSettings.hasFlag(2) ? 0 : 88, widgetSettings);
    }

    @Override
    public final int getWeekCount(WidgetSettings widgetSettings) {
        // Always five week rows, whatever the settings.
        return 5;
    }
}
