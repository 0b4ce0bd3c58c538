/*
 * Draws a heat-map month widget in which each week row gets its own background color from
 * getColors(). The colorIndex field carries state across calls within one build. buildViews resets
 * it to 0 before MonthWidgetBuilder builds the grid, and createWeeksLayout colors each row with
 * the entry after colorIndex and then advances it. createEventView and bindDay read the current
 * colorIndex, so the color they pick depends on how many week rows were created before them. The
 * title bar and date header use entry 0, and subclasses change the palette by overriding
 * getColors.
 */
package app.widget.theme;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;

import app.dayinfo.CalendarEvent;

import java.util.Calendar;

public class HeatMapRedTheme extends MonthWidgetBuilder {
    /**
     * Default palette of seven colors: entry 0 for the header and the following entries for
     * successive week rows.
     */
    public static final int[] weekColors = new int[]{-2418409, -2280936, -2012391, -1875176, -1737446, -1534693, -1462499};
    // Index of the week row currently being built; selects its color
    public int colorIndex = 0;

    @Override
    public final BuiltWidget buildViews(Context context, int widgetId) {
        // The reset comes before super.buildViews, which creates the week rows. Without it a
        // reused instance would start from the previous build's count and read later entries,
        // eventually past the end of the array.
        colorIndex = 0;
        BuiltWidget built = super.buildViews(context, widgetId);
        int baseColor = getColors()[0];
        WidgetSettings widgetSettings = built.settings;
        int headerColor = applyAlpha(baseColor, widgetSettings);
        RemoteViews remoteViews = built.views;
        remoteViews.setInt(R.id.layout_title_bar, "setBackgroundColor", headerColor);
        // Both the title bar and the date header get palette entry 0 with the widget's alpha
        // setting.
        remoteViews.setInt(R.id.layout_date_header, "setBackgroundColor", applyAlpha(getColors()[0], widgetSettings));
        Calendar month = built.month;
        String monthTitle = MonthWidgetHelper.monthName(context, month);
        built.setText(R.id.text_month, monthTitle);
        built.setText(R.id.text_year, String.valueOf(month.get(Calendar.YEAR)));
        // The year is hidden with FLAG_HIDE_HEADER_YEAR or flag 4, or when is_360dp_and_up is false and
        // the title has seven or more characters.
        if (widgetSettings.hasFlag(WidgetSettings.FLAG_HIDE_HEADER_YEAR) || widgetSettings.hasFlag(4) || (!context.getResources().getBoolean(R.bool.is_360dp_and_up) && monthTitle.length() >= 7)) {
            built.setVisibility(R.id.text_year, View.GONE);
        } else {
            built.setVisibility(R.id.text_year, View.VISIBLE);
        }
        return built;
    }

    @Override
    public String getName() {
        return "HeatMapRed";
    }

    @Override
    public final boolean usesDarkText() {
        return true;
    }

    @Override
    public final RemoteViews createTitleView(Context context, WidgetSettings widgetSettings) {
        return MonthWidgetHelper.createTitleRow(context, Color.WHITE);
    }

    @Override
    public final RemoteViews buildBaseView(Context context, WidgetSettings widgetSettings) {
        // Expanded layouts use the labelled heat-map layout.
        return createRemoteViews(context, MonthWidgetBuilder.isExpandedLayout(widgetSettings) ? R.layout.widget_month_heat_map_labbelled : R.layout.widget_month_heat_map);
    }

    @Override
    public final RemoteViews createEventView(Context context, WidgetSettings widgetSettings, CalendarEvent calendarEvent) {
        return MonthWidgetHelper.createEventRow(context, widgetSettings, calendarEvent, Color.WHITE, Color.WHITE, getColors()[colorIndex]);
    }

    @Override
    public final RemoteViews createWeeksLayout(Context context, WidgetSettings widgetSettings) {
        RemoteViews views;
        // The week layout depends on the secondary mode, checked in the order labeled, custom,
        // lunar. Otherwise week numbers pick the image-background variant.
        if (widgetSettings.isSecondaryLabeled()) {
            views = createRemoteViews(context, R.layout.layout_weeks_giant_divider_light);
        } else if (widgetSettings.isSecondaryCustom()) {
            views = createRemoteViews(context, R.layout.layout_weeks_giant);
        } else if (widgetSettings.isSecondaryLunar()) {
            views = createRemoteViews(context, R.layout.layout_weeks_lunar_divider_light);
        } else {
            views = createRemoteViews(context, widgetSettings.showWeekNumbers ? R.layout.layout_weeks_theme_ios_nonline_img_bg : R.layout.layout_weeks_theme_ios_nonline);
        }
        // Right after the reset the first row uses entry 1, and the sixth uses entry 6, the last
        // of the default seven. The increment must follow, so the next row moves on.
        views.setInt(R.id.layout_week, "setBackgroundColor", applyAlpha(getColors()[colorIndex + 1], widgetSettings));
        colorIndex++;
        return views;
    }

    @Override
    public final void bindDay(DayCellViews cell) {
        WidgetSettings widgetSettings = cell.settings;
        if (widgetSettings.today) {
            if (MonthWidgetBuilder.isExpandedLayout(widgetSettings)) {
                cell.setSolarBackground(R.drawable.today_drawable);
                // Today's digits take the color of the row currently being built, so they match
                // the row background.
                cell.setSolarColor(getColors()[colorIndex]);
                cell.setDayOfWeekColor(Color.WHITE);
                cell.setLunarColor(Color.WHITE);
            } else {
                cell.showBackground();
                cell.setBackgroundImage(R.drawable.today_drawable);
                cell.setTextColor(getColors()[colorIndex]);
            }
        } else {
            boolean selected = widgetSettings.selected;
            if (selected) {
                cell.setSolarColor(Color.WHITE);
            } else if (!selected) {
                // Days that are neither today nor selected get a fixed translucent text color.
                cell.setTextColor(1728053247);
            }
        }
    }

    @Override
    public final void bindEvent(RemoteViews remoteViews, int imageId, WidgetSettings widgetSettings, CalendarEvent calendarEvent) {
        // In lunar secondary mode no event image is bound at all.
        if (!widgetSettings.isSecondaryLunar()) {
            MonthWidgetHelper.bindEventImage(remoteViews, imageId, widgetSettings, calendarEvent, R.drawable.rect, Color.WHITE, Color.WHITE);
        }
    }

    @Override
    public final void onWeekNumberBound(WidgetSettings widgetSettings, RemoteViews remoteViews) {
        remoteViews.setTextColor(R.id.text_weeknumber, 1728053247);
    }

    @Override
    public final void onBuilt(Context context, BuiltWidget built) {
        WidgetSettings widgetSettings = built.settings;
        // With none of flags 1, 4 or 2, the month gets 8dp on every side; any of them gives 4dp
        // left and right and no top or bottom padding.
        if (!widgetSettings.hasFlag(1) && !widgetSettings.hasFlag(4) && !widgetSettings.hasFlag(2)) {
            built.setPaddingDp(context, R.id.layout_month, 8, 8, 8, 8);
        } else {
            built.setPaddingDp(context, R.id.layout_month, 4, 0, 4, 0);
        }
        built.setOnClick(R.id.layout_month, MonthWidgetHelper.monthTitleIntent(context, widgetSettings, built.month));
    }

    @Override
    public final int getMaxEvents(WidgetSettings widgetSettings) {
        // Flag 2 passes 0 instead of 64 to maxEventsForHeight.
        return MonthWidgetHelper.maxEventsForHeight(widgetSettings.hasFlag(2) ? 0 : 64, widgetSettings);
    }

    /**
     * Subclasses override this to change the palette. It needs more entries than week rows, since
     * rows index it from 1.
     */
    public int[] getColors() {
        return weekColors;
    }
}
