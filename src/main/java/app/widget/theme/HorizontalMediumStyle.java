/*
 * Builds a horizontal month widget with five week rows and a header that also shows today's day of
 * month. The superclass buildViews runs first, and this override then rewrites the month and day
 * texts. bindDay and bindEvent style each cell and event image, and cells that are neither today
 * nor selected are hidden. The background image's alpha comes from scaleValue applied to the
 * settings.
 */
package app.widget.theme;

import android.content.Context;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;
import app.dayinfo.CalendarEvent;

import java.util.Calendar;

public class HorizontalMediumStyle extends MonthWidgetBuilder {

    @Override
    public String getName() {
        return "HorizontalMedium";
    }

    @Override
    public RemoteViews buildBaseView(Context context, WidgetSettings ws) {
        RemoteViews views = createRemoteViews(context, R.layout.widget_month_horizontal);
        // scaleValue scales the full alpha of 255 by the settings, and the result is passed to the
        // image's setAlpha.
        views.setInt(R.id.img_bg, "setAlpha", scaleValue(255, ws));
        return views;
    }

    @Override
    public void bindDay(DayCellViews cell) {
        WidgetSettings ws = cell.settings;

        // Today swaps the cell background for today_drawable, tinted red with its alpha kept,
        // with white text over it.
        if (ws.today) {
            cell.showBackground();
            cell.setBackgroundImage(R.drawable.today_drawable);
            cell.setBackgroundFilter(0xffff4444, -1);
            cell.setTextColor(0xffffffff);
        } else if (ws.selected) {
            cell.setTextColor(0xff333333);
        } else {
            // Cells that are neither today nor selected are hidden rather than recoloured.
            cell.hide();
        }
    }

    @Override
    public void bindEvent(RemoteViews views, int imageId, WidgetSettings ws, CalendarEvent event) {
        MonthWidgetHelper.bindEventImage(views, imageId, ws, event, 0, 0xffff4444, 0xffffffff);
    }

    @Override
    public final RemoteViews createWeeksLayout(Context context, WidgetSettings ws) {
        return createRemoteViews(context, R.layout.layout_weeks_small);
    }

    @Override
    public final int getWeekCount(WidgetSettings ws) {
        return 5;
    }

    @Override
    public final BuiltWidget buildViews(Context context, int widgetId) {
        BuiltWidget built = super.buildViews(context, widgetId);

        Calendar month = built.month;
        // Compares the year of the builder's calendar field with the year of the displayed month.
        // A mismatch is the only way the year can be added below.
        boolean appendYear = calendar.get(Calendar.YEAR) != month.get(Calendar.YEAR);

        if (appendYear) {
            // Only wide screens with a different year get the month with its year. Every other case
            // gets the month name alone.
            if (context.getResources().getBoolean(R.bool.is_360dp_and_up)) {
                built.setText(R.id.text_month, MonthWidgetHelper.monthWithYear(context, built.settings, month));
            } else {
                built.setText(R.id.text_month, MonthWidgetHelper.monthName(context, month));
            }
        } else {
            built.setText(R.id.text_month, MonthWidgetHelper.monthName(context, month));
        }
        // text_day comes from a fresh Calendar, so it shows the device's current day of month, not
        // a day of the displayed month. For example, paging to another month still shows today's
        // date number.
        built.setText(R.id.text_day, String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));
        return built;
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
    public final RemoteViews createMoonView(Context context, WidgetSettings ws, double phase) {
        // ws is ignored, and the moon comes from the shared MoonPhases builder.
        return MoonPhases.buildMoonView(context, phase);
    }

    @Override
    public final String[] getShortWeekdayNames(Context context) {
        // Weekday headers come from the short_name_of_week string-array resource.
        return context.getResources().getStringArray(R.array.short_name_of_week);
    }

    @Override
    public final boolean hasCustomHeader() {
        return true;
    }
}
