/*
 * Builds a neon month widget on MonthWidgetBuilder. After the parent builds, buildViews sets the
 * background image's alpha and the month-and-year title. The bind hooks then draw day cells, event
 * marks, week numbers and the moon in the NEON colour.
 */
package app.widget.theme;

import android.content.Context;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;

import app.dayinfo.CalendarEvent;
import promo.ads.ThemePackage;

/**
 * Base for the neon themes: glowing green text on black. Subclasses change the base view.
 */
public class NeonBaseTheme extends MonthWidgetBuilder {
    /**
     * Opaque. Dimmer days and week numbers reuse its RGB at alpha 0x55 and 0x99.
     */
    static final int NEON = 0xFF39FF14;

    @Override
    public String getName() {
        return "Neon";
    }

    @Override
    public final ThemePackage getStyleLevel() {
        return ThemePackage.EXTREME;
    }

    @Override
    public final boolean isLightBackground() {
        return false;
    }

    @Override
    public RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        return createRemoteViews(context, R.layout.widget_month_neon);
    }

    @Override
    public final BuiltWidget buildViews(Context context, int widgetId) {
        BuiltWidget built = super.buildViews(context, widgetId);
        // The alpha comes from scaleValue applied to 255 with the widget settings.
        built.views.setInt(R.id.img_bg, "setAlpha", scaleValue(0xFF, built.settings));
        // Gives a title such as "March 2025", or the month name alone when FLAG_HIDE_HEADER_YEAR
        // is set.
        built.setText(R.id.text_month, MonthWidgetHelper.monthWithYear(context, built.settings, built.month));
        return built;
    }

    @Override
    public final RemoteViews createMoonView(Context context, WidgetSettings settings, double phase) {
        RemoteViews moon = MoonPhases.buildMoonView(context, phase);
        moon.setInt(R.id.img_moon_phase, "setColorFilter", NEON);
        return moon;
    }

    @Override
    public final void bindDay(DayCellViews cell) {
        WidgetSettings settings = cell.settings;
        // Today wins over selected and shows black text on a neon disc.
        if (settings.today) {
            cell.showBackground();
            cell.setBackgroundImage(R.drawable.today_drawable);
            cell.setBackgroundFilter(NEON, -1);
            cell.setTextColor(0xFF000000);
        } else if (settings.selected) {
            cell.setTextColor(NEON);
        } else {
            cell.setTextColor(0x5539FF14);
        }
    }

    @Override
    public final void bindEvent(RemoteViews views, int imageId, WidgetSettings settings, CalendarEvent event) {
        // Today's marks turn black to stand out on the neon disc, unless FLAG_USE_EVENT_COLOR
        // gives them the event's own colour.
        MonthWidgetHelper.bindEventImage(views, imageId, settings, event, 0, NEON, 0xFF000000);
    }

    @Override
    public final void onWeekNumberBound(WidgetSettings settings, RemoteViews views) {
        views.setTextColor(R.id.text_weeknumber, 0x9939FF14);
    }

    @Override
    public final void onBuilt(Context context, BuiltWidget built) {
        // Only the month title gets a tap. With monthTapAction 1 it opens the settings, otherwise
        // the shown month's year.
        built.setOnClick(R.id.text_month, MonthWidgetHelper.monthTitleIntent(context, built.settings, built.month));
    }
}
