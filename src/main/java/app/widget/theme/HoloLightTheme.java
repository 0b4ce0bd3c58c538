/*
 * Light counterpart of HoloDarkTheme. It inherits the final onBuilt click wiring and, through
 * super.buildViews, the month title logic. It swaps in dark title and event text, dark-divider
 * weeks layouts, an untinted moon view, grey icon tints and grey week-number cells. buildViews
 * lets HoloDarkTheme's build run first and only then tints the two header icons.
 */
package app.widget.theme;

import android.content.Context;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;

import app.dayinfo.CalendarEvent;

public final class HoloLightTheme extends HoloDarkTheme {
    @Override
    public final String getName() {
        return "HoloLight";
    }

    @Override
    public final RemoteViews createTitleView(Context context, WidgetSettings settings) {
        return MonthWidgetHelper.createTitleRow(context, 0xFF222222);
    }

    @Override
    public final RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        // Unlike HoloDarkTheme.buildBaseView, no settings-icon tint is applied here. buildViews
        // sets it later along with the new-event icon.
        return MonthWidgetBuilder.createRemoteViews(context, R.layout.widget_month_holo_light);
    }

    @Override
    public final RemoteViews createEventView(Context context, WidgetSettings settings, CalendarEvent event) {
        // Same blue accent as the dark theme, but the other two colours are swapped to near-black
        // and white.
        return MonthWidgetHelper.createEventRow(context, settings, event, 0xFF33B5E5, 0xFF222222, 0xFFFFFFFF);
    }

    @Override
    public final RemoteViews createMoonView(Context context, WidgetSettings settings, double moonPhase) {
        // Uses the untinted moon builder, which suits the light background.
        return MoonPhases.buildMoonViewNoTint(context, moonPhase);
    }

    @Override
    public final RemoteViews createWeeksLayout(Context context, WidgetSettings settings) {
        // Same selection order as HoloDarkTheme (labeled or custom, then lunar, then plain), but
        // with the _dark divider layouts for contrast on light cells.
        if (settings.isSecondaryLabeled() || settings.isSecondaryCustom()) {
            return MonthWidgetBuilder.createRemoteViews(context, R.layout.layout_weeks_giant_divider_dark);
        } else if (settings.isSecondaryLunar()) {
            return MonthWidgetBuilder.createRemoteViews(context, R.layout.layout_weeks_lunar_divider_dark);
        } else {
            return MonthWidgetBuilder.createRemoteViews(context,
                    settings.showWeekNumbers ? R.layout.layout_weeks_theme_ios_nonline_img_bg : R.layout.layout_weeks_theme_ios_nonline);
        }
    }

    @Override
    public final void bindDay(DayCellViews cell) {
        final WidgetSettings settings = cell.settings;
        if (settings.today) {
            // Expanded today: white solar number on the blue Holo drawable, with grey day-of-week
            // and lunar text. Compact today uses a different drawable, today_drawable_dark, with
            // white text.
            if (isExpandedLayout(settings)) {
                cell.setSolarBackground(R.drawable.today_drawable_blue_holo);
                cell.setSolarColor(0xFFFFFFFF);
                cell.setDayOfWeekColor(0xFF444444);
                cell.setLunarColor(0xFF444444);
            } else {
                cell.showBackground();
                cell.setBackgroundImage(R.drawable.today_drawable_dark);
                cell.setTextColor(0xFFFFFFFF);
            }
        } else if (settings.selected) {
            cell.setSolarColor(0xFF444444);
            cell.setLunarColor(0xFF666666);
        } else {
            cell.setLayoutColor(0xFFE2E2E2);
            cell.setSolarColor(0x66444444);
            cell.setLunarColor(0x66666666);
        }
    }

    @Override
    public final void bindEvent(RemoteViews views, int imageId,
                                WidgetSettings settings, CalendarEvent event) {
        MonthWidgetHelper.bindEventImage(views, imageId, settings, event,
                0, 0xFF555555, 0xFF555555);
    }

    @Override
    public final BuiltWidget buildViews(Context context, int widgetId) {
        // HoloDarkTheme.buildViews runs first and sets the month title. Only the icon tints are
        // added after it.
        BuiltWidget built = super.buildViews(context, widgetId);
        RemoteViews views = built.views;
        // A single grey is applied to both header icons, replacing the light tint HoloDarkTheme
        // would have set in its base view.
        final int iconColor = 0xFF666666;
        views.setInt(R.id.btn_new_event, "setColorFilter", iconColor);
        views.setInt(R.id.btn_widget_setting, "setColorFilter", iconColor);
        return built;
    }

    @Override
    public final void onWeekNumberBound(WidgetSettings settings, RemoteViews views) {
        // The background matches the 0xFFE2E2E2 layout colour of unselected days, and the text
        // matches their solar colour.
        views.setInt(R.id.text_weeknumber, "setBackgroundColor", 0xFFE2E2E2);
        views.setTextColor(R.id.text_weeknumber, 0x66444444);
    }
}
