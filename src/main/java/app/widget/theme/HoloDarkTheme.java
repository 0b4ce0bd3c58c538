/*
 * Dark Holo theme with its own title row, event rows, weeks layout and header buttons. buildViews
 * lets the superclass build first, then sets the month title, adding the year only when the rule
 * in the existing comment calls for it. onBuilt only wires three click targets (settings, new
 * event and month title) and leaves padding alone. HoloLightTheme extends this class and overrides
 * most of the non-final methods.
 */
package app.widget.theme;

import android.content.Context;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;

import java.util.Calendar;

import app.dayinfo.CalendarEvent;

import promo.ads.ThemePackage;

/**
 * Non-final so HoloLightTheme can restyle it. getStyleLevel and onBuilt are final, so both themes
 * share the same level and click wiring.
 */
public class HoloDarkTheme extends MonthWidgetBuilder {
    @Override
    public String getName() {
        return "HoloDark";
    }

    @Override
    public final ThemePackage getStyleLevel() {
        return ThemePackage.EXTREME;
    }

    @Override
    public RemoteViews createTitleView(Context context, WidgetSettings settings) {
        // The title row text is opaque white. HoloLightTheme passes a near-black instead.
        return MonthWidgetHelper.createTitleRow(context, 0xFFFFFFFF);
    }

    @Override
    public RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        RemoteViews base = MonthWidgetBuilder.createRemoteViews(context, R.layout.widget_month_holo_dark);
        // The settings icon is tinted when the base view is created, so the tint is in place
        // before any later build step.
        base.setInt(R.id.btn_widget_setting, "setColorFilter", 0xFFEEEEEE);
        return base;
    }

    @Override
    public RemoteViews createEventView(Context context, WidgetSettings settings, CalendarEvent event) {
        // The first event colour is the Holo blue accent. The other two are white and near-black.
        return MonthWidgetHelper.createEventRow(context, settings, event, 0xFF33B5E5, 0xFFFFFFFF, 0xFF222222);
    }

    @Override
    public RemoteViews createWeeksLayout(Context context, WidgetSettings settings) {
        // Checked in order: labeled or custom selects the giant divider, then lunar, then the
        // plain iOS-style grid. If both labeled and lunar were true, the giant layout would win.
        // In the plain case, showWeekNumbers picks the _img_bg variant.
        if (settings.isSecondaryLabeled() || settings.isSecondaryCustom()) {
            return MonthWidgetBuilder.createRemoteViews(context, R.layout.layout_weeks_giant_divider_light);
        } else if (settings.isSecondaryLunar()) {
            return MonthWidgetBuilder.createRemoteViews(context, R.layout.layout_weeks_lunar_divider_light);
        } else {
            return MonthWidgetBuilder.createRemoteViews(context,
                    settings.showWeekNumbers ? R.layout.layout_weeks_theme_ios_nonline_img_bg : R.layout.layout_weeks_theme_ios_nonline);
        }
    }

    @Override
    public void bindDay(DayCellViews cell) {
        final WidgetSettings settings = cell.settings;
        if (settings.today) {
            // Expanded cells colour the solar number and the day-of-week label separately on a
            // blue solar background. Compact cells show the whole-cell background image with dark
            // text instead.
            if (isExpandedLayout(settings)) {
                cell.setSolarBackground(R.drawable.today_drawable_blue_holo);
                cell.setTextColor(0xFF222222);
                cell.setDayOfWeekColor(0xFFFFFFFF);
            } else {
                cell.showBackground();
                cell.setBackgroundImage(R.drawable.today_drawable_blue_holo);
                cell.setTextColor(0xFF222222);
            }
        } else if (settings.selected) {
            // Selected days: opaque white solar number, and lunar text in the same white at
            // partial alpha.
            cell.setSolarColor(0xFFFFFFFF);
            cell.setLunarColor(0x88FFFFFF);
        } else if (!settings.selected) {
            // This is the branch reached by non-today, unselected days, which get dim translucent
            // white text.
            cell.setTextColor(0x33FFFFFF);
        }
    }

    @Override
    public void bindEvent(RemoteViews views, int imageId,
                          WidgetSettings settings, CalendarEvent event) {
        // Both colour slots after 0 are cyan, as in DarkHoloTheme.
        MonthWidgetHelper.bindEventImage(views, imageId, settings, event,
                0, 0xFF00DDFF, 0xFF00DDFF);
    }

    /**
     * Final, so HoloLightTheme keeps exactly these three click targets and, unlike most other
     * themes here, applies no padding.
     */
    @Override
    public final void onBuilt(Context context, BuiltWidget built) {
        built.setOnClick(R.id.btn_widget_setting, MonthWidgetHelper.settingsIntent(context));
        built.setOnClick(R.id.btn_new_event, MonthWidgetHelper.newEventIntent(context));
        built.setOnClick(R.id.text_month,
                MonthWidgetHelper.monthTitleIntent(context, built.settings, built.month));
    }

    @Override
    public BuiltWidget buildViews(Context context, int widgetId) {
        // Runs first so built.month and built.settings are set before the title text is chosen.
        final BuiltWidget built = super.buildViews(context, widgetId);
        final Calendar month = built.month;
        // The year is only added to the title for months outside the current year
        final String monthText = calendar.get(Calendar.YEAR) != month.get(Calendar.YEAR) ?
                MonthWidgetHelper.monthWithYear(context, built.settings, month) :
                MonthWidgetHelper.monthName(context, month);
        built.setText(R.id.text_month, monthText);

        return built;
    }
}
