/*
 * Draws a minimal dark month widget with a separate year label, a settings button and five week
 * rows. buildBaseView sets the button tint and the visibility of the button and year. onBuilt sets
 * padding and click targets, and buildViews writes the year and month text after the superclass
 * has built the widget. MinimalLightStyle inherits buildViews, getWeekCount and the final hooks,
 * and replaces the rest.
 */
package app.widget.theme;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;
import app.dayinfo.CalendarEvent;
import promo.ads.ThemePackage;

import java.util.Calendar;

public class MinimalDarkStyle extends MonthWidgetBuilder {

    @Override
    public String getName() {
        return "MinimalDark";
    }

    @Override
    public RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        RemoteViews views = createRemoteViews(context, R.layout.widget_month_minimalis_dark);
        views.setInt(R.id.btn_widget_setting, "setColorFilter", 0xffaaaaaa);
        // When the month tap action is 1, the settings button becomes INVISIBLE, which keeps its
        // space in the layout, unlike the GONE used for the year.
        views.setViewVisibility(R.id.btn_widget_setting, WidgetSettings.getMonthTapAction(context) == 1
                ? View.INVISIBLE : View.VISIBLE);
        // GONE removes the year's space entirely when FLAG_HIDE_HEADER_YEAR is set.
        views.setViewVisibility(R.id.text_year, settings.hasFlag(WidgetSettings.FLAG_HIDE_HEADER_YEAR)
                ? View.GONE : View.VISIBLE);
        return views;
    }

    @Override
    public void onBuilt(final Context context, BuiltWidget built) {
        final WidgetSettings settings = built.settings;
        // Resource padding is used only when none of flags 2, 1 and 4 is set.
        // getDimensionPixelSize already yields whole pixels and goes to setPadding, while the
        // flagged path passes dp values to setPaddingDp.
        if (!(settings.hasFlag(2)
                || settings.hasFlag(1)
                || settings.hasFlag(4))) {
            int padding = context.getResources().getDimensionPixelSize(R.dimen.theme_minimalis_padding);
            built.setPadding(context, R.id.layout_padding, padding, padding, padding, padding);
        } else {
            // Flagged widgets get fixed padding of 4dp left and right and 6dp top and bottom
            // instead of the resource value.
            built.setPaddingDp(context, R.id.layout_padding, 4, 6, 4, 6);
        }

        Calendar month = built.month;
        built.setOnClick(R.id.text_month, MonthWidgetHelper.monthTitleIntent(context, settings, month));
        built.setOnClick(R.id.btn_widget_setting, MonthWidgetHelper.settingsIntent(context));
    }

    @Override
    public RemoteViews createWeeksLayout(Context context, WidgetSettings settings) {
        return createRemoteViews(context, R.layout.layout_weeks_theme_minimal_dark);
    }

    @Override
    public void bindDay(DayCellViews cell) {
        WidgetSettings settings = cell.settings;

        // Today only changes the solar text colour. Selected days keep their default styling, and
        // all other days are hidden.
        if (settings.today) {
            cell.setSolarColor(0xffffffff);
        } else if (!settings.selected) {
            cell.hide();
        }

    }

    @Override
    public void bindEvent(RemoteViews views, int imageId, WidgetSettings settings, CalendarEvent event) {
        MonthWidgetHelper.bindEventImage(views, imageId, settings, event, 0, 0xff555555, 0xffffffff);
    }

    @Override
    public final ThemePackage getStyleLevel() {
        return ThemePackage.MINIMAL;
    }

    @Override
    public BuiltWidget buildViews(Context context, int widgetId) {
        BuiltWidget built = super.buildViews(context, widgetId);

        Calendar month = built.month;
        // The year text is set even when FLAG_HIDE_HEADER_YEAR has made text_year GONE in
        // buildBaseView.
        built.setText(R.id.text_year, String.valueOf(month.get(Calendar.YEAR)));
        // Flag 4 selects the short month name. Otherwise monthName gets 8 on narrow screens and 9
        // on 360dp-and-up screens as its int argument.
        if (built.settings.hasFlag(4)) {
            built.setText(R.id.text_month, MonthWidgetHelper.shortMonthName(context, month));
        } else {
            Resources resources = context.getResources();
            boolean isWideScreen = resources.getBoolean(R.bool.is_360dp_and_up);
            if (!isWideScreen)
                built.setText(R.id.text_month, MonthWidgetHelper.monthName(context, month, 8));
            else
                built.setText(R.id.text_month, MonthWidgetHelper.monthName(context, month, 9));
        }

        return built;
    }

    @Override
    public final boolean isLightBackground() {
        return false;
    }

    @Override
    public final int getWeekCount(WidgetSettings settings) {
        return 5;
    }
}
