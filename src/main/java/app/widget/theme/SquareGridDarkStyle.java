/*
 * Renders a square-grid month widget on a dark background whose alpha comes from applyAlpha and
 * the settings. The superclass builds the grid, and then buildViews sets the month name without
 * the year. onBuilt picks padding from flags 1 and 2 and wires the month title and settings
 * button. SquareGridLightStyle and SquareGridTransStyle reuse the same layout and override colours
 * and onBuilt.
 */
package app.widget.theme;

import android.content.Context;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;
import app.dayinfo.CalendarEvent;
import promo.ads.ThemePackage;

import java.util.Calendar;

public class SquareGridDarkStyle extends MonthWidgetBuilder {

    @Override
    public RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        RemoteViews views = createRemoteViews(context, R.layout.widget_month_square_grid);
        // applyAlpha combines the opaque dark colour with the settings before the result becomes
        // the base background colour.
        views.setInt(R.id.layout_base, "setBackgroundColor", applyAlpha(0xff222222, settings));
        views.setInt(R.id.btn_widget_setting, "setColorFilter", 0xffeeeeee);
        views.setTextColor(R.id.text_month, 0xffeeeeee);
        return views;
    }

    @Override
    public void onBuilt(final Context context, BuiltWidget built) {
        WidgetSettings settings = built.settings;
        // Padding is 16dp on all sides unless flag 2 or flag 1 is set, which drops it to 8dp
        // horizontal and 4dp vertical.
        if (!settings.hasFlag(2) && !settings.hasFlag(1)) {
            built.setPaddingDp(context, R.id.layout_base, 16, 16, 16, 16);
        } else {
            built.setPaddingDp(context, R.id.layout_base, 8, 4, 8, 4);
        }
        Calendar month = built.month;
        built.setOnClick(R.id.text_month, MonthWidgetHelper.monthTitleIntent(context, settings, month));
        built.setOnClick(R.id.btn_widget_setting, MonthWidgetHelper.settingsIntent(context));
    }

    @Override
    public void bindDay(DayCellViews cell) {
        WidgetSettings settings = cell.settings;

        // Today inverts the colours, with a light fill and a dark date.
        if (settings.today) {
            cell.setLayoutColor(0xffeeeeee);
            cell.setSolarColor(0xff222222);
        } else if (settings.selected) {
            // Selected days get a stroked translucent outline, and unselected days are hidden.
            cell.setLayoutBackground(R.drawable.bg_trans_white_stroked);
        } else {
            cell.hide();
        }
    }

    @Override
    public void onDayHeaderStyle(int viewId, RemoteViews views, WidgetSettings settings) {
        // Day-of-week headers use white text at 0xaa alpha.
        views.setTextColor(viewId, 0xaaffffff);
    }

    @Override
    public void bindEvent(RemoteViews views, int imageId, WidgetSettings settings, CalendarEvent event) {
        // Events use the rect drawable with this theme's light and dark colours.
        MonthWidgetHelper.bindEventImage(views, imageId, settings, event, R.drawable.rect, 0xffeeeeee, 0xff222222);
    }

    @Override
    public String getName() {
        return "SquareGridDark";
    }

    @Override
    public final boolean isLightBackground() {
        return false;
    }

    @Override
    public final ThemePackage getStyleLevel() {
        return ThemePackage.MINIMAL;
    }

    @Override
    public final boolean usesDarkText() {
        return true;
    }

    @Override
    public final BuiltWidget buildViews(Context context, int widgetId) {
        BuiltWidget built = super.buildViews(context, widgetId);
        // The title here never includes the year, whatever the calendar year is.
        built.setText(R.id.text_month, MonthWidgetHelper.monthName(context, built.month));
        return built;
    }

    @Override
    public final int getWeekCount(WidgetSettings settings) {
        return 5;
    }
}
