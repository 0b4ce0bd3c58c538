/*
 * Dark month-widget theme on MonthWidgetBuilder. It marks today, events and the navigation arrows
 * in cyan, and dims days that are not selected. buildViews lets the superclass build first,
 * because that build supplies the views, settings and month it then edits. onBuilt runs on the
 * finished widget: it sets padding from flags and wires the month click. The grid is fixed at five
 * weeks.
 */
package app.widget.theme;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;

import java.util.Calendar;

import app.dayinfo.CalendarEvent;

import promo.ads.ThemePackage;

/**
 * Left non-final so DarkHolo2Theme can replace getName, buildBaseView and onBuilt. Every other
 * override here is final and shared.
 */
public class DarkHoloTheme extends MonthWidgetBuilder {
    @Override
    public String getName() {
        return "DarkHolo";
    }

    /**
     * A constant false, so callers treat this theme as dark whatever the settings say.
     */
    @Override
    public final boolean isLightBackground() {
        return false;
    }

    @Override
    public final ThemePackage getStyleLevel() {
        return ThemePackage.EXTREME;
    }

    @Override
    public RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        return MonthWidgetBuilder.createRemoteViews(context, R.layout.widget_month_holo);
    }

    /**
     * Today gets the today_holo background with cyan text. Other unselected days only have their
     * solar text dimmed to translucent white. Selected days that are not today keep the layout's
     * defaults.
     */
    @Override
    public final void bindDay(DayCellViews cell) {
        final WidgetSettings settings = cell.settings;
        if (settings.today) {
            cell.setLayoutBackground(R.drawable.today_holo);
            cell.setTextColor(0xFF00DDFF);
        } else if (!settings.selected) {
            cell.setSolarColor(0x33FFFFFF);
        }
    }

    @Override
    public final void bindEvent(RemoteViews views, int imageId,
                                WidgetSettings settings, CalendarEvent event) {
        // The two colour arguments after 0 are the same cyan, so both event-image colour slots
        // match.
        MonthWidgetHelper.bindEventImage(views, imageId, settings, event,
                0, 0xFF00DDFF, 0xFF00DDFF);
    }

    @Override
    public final void onDayHeaderStyle(int dayViewId, RemoteViews views, WidgetSettings settings) {
        // Colours every day-of-week header with the darker blue, independent of settings.
        views.setTextColor(dayViewId, 0xFF0099CC);
    }

    @Override
    public final void onWeekNumberBound(WidgetSettings settings, RemoteViews views) {
        // Week numbers use the same translucent white as unselected day numbers, so the column
        // reads as secondary.
        views.setTextColor(R.id.text_weeknumber, 0x33FFFFFF);
    }

    @Override
    public void onBuilt(Context context, BuiltWidget built) {
        WidgetSettings settings = built.settings;
        // Flags 2, 1 and 4 are interchangeable here. Any one selects the 4dp layout, and only when
        // all three are clear does the 16dp layout with a 24 top apply.
        if (settings.hasFlag(2) ||
                settings.hasFlag(1) ||
                settings.hasFlag(4)) {
            built.setPaddingDp(context, R.id.layout_date_header, 4, 6, 4, 6);
            built.setPaddingDp(context, R.id.layout_weeks, 4, 0, 4, 4);
        } else {
            built.setPaddingDp(context, R.id.layout_date_header, 16, 24, 16, 16);
            built.setPaddingDp(context, R.id.layout_weeks, 16, 0, 16, 16);
        }

        // Wired after padding using the rendered month from built.month.
        built.setOnClick(R.id.layout_month,
                MonthWidgetHelper.monthTitleIntent(context, settings, built.month));
    }

    @Override
    public final int getWeekCount(WidgetSettings settings) {
        // Returns 5 whatever the settings hold, so the base class is always asked for five week
        // rows.
        return 5;
    }

    /**
     * With FLAG_HIDE_HEADER_YEAR set, the full month title is shown and text_year is hidden. Without it, a
     * short month and a visible year are shown. Both texts are set either way, so only visibility
     * changes.
     */
    @Override
    public final BuiltWidget buildViews(Context context, int widgetId) {
        // Must run first: built.views, built.settings and built.month are only filled in by the
        // superclass build.
        final BuiltWidget built = super.buildViews(context, widgetId);
        final RemoteViews views = built.views;
        // Both arrows get the same cyan filter via setColorFilter, matching today's text colour.
        views.setInt(R.id.btn_next_month, "setColorFilter", 0xFF00DDFF);
        views.setInt(R.id.btn_prev_month, "setColorFilter", 0xFF00DDFF);

        final WidgetSettings settings = built.settings;
        final Calendar month = built.month;
        final String monthText = settings.hasFlag(WidgetSettings.FLAG_HIDE_HEADER_YEAR) ?
                MonthWidgetHelper.monthName(context, month) :
                MonthWidgetHelper.shortMonthName(context, month);
        built.setText(R.id.text_month, monthText);

        // String.valueOf gives bare digits, with no locale grouping or formatting.
        final String yearText = String.valueOf(month.get(Calendar.YEAR));
        built.setText(R.id.text_year, yearText);
        built.setVisibility(R.id.text_year, settings.hasFlag(WidgetSettings.FLAG_HIDE_HEADER_YEAR) ?
                View.GONE : View.VISIBLE);
        return built;
    }
}
