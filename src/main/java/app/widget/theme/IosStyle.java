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
        views.setInt(R.id.btn_new_event, "setColorFilter", 0xfffe3c33);
        views.setInt(R.id.btn_widget_setting, "setColorFilter", 0xfffe3c33);
        return views;
    }

    @Override
    public final void onBuilt(final Context context, BuiltWidget built) {
        Calendar month = built.month;
        built.setOnClick(R.id.btn_widget_setting, MonthWidgetHelper.settingsIntent(context));
        built.setOnClick(R.id.btn_new_event, MonthWidgetHelper.newEventIntent(context));
        built.setOnClick(R.id.text_month, MonthWidgetHelper.monthTitleIntent(context, built.settings, month));
    }

    @Override
    public final BuiltWidget buildViews(Context context, int widgetId) {
        // Reset before the base build so createWeeksLayout counts rows from 1 again. A stale
        // counter would never equal 1 on later builds of this instance, and no row would hide its
        // lines.
        dayCounter = 0;
        BuiltWidget built = super.buildViews(context, widgetId);
        Calendar month = built.month;
        // True when the shown month's year differs from the inherited calendar field's year; the
        // title form is used then.
        boolean appendYear = calendar.get(Calendar.YEAR) != month.get(Calendar.YEAR);
        built.setText(R.id.text_month, appendYear ? MonthWidgetHelper.monthWithYear(context, built.settings, month)
                : MonthWidgetHelper.monthName(context, month));

        return built;
    }

    @Override
    public final RemoteViews createWeeksLayout(Context context, WidgetSettings ws) {
        // Week numbers are hidden in every row, and the week-number separator only in the first.
        dayCounter++;

        RemoteViews views = createRemoteViews(context, R.layout.layout_weeks_theme_ios);
        views.setViewVisibility(R.id.layout_weeknumber, View.GONE);
        if (dayCounter == 1)
            views.setViewVisibility(R.id.layout_line_weeknumber, View.GONE);
        return views;
    }

    /**
     * Seven ids, indexed by d.index in bindDay. An index of 7 or more throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] lineIds = {R.id.layout_line_0, R.id.layout_line_1, R.id.layout_line_2, R.id.layout_line_3, R.id.layout_line_4,
            R.id.layout_line_5, R.id.layout_line_6};
    // Number of week rows built so far; the first row hides its separator lines.
    public int dayCounter = 0;

    @Override
    public final RemoteViews createMoonView(Context context, WidgetSettings ws, double phase) {
        return MoonPhases.buildMoonView(context, phase);
    }

    @Override
    public final void bindDay(DayCellViews d) {
        // Relies on a row's cells being bound after that row's createWeeksLayout and before the
        // next one, so dayCounter still names the current row.
        if (dayCounter == 1) {
            int lineId = lineIds[d.index];
            d.views.setViewVisibility(lineId, View.GONE);
        }

        WidgetSettings ws = d.settings;
        if (ws.secondaryInfo == 1)
            d.showEvents();

        if (ws.today) {
            if (isExpandedLayout(ws)) {
                d.setLayoutColor(0xffeeeeee);
                d.setSolarColor(0xffff0000);
            } else {
                d.showBackground();
                d.setBackgroundImage(R.drawable.today_drawable);
                // Same red as the tint on the two header buttons.
                d.setBackgroundFilter(0xfffe3c33, 0xffffffff);
                d.setSolarColor(0xffffffff);
            }
        } else if (!ws.selected) {
            // Outside the selection, expanded layouts dim the number to alpha 0x77 instead of
            // hiding the cell. Selected days that are not today keep the defaults.
            if (isExpandedLayout(ws)) {
                d.setSolarColor(0x77333333);
            } else {
                d.hide();
            }
        }
    }

    @Override
    public final void bindEvent(RemoteViews views, int cellId, WidgetSettings ws, CalendarEvent lastEvent) {
        MonthWidgetHelper.bindEventImage(views, cellId, ws, lastEvent, R.drawable.dot_bigger, 0xffbbbbbb, 0xffbbbbbb);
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
