/*
 * Draws a month widget whose year and month title are spelled out one character per grid cell.
 * buildViews starts from the widget MonthWidgetBuilder builds and refills the year holder with one
 * cell per digit plus blank cells. It then fills the month holder with one or two seven-cell rows
 * built from the month name. buildBaseView picks the two-line layout with the same rule buildViews
 * uses to split the title, a name longer than seven characters, and onBuilt attaches the tap
 * actions once the views exist.
 */
package app.widget.theme;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import promo.ads.ThemePackage;

import com.selvetor.chronos.R;

import app.dayinfo.CalendarEvent;

import java.util.Calendar;

public class CharGridTheme extends MonthWidgetBuilder {
    @Override
    public final BuiltWidget buildViews(Context context, int widgetId) {
        BuiltWidget built = super.buildViews(context, widgetId);
        RemoteViews remoteViews = built.views;
        // Clearing the holder first leaves only the cells added below, whatever the base layout
        // already held.
        remoteViews.removeAllViews(R.id.layout_year_holder);
        // FLAG_HIDE_HEADER_YEAR skips building the year digits; the other branch builds one cell per digit.
        if (built.settings.hasFlag(WidgetSettings.FLAG_HIDE_HEADER_YEAR)) {
            built.setVisibility(R.id.layout_year_holder_container, View.GONE);
        } else {
            built.setVisibility(R.id.layout_year_holder_container, View.VISIBLE);
            // Each character of the year becomes its own cell.
            String year = String.valueOf(built.month.get(Calendar.YEAR));
            int charIndex = 0;
            while (charIndex < year.length()) {
                RemoteViews charViews = createRemoteViews(context, R.layout.cell_date_char_grid);
                int nextIndex = charIndex + 1;
                charViews.setTextViewText(R.id.text_char, year.subSequence(charIndex, nextIndex));
                remoteViews.addView(R.id.layout_year_holder, charViews);
                charIndex = nextIndex;
            }
            // Blank cells pad the year. The loop starts at length plus one and stops below six, so
            // a four-digit year gets one blank here; with the cell added after the branch, the
            // holder ends with six cells.
            for (int cellCount = year.length() + 1; cellCount < 6; cellCount++) {
                remoteViews.addView(R.id.layout_year_holder, createRemoteViews(context, R.layout.cell_date_char_grid));
            }
        }
        // This runs in both branches, so the holder gets this blank cell even when the year is
        // hidden.
        remoteViews.addView(R.id.layout_year_holder, createRemoteViews(context, R.layout.cell_date_char_grid));
        remoteViews.removeAllViews(R.id.layout_month_holder);
        String monthTitle = MonthWidgetHelper.monthName(context, built.month);
        String secondLine = "";
        // Long month titles are split over two rows of the grid
        if (monthTitle.length() > 7) {
            // Splitting one past the middle puts the extra character on the first row. A
            // nine-character name splits at 5, giving rows of five and four characters, and trim
            // drops a space left at the break.
            int splitIndex = (monthTitle.length() / 2) + 1;
            String firstLine = monthTitle.substring(0, splitIndex).trim();
            secondLine = monthTitle.substring(splitIndex, monthTitle.length()).trim();
            monthTitle = firstLine;
        }
        // When no split happened, secondLine stays empty and the isEmpty check skips it, so short
        // names build a single row.
        for (String line : new String[]{monthTitle, secondLine}) {
            if (!TextUtils.isEmpty(line)) {
                RemoteViews weekViews = MonthWidgetBuilder.createRemoteViews(context, R.layout.layout_week);
                remoteViews.addView(R.id.layout_month_holder, weekViews);
                int charIndex = 0;
                while (charIndex < line.length()) {
                    RemoteViews charViews = createRemoteViews(context, R.layout.cell_date_char_grid);
                    int nextIndex = charIndex + 1;
                    charViews.setTextViewText(R.id.text_char, line.subSequence(charIndex, nextIndex));
                    weekViews.addView(R.id.layout_week, charViews);
                    charIndex = nextIndex;
                }
                // Pads each row to seven cells, so a five-character row gets two blanks; a row of
                // seven or more characters gets none.
                for (int cellCount = line.length(); cellCount < 7; cellCount++) {
                    weekViews.addView(R.id.layout_week, createRemoteViews(context, R.layout.cell_date_char_grid));
                }
            }
        }
        return built;
    }

    @Override
    public String getName() {
        return "CharGrid";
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
    public final ThemePackage getStyleLevel() {
        return ThemePackage.MINIMAL;
    }

    @Override
    public RemoteViews buildBaseView(Context context, WidgetSettings widgetSettings) {
        // With flag 8 the current date's month name decides the layout, otherwise the month from
        // getUserMonthCalendar. A name longer than seven characters selects the two-month-line
        // layout.
        RemoteViews views = createRemoteViews(context, MonthWidgetHelper.monthName(context, (widgetSettings.hasFlag(8) ? Calendar.getInstance() : WidgetSettings.getUserMonthCalendar(context))).length() > 7 ? R.layout.widget_month_char_grid_2monthline : R.layout.widget_month_char_grid);
        views.setViewVisibility(R.id.img_bg, View.VISIBLE);
        views.setInt(R.id.img_bg, "setAlpha", MonthWidgetBuilder.scaleValue(255, widgetSettings));
        views.setInt(R.id.btn_widget_setting, "setColorFilter", -1118482);
        // A monthTapAction of 1 makes the button invisible, which keeps its space. Any other
        // value shows the button.
        views.setViewVisibility(R.id.btn_widget_setting, widgetSettings.monthTapAction != 1 ? View.VISIBLE : View.INVISIBLE);
        return views;
    }

    @Override
    public final void bindDay(DayCellViews cell) {
        // Today gets the stroked background, and days that are neither today nor selected get a
        // fixed solar text color. Selected days keep the layout's defaults.
        WidgetSettings widgetSettings = cell.settings;
        if (widgetSettings.today) {
            cell.setLayoutBackground(R.drawable.bg_white_stroked);
        } else if (!widgetSettings.selected) {
            cell.setSolarColor(587202559);
        }
    }

    @Override
    public final void bindEvent(RemoteViews remoteViews, int imageId, WidgetSettings widgetSettings, CalendarEvent calendarEvent) {
        MonthWidgetHelper.bindEventImage(remoteViews, imageId, widgetSettings, calendarEvent, R.drawable.rect_small, Color.WHITE, Color.WHITE);
    }

    @Override
    public final void onBuilt(Context context, BuiltWidget built) {
        // Tapping the month rows opens the month title intent for the shown month, and the
        // settings button opens settings.
        built.setOnClick(R.id.layout_month_holder, MonthWidgetHelper.monthTitleIntent(context, built.settings, built.month));
        built.setOnClick(R.id.btn_widget_setting, MonthWidgetHelper.settingsIntent(context));
    }

    @Override
    public final int getWeekCount(WidgetSettings widgetSettings) {
        return 5;
    }
}
