/*
 * Builds the transparent minimal month widget with white text on top of MinimalDarkStyle.
 * buildBaseView inflates the header with the settings button, month and year. bindDay highlights
 * today, whitens selected days and hides every other day cell. onBuilt pads the base layout and
 * wires clicks on the month title and the settings button, and buildViews writes the month title
 * after the parent's build. createWeeksLayout, onBuilt and buildViews are final, so
 * MinimalTransBlackTheme inherits them unchanged while overriding the colors.
 */
package app.widget.theme;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RemoteViews;

import app.dayinfo.CalendarEvent;
import com.selvetor.chronos.R;
import util.DimensionUtils;

import java.util.Calendar;

public class MinimalTransTheme extends MinimalDarkStyle {
    @Override
    public String getName() {
        return "MinimalTrans";
    }

    @Override
    public RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.widget_month_minimalis_trans);

        view.setInt(R.id.btn_widget_setting, "setColorFilter", -5592406);
        view.setTextColor(R.id.text_month, Color.WHITE);
        view.setTextColor(R.id.text_year, Color.WHITE);

        // When month tap action is 1, the button is hidden but still laid out.
        view.setViewVisibility(R.id.btn_widget_setting, WidgetSettings.getMonthTapAction(context) == 1 ? View.INVISIBLE : View.VISIBLE);
        view.setViewVisibility(R.id.text_year, settings.hasFlag(WidgetSettings.FLAG_HIDE_HEADER_YEAR) ? View.GONE : View.VISIBLE);

        return view;
    }

    @Override
    public final RemoteViews createWeeksLayout(Context context, WidgetSettings settings) {
        return MonthWidgetBuilder.createRemoteViews(context, R.layout.layout_weeks_theme_minimal_trans);
    }

    @Override
    public void bindDay(DayCellViews cell) {
        WidgetSettings settings = cell.settings;

        // Today takes precedence over selected. Its image keeps the layout's tint, since color 0
        // skips the filter, and its alpha is set to 100.
        if (settings.today) {
            cell.showBackground();
            cell.setBackgroundImage(R.drawable.today_drawable);
            cell.setBackgroundFilter(0, 100);
            cell.setSolarColor(Color.WHITE);
        } else if (settings.selected) {
            cell.setSolarColor(Color.WHITE);
        } else {
            // hide() makes the cell INVISIBLE, so days that are neither today nor selected leave
            // blank slots and the grid keeps its columns.
            cell.hide();
        }
    }

    @Override
    public void onDayHeaderStyle(int viewId, RemoteViews view, WidgetSettings settings) {
        view.setTextColor(viewId, Color.WHITE);
    }

    @Override
    public void bindEvent(RemoteViews row, int imageId, WidgetSettings settings, CalendarEvent event) {
        // Both colors passed here are white; the Black subclass swaps in its dark color.
        MonthWidgetHelper.bindEventImage(row, imageId, settings, event, 0, Color.WHITE, Color.WHITE);
    }

    @Override
    public void onWeekNumberBound(WidgetSettings settings, RemoteViews weekView) {
        weekView.setTextColor(R.id.text_weeknumber, Color.WHITE);
    }

    @Override
    public final void onBuilt(Context context, BuiltWidget built) {
        int paddingPx;
        WidgetSettings settings = built.settings;
        // Flags 1, 2 or 4 take the small fixed values through setPaddingDp. Otherwise 18dp is
        // converted with dpToPx and passed to setPadding for all four sides.
        if (settings.hasFlag(2) || settings.hasFlag(1) || settings.hasFlag(4)) {
            built.setPaddingDp(context, R.id.layout_base, 4, 6, 4, 4);
        } else {
            // setPadding here receives the already converted pixel value, unlike setPaddingDp
            // above.
            paddingPx = DimensionUtils.dpToPx(context, 18);
            built.setPadding(context, R.id.layout_base, paddingPx, paddingPx, paddingPx, paddingPx);
        }
        Calendar month = built.month;
        // Clicks are attached on every build: the month title opens monthTitleIntent for the
        // displayed month, and the settings button opens settingsIntent even when buildBaseView
        // made that button invisible.
        built.setOnClick(R.id.text_month, MonthWidgetHelper.monthTitleIntent(context, settings, month));
        built.setOnClick(R.id.btn_widget_setting, MonthWidgetHelper.settingsIntent(context));
    }

    @Override
    public final BuiltWidget buildViews(Context context, int widgetId) {
        // The parent builds first, then the month title is set: the long form under flag 4,
        // otherwise the short form when the long one has more than 9 characters.
        BuiltWidget built = super.buildViews(context, widgetId);
        if (built.settings.hasFlag(4)) {
            built.setText(R.id.text_month, MonthWidgetHelper.monthName(context, built.month));
        } else {
            built.setText(R.id.text_month, MonthWidgetHelper.monthName(context, built.month, 9));
        }
        return built;
    }
}
