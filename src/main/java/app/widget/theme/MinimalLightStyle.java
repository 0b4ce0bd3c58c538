/*
 * A light variant of MinimalDarkStyle that reuses its month and year header text and its week
 * count, but replaces the base layout, week-row layout, cell and event colours, moon view and
 * padding. Today is marked with a stroked cell background instead of recoloured text, and
 * unselected days are hidden as in the dark theme.
 */
package app.widget.theme;

import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;
import app.dayinfo.CalendarEvent;

import java.util.Calendar;

public final class MinimalLightStyle extends MinimalDarkStyle {

    @Override
    public final String getName() {
        return "MinimalLight";
    }

    @Override
    public final RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        // Builds the RemoteViews directly from the package name rather than through
        // createRemoteViews, using the light minimal layout.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_month_minimalis_light);

        // The settings button gets a darker grey tint than in the dark theme. Visibility rules for
        // the button and the year are the same.
        views.setInt(R.id.btn_widget_setting, "setColorFilter", 0xff555555);
        views.setViewVisibility(R.id.btn_widget_setting, WidgetSettings.getMonthTapAction(context) == 1
                ? View.INVISIBLE : View.VISIBLE);
        views.setViewVisibility(R.id.text_year, settings.hasFlag(WidgetSettings.FLAG_HIDE_HEADER_YEAR)
                ? View.GONE : View.VISIBLE);
        return views;
    }

    @Override
    public final RemoteViews createWeeksLayout(Context context, WidgetSettings settings) {
        return createRemoteViews(context, R.layout.layout_weeks_theme_minimal_light);
    }


    @Override
    public final void bindDay(DayCellViews cell) {
        WidgetSettings settings = cell.settings;

        if (settings.today) {
            cell.setLayoutBackground(R.drawable.bg_444_stroked_strong);
        } else if (!settings.selected) {
            cell.hide();
        }
    }

    @Override
    public final void bindEvent(RemoteViews views, int imageId, WidgetSettings settings, CalendarEvent event) {
        // Event images use the same grey for both colours.
        MonthWidgetHelper.bindEventImage(views, imageId, settings, event, 0, 0xff555555, 0xff555555);
    }

    @Override
    public final RemoteViews createMoonView(Context context, WidgetSettings settings, double phase) {
        return MoonPhases.buildMoonView(context, phase);
    }

    @Override
    public final void onBuilt(final Context context, BuiltWidget built) {
        final WidgetSettings settings = built.settings;
        // Uses the same flag test as MinimalDarkStyle, but the flagged path's bottom padding is
        // 4dp, not 6dp.
        if (!(settings.hasFlag(2)
                || settings.hasFlag(1)
                || settings.hasFlag(4))) {
            int padding = context.getResources().getDimensionPixelSize(R.dimen.theme_minimalis_padding);
            built.setPadding(context, R.id.layout_padding, padding, padding, padding, padding);
        } else {
            built.setPaddingDp(context, R.id.layout_padding, 4, 6, 4, 4);
        }

        Calendar month = built.month;
        built.setOnClick(R.id.text_month, MonthWidgetHelper.monthTitleIntent(context, settings, month));
        built.setOnClick(R.id.btn_widget_setting, MonthWidgetHelper.settingsIntent(context));
    }
}
