/*
 * Implements an iOS-like month widget with red-tinted header buttons, five week rows and a month
 * title that adds the year only when it differs from the builder's calendar year. Per-build state
 * lives in weekRowCount: buildViews resets it to zero before calling the superclass,
 * createWeeksLayout increments it for each week row, and bindDay reads it to drop the top row's
 * separator lines. This coupling needs each row to be created before its cells are bound. Two
 * builds interleaving on one instance would share the counter.
 */
package app.widget.theme;

import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;
import app.dayinfo.CalendarEvent;
import promo.ads.ThemePackage;

import java.util.Calendar;

public final class IosStyle extends MonthWidgetBuilder {

    @Override
    public final String getName() {
        return "IOS";
    }

    @Override
    public final RemoteViews buildBaseView(Context context, WidgetSettings ws) {
        RemoteViews views = createRemoteViews(context, R.layout.widget_month_ios);
        // Both header buttons get the same red filter that compact layouts use for today's
        // background.
        views.setInt(R.id.btn_new_event, "setColorFilter", 0xfffe3c33);
        views.setInt(R.id.btn_widget_setting, "setColorFilter", 0xfffe3c33);
        return views;
    }

    @Override
    public final void onBuilt(final Context context, BuiltWidget built) {
        built.setOnClick(R.id.btn_widget_setting, MonthWidgetHelper.settingsIntent(context));
        built.setOnClick(R.id.btn_new_event, MonthWidgetHelper.newEventIntent(context));
        built.setOnClick(R.id.text_month, MonthWidgetHelper.monthTitleIntent(context, built.settings, built.month));
    }

    @Override
    public final BuiltWidget buildViews(Context context, int widgetId) {
        // The reset must come before super.buildViews, because row creation during that call
        // increments the counter. Without it, a second build would start above 1 and no top-row
        // separators would be hidden.
        weekRowCount = 0;
        BuiltWidget built = super.buildViews(context, widgetId);
        Calendar month = built.month;
        boolean appendYear = calendar.get(Calendar.YEAR) != month.get(Calendar.YEAR);
        built.setText(R.id.text_month, appendYear ? MonthWidgetHelper.monthWithYear(context, built.settings, month)
                : MonthWidgetHelper.monthName(context, month));

        return built;
    }

    @Override
    public final RemoteViews createWeeksLayout(Context context, WidgetSettings ws) {
        weekRowCount++;

        RemoteViews views = createRemoteViews(context, R.layout.layout_weeks_theme_ios);
        // Week numbers are hidden on every row, whatever the settings say.
        views.setViewVisibility(R.id.layout_weeknumber, View.GONE);
        // Only the first row built, with a count of 1, loses its week-number separator line.
        if (weekRowCount == 1)
            views.setViewVisibility(R.id.layout_line_weeknumber, View.GONE);
        return views;
    }

    /**
     * Seven ids, indexed by cell.index in bindDay. An index of 7 or more throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] lineIds = {R.id.layout_line_0, R.id.layout_line_1, R.id.layout_line_2, R.id.layout_line_3, R.id.layout_line_4,
            R.id.layout_line_5, R.id.layout_line_6};
    // Number of week rows built so far; the first row hides its separator lines.
    public int weekRowCount = 0;

    @Override
    public final RemoteViews createMoonView(Context context, WidgetSettings ws, double phase) {
        return MoonPhases.buildMoonView(context, phase);
    }

    @Override
    public final void bindDay(DayCellViews cell) {
        // Relies on a row's cells being bound after that row's createWeeksLayout and before the
        // next one, so weekRowCount still names the current row.
        if (weekRowCount == 1) {
            cell.views.setViewVisibility(lineIds[cell.index], View.GONE);
        }

        WidgetSettings ws = cell.settings;
        // A secondaryInfo value of 1 makes the cell show its events area.
        if (ws.secondaryInfo == 1)
            cell.showEvents();

        if (ws.today) {
            // Expanded layouts mark today with a light cell fill and a red date. Compact ones use
            // the red-tinted today_drawable with a white date.
            if (isExpandedLayout(ws)) {
                cell.setLayoutColor(0xffeeeeee);
                cell.setSolarColor(0xffff0000);
            } else {
                cell.showBackground();
                cell.setBackgroundImage(R.drawable.today_drawable);
                cell.setBackgroundFilter(0xfffe3c33, -1);
                cell.setSolarColor(0xffffffff);
            }
        } else if (!ws.selected) {
            if (isExpandedLayout(ws)) {
                // Unselected days stay visible in expanded layouts with a translucent grey date,
                // but are hidden in compact ones.
                cell.setSolarColor(0x77333333);
            } else {
                cell.hide();
            }
        }
    }

    @Override
    public final void bindEvent(RemoteViews views, int imageId, WidgetSettings ws, CalendarEvent event) {
        // Events use the larger dot drawable, with both colours set to the same grey.
        MonthWidgetHelper.bindEventImage(views, imageId, ws, event, R.drawable.dot_bigger, 0xffbbbbbb, 0xffbbbbbb);
    }

    @Override
    public final boolean isLightBackground() {
        return false;
    }

    @Override
    public final int getWeekCount(WidgetSettings ws) {
        return 5;
    }

    @Override
    public final ThemePackage getStyleLevel() {
        return ThemePackage.MINIMAL;
    }

    @Override
    public final String[] getShortWeekdayNames(Context context) {
        return context.getResources().getStringArray(R.array.short_name_of_week);
    }
}
