/*
 * Builds the dark month-widget theme by overriding MonthWidgetBuilder hooks for base and week-row
 * layouts, colours of day cells, events, week numbers and the title row, the event limit and the
 * month header text. buildViews lets the superclass build the widget first and then overwrites the
 * month title, while onBuilt attaches the month-title click. Most hooks are final, so subclasses
 * such as Dark2Style can only swap the name and base layout.
 */
package app.widget.theme;

import android.content.Context;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;
import app.dayinfo.CalendarEvent;
import promo.ads.ThemePackage;

import java.util.Calendar;

public class DarkStyle extends MonthWidgetBuilder {

    @Override
    public String getName() {
        return "Dark";
    }

    @Override
    public RemoteViews buildBaseView(Context context, WidgetSettings ws) {
        return createRemoteViews(context, isExpandedLayout(ws) ? R.layout.widget_month_dark_labelled : R.layout.widget_month_dark);
    }

    @Override
    public final RemoteViews createEventView(Context context, WidgetSettings ws, CalendarEvent event) {
        int main, normal, accent;
        // The chained assignment gives main and normal text the same colour, and only accent
        // differs. All three go to createEventRow in the order accent, main, normal.
        main = normal = 0xffffffff;
        accent = 0xff1a72e6;
        return MonthWidgetHelper.createEventRow(context, ws, event, accent, main, normal);
    }

    @Override
    public final void onBuilt(final Context context, BuiltWidget built) {
        built.setOnClick(R.id.text_month, MonthWidgetHelper.monthTitleIntent(context, built.settings, built.month));
    }

    @Override
    public final void onWeekNumberBound(WidgetSettings ws, RemoteViews views) {
        views.setTextColor(R.id.text_weeknumber, 0xff444444);
    }

    @Override
    public final RemoteViews createWeeksLayout(Context context, WidgetSettings ws) {
        // Labeled or custom secondary info is checked before lunar, so settings reporting both
        // labeled and lunar get the giant-divider layout.
        if (ws.isSecondaryLabeled() || ws.isSecondaryCustom()) {
            return createRemoteViews(context, R.layout.layout_weeks_giant_divider_light);
        } else if (ws.isSecondaryLunar()) {
            return createRemoteViews(context, R.layout.layout_weeks_lunar_divider_light);
        } else {
            // With no secondary info, the choice rests only on showWeekNumbers, which selects the
            // variant with an image background.
            return createRemoteViews(context, ws.showWeekNumbers ? R.layout.layout_weeks_theme_ios_nonline_img_bg : R.layout.layout_weeks_theme_ios_nonline);
        }
    }

    @Override
    public final BuiltWidget buildViews(Context context, int widgetId) {
        // The superclass builds first, so the month text set below replaces whatever it wrote into
        // text_month.
        BuiltWidget built = super.buildViews(context, widgetId);

        WidgetSettings ws = built.settings;
        Calendar month = built.month;
        if (ws.hasFlag(4)) {
            built.setText(R.id.text_month, MonthWidgetHelper.monthName(context, month));
        } else {
            String monthName = MonthWidgetHelper.monthName(context, month);
            // The year is added on 360dp-and-up screens or when the name has fewer than seven
            // characters. For example, a six-letter name always gets the year, and an eight-letter
            // one gets it only on wide screens.
            if (context.getResources().getBoolean(R.bool.is_360dp_and_up) || monthName.length() < 7) {
                built.setText(R.id.text_month, MonthWidgetHelper.monthWithYear(context, ws, month));
            } else {
                built.setText(R.id.text_month, MonthWidgetHelper.monthName(context, month));
            }
        }
        return built;
    }

    @Override
    public final void bindDay(DayCellViews cell) {
        WidgetSettings ws = cell.settings;

        if (ws.today) {
            // Expanded layouts set today_drawable_blue as the solar background. Compact ones show
            // the cell background with the drawable as its image instead.
            if (isExpandedLayout(ws)) {
                cell.setSolarBackground(R.drawable.today_drawable_blue);
                cell.setTextColor(0xffffffff);
            } else {
                cell.showBackground();
                cell.setBackgroundImage(R.drawable.today_drawable_blue);
                cell.setTextColor(0xffffffff);
            }
        } else if (ws.selected) {
            // Selected cells that are not today get a white solar date and a lunar line at 0x88
            // alpha, so the lunar text is dimmer.
            cell.setSolarColor(0xffffffff);
            cell.setLunarColor(0x88ffffff);
        } else if (!ws.selected) {
            // This branch catches every cell that is neither today nor selected.
            cell.setTextColor(0xff444444);
        }
    }

    @Override
    public final void bindEvent(RemoteViews views, int imageId, WidgetSettings ws, CalendarEvent event) {
        MonthWidgetHelper.bindEventImage(views, imageId, ws, event, 0, 0xff1a72e6, 0xff1a72e6);
    }

    @Override
    public final int getMaxEvents(WidgetSettings ws) {
        // Flag 2 passes 0 instead of 64 as the first argument to maxEventsForHeight.
        return MonthWidgetHelper.maxEventsForHeight(ws.hasFlag(2) ? 0 : 64, ws);
    }

    @Override
    public final ThemePackage getStyleLevel() {
        return ThemePackage.EXTREME;
    }

    @Override
    public final RemoteViews createTitleView(Context context, WidgetSettings ws) {
        return MonthWidgetHelper.createTitleRow(context, 0xffffffff);
    }
}
