/*
 * Defines a month-widget theme family whose subclasses only pick the drawable shown in
 * img_bg_holder. The layout, five-week grid, small weeks layout, colours and header behaviour are
 * fixed here by final overrides. buildViews runs the base build first and then overwrites the
 * month and day header texts. bindDay decides per cell whether the cell is drawn at all.
 */
package app.widget.theme;

import android.content.Context;
import android.graphics.Color;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;
import app.dayinfo.CalendarEvent;

import java.util.Calendar;

public abstract class AbstractGoogleNowTheme extends MonthWidgetBuilder {
    /**
     * Drawable resource id that buildBaseView places in img_bg_holder; this is the only choice
     * left to subclasses.
     */
    public abstract int getBgHolderId();

    @Override
    public final RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        RemoteViews rv = createRemoteViews(context, R.layout.widget_month_google_now_horizontal);
        rv.setImageViewResource(R.id.img_bg_holder, getBgHolderId());
        return rv;
    }

    @Override
    public final int getWeekCount(WidgetSettings settings) {
        return 5;
    }

    @Override
    public final RemoteViews createWeeksLayout(Context context, WidgetSettings settings) {
        return createRemoteViews(context, R.layout.layout_weeks_small);
    }

    @Override
    public final boolean hasCustomHeader() {
        return true;
    }

    @Override
    public final boolean isLightBackground() {
        return false;
    }

    @Override
    public final boolean usesDarkText() {
        return true;
    }

    @Override
    public final String[] getShortWeekdayNames(Context context) {
        return context.getResources().getStringArray(R.array.short_name_of_week);
    }

    @Override
    public final BuiltWidget buildViews(Context context, int widgetId) {
        BuiltWidget built = super.buildViews(context, widgetId);
        Calendar month = built.month;

        // Compares the year of the inherited calendar field with the shown month. The header
        // includes the year only when the two years differ and the screen is at least 360dp wide;
        // every other case uses the plain month name.
        if (calendar.get(Calendar.YEAR) != month.get(Calendar.YEAR)) {
            if (!context.getResources().getBoolean(R.bool.is_360dp_and_up)) {
                built.setText(R.id.text_month, MonthWidgetHelper.monthName(context, month));
            } else {
                built.setText(R.id.text_month, MonthWidgetHelper.monthWithYear(context, built.settings, month));
            }
        } else {
            built.setText(R.id.text_month, MonthWidgetHelper.monthName(context, month));
        }
        // The day header always shows today's day of month, taken from a fresh Calendar, not a day
        // of the shown month.
        built.setText(R.id.text_day, String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));

        return built;
    }

    @Override
    public final void bindEvent(RemoteViews remoteViews, int imageId, WidgetSettings settings, CalendarEvent event) {
        MonthWidgetHelper.bindEventImage(remoteViews, imageId, settings, event, 0, 0xFFFF4081, Color.WHITE);
    }

    @Override
    public final void bindDay(DayCellViews cell) {
        WidgetSettings settings = cell.settings;
        if (settings.today) {
            cell.showBackground();
            cell.setBackgroundImage(R.drawable.today_drawable_pink);
            cell.setSolarColor(Color.WHITE);
        } else {
            if (settings.selected) {
                cell.setTextColor(0xFF333333);
            } else {
                cell.hide();
            }
        }
    }
}
