/*
 * Dark Material theme built on MaterialBlueAppBarTheme, with a yellow-green accent for today and
 * events. It picks compact or labeled layouts by expanded mode. For the weeks layout it handles
 * labeled, custom and lunar modes itself and defers the plain case to the superclass. buildViews
 * lets the superclass build first and then tints the header background. getName, getStyleLevel,
 * buildViews, buildBaseView, createEventView and bindDay stay overridable so MaterialBlueTheme can
 * restyle them.
 */
package app.widget.theme;

import android.content.Context;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;

import app.dayinfo.CalendarEvent;

import promo.ads.ThemePackage;

public class MaterialDarkTheme extends MaterialBlueAppBarTheme {
    @Override
    public String getName() {
        return "MaterialDark";
    }

    @Override
    public ThemePackage getStyleLevel() {
        return ThemePackage.MINIMAL;
    }

    @Override
    public BuiltWidget buildViews(Context context, int widgetId) {
        final BuiltWidget built = super.buildViews(context, widgetId);

        RemoteViews views = built.views;
        // Applied after super.buildViews, so it overrides any header tint set lower in the chain.
        // MaterialBlueTheme in turn overrides it.
        views.setInt(R.id.img_header_bg, "setColorFilter", 0xFF45545B);

        return built;
    }

    @Override
    public final RemoteViews createTitleView(Context context, WidgetSettings settings) {
        // Final, so MaterialBlueTheme shares this white title row.
        return MonthWidgetHelper.createTitleRow(context, 0xFFFFFFFF);
    }

    @Override
    public RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        int layoutRes = R.layout.widget_month_material_dark;
        if (isExpandedLayout(settings))
            layoutRes = R.layout.widget_month_material_dark_labeled;
        return MonthWidgetBuilder.createRemoteViews(context, layoutRes);
    }

    @Override
    public RemoteViews createEventView(Context context, WidgetSettings settings, CalendarEvent event) {
        // The first colour is the yellow-green accent that bindDay and bindEvent also use.
        return MonthWidgetHelper.createEventRow(context, settings, event, 0xFFEEFF41, 0xFFFFFFFF, 0xFF222222);
    }

    @Override
    public final RemoteViews createMoonView(Context context, WidgetSettings settings, double moonPhase) {
        return MoonPhases.buildMoonView(context, moonPhase);
    }

    @Override
    public final RemoteViews createWeeksLayout(Context context, WidgetSettings settings) {
        // Labeled or custom selects the giant light divider, and lunar selects the lunar light
        // divider. Only the plain case falls through to the superclass's layout.
        if (settings.isSecondaryLabeled() || settings.isSecondaryCustom()) {
            return MonthWidgetBuilder.createRemoteViews(context, R.layout.layout_weeks_giant_divider_light);
        } else if (settings.isSecondaryLunar()) {
            return MonthWidgetBuilder.createRemoteViews(context, R.layout.layout_weeks_lunar_divider_light);
        } else {
            return super.createWeeksLayout(context, settings);
        }
    }

    @Override
    public void bindDay(DayCellViews cell) {
        final WidgetSettings settings = cell.settings;
        if (settings.today) {
            // Expanded today: yellow solar background with a dark number and light day-of-week and
            // lunar text. Compact today tints today_drawable through setBackgroundFilter with the
            // accent and white.
            if (isExpandedLayout(settings)) {
                cell.setSolarBackground(R.drawable.today_drawable_yellow);
                cell.setSolarColor(0xFF222222);
                cell.setDayOfWeekColor(0xFFEEEEEE);
                cell.setLunarColor(0xFFEEEEEE);
            } else {
                cell.showBackground();
                cell.setBackgroundImage(R.drawable.today_drawable);
                cell.setBackgroundFilter(0xFFEEFF41, 0xFFFFFFFF);
                cell.setSolarColor(0xFF222222);
            }
        } else if (settings.selected) {
            // In expanded mode, selected days keep the labeled layout's own colours. Only compact
            // cells are recoloured.
            if (!isExpandedLayout(settings)) {
                cell.setSolarColor(0xFFEEEEEE);
                cell.setLunarColor(0x99EEEEEE);
            }
        } else if (!settings.selected) {
            // Unselected days are dimmed differently per mode: a light translucent colour on
            // expanded cells and a grey translucent colour on compact ones.
            if (isExpandedLayout(settings)) {
                cell.setTextColor(0x55EEEEEE);
            } else {
                cell.setTextColor(0x55666666);
            }
        }
    }

    @Override
    public final void bindEvent(RemoteViews views, int imageId,
                                WidgetSettings settings, CalendarEvent event) {
        // Accent first and dark grey second for the event image colours.
        MonthWidgetHelper.bindEventImage(views, imageId, settings, event,
                0, 0xFFEEFF41, 0xFF444444);
    }

    @Override
    public final void onWeekNumberBound(WidgetSettings settings, RemoteViews views) {
        // Matches the expanded-mode unselected day colour, 0x55EEEEEE.
        views.setTextColor(R.id.text_weeknumber, 0x55EEEEEE);
    }
}
