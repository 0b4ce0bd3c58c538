/*
 * Dark-text variant of MinimalTransTheme. It rebuilds the same base layout with one dark color on
 * the settings button, month and year, and uses that color for day headers, week numbers and
 * selected days. The weeks layout, padding, click intents and month title come from the parent's
 * final methods.
 */
package app.widget.theme;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RemoteViews;

import app.dayinfo.CalendarEvent;
import com.selvetor.chronos.R;

public final class MinimalTransBlackTheme extends MinimalTransTheme {
    @Override
    public final String getName() {
        return "MinimalTransBlack";
    }

    @Override
    public final RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        // This method does not call super, so the parent's visibility rules are copied below and
        // must be kept in step with it.
        int primaryColor = -14540254;
        RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.widget_month_minimalis_trans);

        view.setInt(R.id.btn_widget_setting, "setColorFilter", primaryColor);
        view.setTextColor(R.id.text_month, primaryColor);
        view.setTextColor(R.id.text_year, primaryColor);

        // When month tap action is 1, the settings button is hidden but keeps its space.
        view.setViewVisibility(R.id.btn_widget_setting, WidgetSettings.getMonthTapAction(context) == 1 ? View.INVISIBLE : View.VISIBLE);
        // With FLAG_HIDE_HEADER_YEAR the year text gives up its space.
        view.setViewVisibility(R.id.text_year, settings.hasFlag(WidgetSettings.FLAG_HIDE_HEADER_YEAR) ? View.GONE : View.VISIBLE);

        return view;
    }

    @Override
    public final void bindDay(DayCellViews cell) {
        WidgetSettings settings = cell.settings;

        // Today gets the background image tinted black at alpha 140 with white numbers; selected
        // days get the dark color; all other days are hidden but keep their space.
        if (settings.today) {
            cell.showBackground();
            cell.setBackgroundImage(R.drawable.today_drawable);
            cell.setBackgroundFilter(Color.BLACK, 140);
            cell.setSolarColor(Color.WHITE);
        } else if (settings.selected) {
            cell.setSolarColor(-14540254);
        } else {
            cell.hide();
        }
    }

    @Override
    public final void onDayHeaderStyle(int viewId, RemoteViews view, WidgetSettings settings) {
        view.setTextColor(viewId, -14540254);
    }

    @Override
    public final void bindEvent(RemoteViews row, int imageId, WidgetSettings settings, CalendarEvent event) {
        // Passes 0 as the drawable argument together with the dark color, where the parent passes
        // white for both colors.
        MonthWidgetHelper.bindEventImage(row, imageId, settings, event, 0, -11184811, Color.WHITE);
    }

    @Override
    public final void onWeekNumberBound(WidgetSettings settings, RemoteViews weekView) {
        weekView.setTextColor(R.id.text_weeknumber, -14540254);
    }
}
