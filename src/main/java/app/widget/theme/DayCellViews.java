/*
 * Wraps one day cell of a seven-column row in a RemoteViews tree. The static arrays map a column
 * index from 0 to 6 to that cell's view ids: the date layout, background image, solar, lunar and
 * day-of-week text, and event container. Each instance holds one column index, the shared
 * RemoteViews and the WidgetSettings of the day being drawn. Every method queues a change on the
 * view picked by that index, and because RemoteViews applies its actions in order, a later call on
 * the same view overrides an earlier one.
 */
package app.widget.theme;

import android.view.View;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;

public final class DayCellViews {
    /**
     * All seven arrays are indexed by the same column index, so each must list its ids in the same
     * column order; an index outside 0 to 6 throws ArrayIndexOutOfBoundsException in any method.
     */
    public static final int[] layoutDateIds = {R.id.layout_date_0, R.id.layout_date_1, R.id.layout_date_2, R.id.layout_date_3, R.id.layout_date_4, R.id.layout_date_5, R.id.layout_date_6};
    public static final int[] imgBgIds = {R.id.img_bg_0, R.id.img_bg_1, R.id.img_bg_2, R.id.img_bg_3, R.id.img_bg_4, R.id.img_bg_5, R.id.img_bg_6};
    public static final int[] textSolarDateIds = {R.id.text_solar_date_0, R.id.text_solar_date_1, R.id.text_solar_date_2, R.id.text_solar_date_3, R.id.text_solar_date_4, R.id.text_solar_date_5, R.id.text_solar_date_6};
    public static final int[] textLunarDateIds = {R.id.text_lunar_date_0, R.id.text_lunar_date_1, R.id.text_lunar_date_2, R.id.text_lunar_date_3, R.id.text_lunar_date_4, R.id.text_lunar_date_5, R.id.text_lunar_date_6};
    public static final int[] textDayOfWeekIds = {R.id.text_dayOfWeek_0, R.id.text_dayOfWeek_1, R.id.text_dayOfWeek_2, R.id.text_dayOfWeek_3, R.id.text_dayOfWeek_4, R.id.text_dayOfWeek_5, R.id.text_dayOfWeek_6};
    public static final int[] layoutEventsIds = {R.id.layout_events_0, R.id.layout_events_1, R.id.layout_events_2, R.id.layout_events_3, R.id.layout_events_4, R.id.layout_events_5, R.id.layout_events_6};
    public static final int[] imgEventIds = {R.id.img_event_0, R.id.img_event_1, R.id.img_event_2, R.id.img_event_3, R.id.img_event_4, R.id.img_event_5, R.id.img_event_6};
    public static String[] dayNames;

    public final RemoteViews views;
    public final WidgetSettings settings;
    public final int index;

    /**
     * Set by hide(); nothing in this class reads it or sets it back to false.
     */
    public boolean hidden = false;

    public DayCellViews(int index, RemoteViews views, WidgetSettings settings) {
        this.views = views;
        this.settings = settings;
        this.index = index;
    }

    /**
     * Appends rather than replaces: each call adds another child to this column's event container.
     */
    public final void addEventView(RemoteViews eventLayout) {
        views.addView(layoutEventsIds[index], eventLayout);
    }

    public final void setLayoutColor(int color) {
        views.setInt(layoutDateIds[index], "setBackgroundColor", color);
    }

    public final void setLayoutBackground(int resId) {
        views.setInt(layoutDateIds[index], "setBackgroundResource", resId);
    }

    public final void setDayOfWeekColor(int color) {
        // The day-of-week color is applied only when events are shown and secondary info is
        // labeled, custom or lunar; otherwise the call does nothing.
        if (settings.showEvents && (settings.isSecondaryLabeled() || settings.isSecondaryCustom() || settings.isSecondaryLunar())) {
            views.setTextColor(textDayOfWeekIds[index], color);
        }
    }

    public final void setBackgroundFilter(int color, int alpha) {
        // A color of 0 skips the filter call and leaves the image's existing tint, so GlassTheme's
        // call with (0, 160) only sets the alpha.
        if (color != 0) {
            views.setInt(imgBgIds[index], "setColorFilter", color);
        }

        // -1 leaves the alpha untouched, 0 hides the background entirely
        if (alpha == 0) {
            views.setViewVisibility(imgBgIds[index], View.GONE);
        } else if (alpha != -1) {
            views.setInt(imgBgIds[index], "setAlpha", alpha);
        }
    }

    public final void setBackgroundImage(int resId) {
        views.setImageViewResource(imgBgIds[index], resId);
    }

    public final void setLunarColor(int color) {
        if (settings.isSecondaryLunar()) {
            views.setTextColor(textLunarDateIds[index], color);
        }
    }

    public final void hide() {
        // INVISIBLE rather than GONE keeps the cell's space, so the other columns do not shift.
        views.setViewVisibility(layoutDateIds[index], View.INVISIBLE);
        hidden = true;
    }

    public final void showEvents() {
        views.setViewVisibility(layoutEventsIds[index], View.VISIBLE);
    }

    public final void showBackground() {
        views.setViewVisibility(imgBgIds[index], View.VISIBLE);
    }

    public final void setSolarBackground(int resId) {
        views.setInt(textSolarDateIds[index], "setBackgroundResource", resId);
    }

    public final void setSolarColor(int color) {
        views.setTextColor(textSolarDateIds[index], color);
        // This uses the same condition as setDayOfWeekColor, so in those modes setting the solar
        // color also recolors the day-of-week label.
        if (settings.showEvents && (settings.isSecondaryLabeled() || settings.isSecondaryCustom() || settings.isSecondaryLunar())) {
            views.setTextColor(textDayOfWeekIds[index], color);
        }
    }

    public final void setTextColor(int color) {
        // The lunar half still depends on isSecondaryLunar, so outside lunar mode only the solar
        // text, and possibly the day-of-week label, changes.
        setSolarColor(color);
        setLunarColor(color);
    }
}
