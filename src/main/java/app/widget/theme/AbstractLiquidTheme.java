/*
 * Defines a month-widget theme family in which subclasses supply a background drawable and an
 * accent colour, and everything else is fixed by final overrides. buildBaseView and
 * createWeeksLayout each pick a layout variant from the secondary-row mode in settings. After the
 * base build, buildViews sets the background image, its alpha and the month and year header, and
 * onBuilt adjusts padding. The accent colour is shared by the event row, today's text in compact
 * layouts and today's solar number in expanded layouts.
 */
package app.widget.theme;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;
import app.dayinfo.CalendarEvent;

import java.util.Calendar;

public abstract class AbstractLiquidTheme extends MonthWidgetBuilder {
    /**
     * Drawable that buildViews sets into img_bg through setImageResource.
     */
    public abstract int getBackgroundResId();

    /**
     * Colour used for today's text and passed as the last colour to createEventRow.
     */
    public abstract int getAccentColor();

    @Override
    public final RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        // Lunar or labeled secondary rows need the labeled base layout; custom secondary rows fall
        // through to the plain one.
        if (settings.isSecondaryLunar() || settings.isSecondaryLabeled()) {
            return createRemoteViews(context, R.layout.widget_month_liquid_labeled);
        } else {
            return createRemoteViews(context, R.layout.widget_month_liquid);
        }
    }

    @Override
    public final int getWeekCount(WidgetSettings settings) {
        return 5;
    }

    @Override
    public final RemoteViews createTitleView(Context context, WidgetSettings settings) {
        return MonthWidgetHelper.createTitleRow(context, Color.WHITE);
    }

    @Override
    public final RemoteViews createEventView(Context context, WidgetSettings settings, CalendarEvent event) {
        return MonthWidgetHelper.createEventRow(context, settings, event, Color.WHITE, Color.WHITE, getAccentColor());
    }

    @Override
    public final int getMaxEvents(WidgetSettings settings) {
        // Flag 2 starts the limit at 0, otherwise at 64, before MonthWidgetHelper.maxEventsForHeight
        // applies the settings.
        return MonthWidgetHelper.maxEventsForHeight(settings.hasFlag(2) ? 0 : 64, settings);
    }

    @Override
    public final boolean usesDarkText() {
        return true;
    }

    @Override
    public final RemoteViews createWeeksLayout(Context context, WidgetSettings settings) {
        // Labeled and custom secondary rows share the giant weeks layout and lunar rows get their
        // own. The remaining case picks between two layouts by whether week numbers are shown.
        if (settings.isSecondaryLabeled()) {
            return createRemoteViews(context, R.layout.layout_weeks_giant);
        } else if (settings.isSecondaryCustom()) {
            return createRemoteViews(context, R.layout.layout_weeks_giant);
        } else if (settings.isSecondaryLunar()) {
            return createRemoteViews(context, R.layout.layout_weeks_lunar);
        } else {
            return createRemoteViews(context, settings.showWeekNumbers ?
                    R.layout.layout_weeks_theme_ios_nonline_img_bg :
                    R.layout.layout_weeks_theme_ios_nonline);
        }
    }

    @Override
    public final void bindDay(DayCellViews cell) {
        WidgetSettings settings = cell.settings;
        if (settings.today) {
            // Expanded layouts colour the solar number, weekday and lunar text separately on a
            // solar background. Compact layouts instead show the whole cell background and set a
            // single text colour.
            if (MonthWidgetBuilder.isExpandedLayout(settings)) {
                cell.setSolarBackground(R.drawable.today_drawable);
                cell.setSolarColor(getAccentColor());
                cell.setDayOfWeekColor(Color.WHITE);
                cell.setLunarColor(Color.WHITE);
            } else {
                cell.showBackground();
                cell.setBackgroundImage(R.drawable.today_drawable);
                cell.setBackgroundFilter(Color.TRANSPARENT, 160);
                cell.setTextColor(getAccentColor());
            }
        } else if (settings.selected) {
            cell.setSolarColor(Color.WHITE);
        } else if (!settings.selected) {
            cell.setTextColor(0x44FFFFFF);
        }
    }

    @Override
    public final void bindEvent(RemoteViews remoteViews, int imageId, WidgetSettings settings, CalendarEvent event) {
        MonthWidgetHelper.bindEventImage(remoteViews, imageId, settings, event, 0, Color.WHITE, Color.WHITE);
    }

    @Override
    public final void onWeekNumberBound(WidgetSettings settings, RemoteViews weekNumbersView) {
        weekNumbersView.setTextColor(R.id.text_weeknumber, Color.WHITE);
    }

    @Override
    public final void onBuilt(Context context, BuiltWidget built) {
        WidgetSettings settings = built.settings;

        // The month click is registered before the early return, so expanded layouts keep it while
        // skipping the padding changes below.
        built.setOnClick(R.id.layout_month, MonthWidgetHelper.monthTitleIntent(context, settings, built.month));
        if (isExpandedLayout(settings)) {
            return;
        }

        // Any of flags 1, 4 or 2 selects compact padding: 6dp on every side of the base and 8dp
        // above and below the month. With none of these flags, the base gets 16dp sides and an 8dp
        // bottom, and the month gets 20dp above and below.
        if (settings.hasFlag(1)
                || settings.hasFlag(4)
                || settings.hasFlag(2)) {
            built.setPaddingDp(context, R.id.layout_base, 6, 6, 6, 6);
            built.setPaddingDp(context, R.id.layout_month, 0, 8, 0, 8);
        } else {
            built.setPaddingDp(context, R.id.layout_base, 16, 0, 16, 8);
            built.setPaddingDp(context, R.id.layout_month, 0, 20, 0, 20);
        }
    }

    @Override
    public final BuiltWidget buildViews(Context context, int widgetId) {
        BuiltWidget built = super.buildViews(context, widgetId);
        // The background image and its alpha are applied by method name through RemoteViews.setInt
        // on every build. The alpha is MonthWidgetBuilder.scaleValue of the full 255 for these
        // settings.
        built.views.setInt(R.id.img_bg, "setImageResource", getBackgroundResId());
        WidgetSettings ws = built.settings;
        built.views.setInt(R.id.img_bg, "setAlpha", MonthWidgetBuilder.scaleValue(255, ws));
        Calendar month = built.month;
        String monthName = MonthWidgetHelper.monthName(context, month);
        built.setText(R.id.text_month, monthName);
        built.setText(R.id.text_year, String.valueOf(month.get(Calendar.YEAR)));
        // The year is hidden for FLAG_HIDE_HEADER_YEAR or flag 4, or on screens below 360dp when the formatted
        // month has 7 or more characters. For example, "September" (9) drops the year there, "May"
        // (3) keeps it.
        if (ws.hasFlag(WidgetSettings.FLAG_HIDE_HEADER_YEAR)
                || ws.hasFlag(4)
                || (!context.getResources().getBoolean(R.bool.is_360dp_and_up)
                    && monthName.length() >= 7)) {
            built.setVisibility(R.id.text_year, View.GONE);
        } else {
            built.setVisibility(R.id.text_year, View.VISIBLE);
        }
        return built;
    }
}
