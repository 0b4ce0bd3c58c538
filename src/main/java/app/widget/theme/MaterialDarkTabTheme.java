/*
 * Adapts MaterialTabTheme to a dark background and reports a COLORFUL style level. It swaps in
 * dark base layouts, uses light-divider weeks layouts for labeled, custom and lunar secondary
 * rows, and sets white title text and light day colours. The accent 0xFFEEFF41 is shared by event
 * rows, event images and the filter on today's compact background. The plain weeks layout comes
 * from MaterialTabTheme.
 */
package app.widget.theme;

import android.content.Context;
import android.graphics.Color;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;
import app.dayinfo.CalendarEvent;
import promo.ads.ThemePackage;

public final class MaterialDarkTabTheme extends MaterialTabTheme {
    @Override
    public final String getName() {
        return "MaterialDarkTab";
    }

    @Override
    public final ThemePackage getStyleLevel() {
        return ThemePackage.COLORFUL;
    }

    @Override
    public final RemoteViews createTitleView(Context context, WidgetSettings settings) {
        return MonthWidgetHelper.createTitleRow(context, Color.WHITE);
    }

    @Override
    public final RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        // Expanded layouts need the labelled base layout.
        return createRemoteViews(context, isExpandedLayout(settings) ?
                R.layout.widget_month_material_tab_dark_labelled :
                R.layout.widget_month_material_tab_dark);
    }

    @Override
    public final RemoteViews createEventView(Context context, WidgetSettings settings, CalendarEvent event) {
        return MonthWidgetHelper.createEventRow(context, settings, event, 0xFFEEFF41, Color.WHITE, 0xFF222222);
    }

    @Override
    public final RemoteViews createWeeksLayout(Context context, WidgetSettings settings) {
        if (settings.isSecondaryLabeled() || settings.isSecondaryCustom()) {
            return createRemoteViews(context, R.layout.layout_weeks_giant_divider_light);
        } else if (settings.isSecondaryLunar()) {
            return createRemoteViews(context, R.layout.layout_weeks_lunar_divider_light);
        } else {
            return super.createWeeksLayout(context, settings);
        }
    }

    @Override
    public final RemoteViews createMoonView(Context context, WidgetSettings settings, double phase) {
        // Settings are ignored; the moon view depends only on the phase.
        return MoonPhases.buildMoonView(context, phase);
    }

    @Override
    public final void onWeekNumberBound(WidgetSettings settings, RemoteViews weekNumbersView) {
        weekNumbersView.setTextColor(R.id.text_weeknumber, 0x55EEEEEE);
    }

    @Override
    public final void bindDay(DayCellViews cell) {
        WidgetSettings settings = cell.settings;

        // Expanded layouts draw today on a yellow solar background with light weekday and lunar
        // text. Compact layouts show the cell background tinted through setBackgroundFilter. Both
        // use dark 0xFF222222 solar text.
        if (settings.today) {
            if (isExpandedLayout(settings)) {
                cell.setSolarBackground(R.drawable.today_drawable_yellow);
                cell.setSolarColor(0xFF222222);
                cell.setDayOfWeekColor(0xFFEEEEEE);
                cell.setLunarColor(0xFFEEEEEE);
            } else {
                cell.showBackground();
                cell.setBackgroundImage(R.drawable.today_drawable);
                cell.setBackgroundFilter(0xFFEEFF41, Color.WHITE);
                cell.setSolarColor(0xFF222222);
            }
        } else if (settings.selected) {
            cell.setSolarColor(0xffeeeeee);
            cell.setLunarColor(0x99EEEEEE);
        } else {
            cell.setSolarColor(0x55EEEEEE);
            cell.setLunarColor(0x44EEEEEE);
        }
    }

    @Override
    public final void bindEvent(RemoteViews remoteViews, int imageId, WidgetSettings settings, CalendarEvent event) {
        MonthWidgetHelper.bindEventImage(remoteViews, imageId, settings, event, 0, 0xFFEEFF41, 0xff444444);
    }
}
