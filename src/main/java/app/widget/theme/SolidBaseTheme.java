/*
 * Shared base for solid-background themes. Subclasses provide only a background image resource and
 * a text colour, and every other override is final. buildViews lets the superclass build first,
 * then sets the background image and its alpha, the month name and the year. The year's visibility
 * depends on two flags, a screen-width resource and the month text length. onBuilt wires the month
 * click and, in compact mode only, pads the base and month layouts by flag.
 */
package app.widget.theme;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;

import java.util.Calendar;

import app.dayinfo.CalendarEvent;

/**
 * Abstract because getBackgroundRes and getTextColor have no defaults here. A concrete theme must
 * supply both.
 */
public abstract class SolidBaseTheme extends MonthWidgetBuilder {
    @Override
    public final BuiltWidget buildViews(Context context, int widgetId) {
        final BuiltWidget built = super.buildViews(context, widgetId);
        // The background image is set by resource id on every build, so a subclass only returns an
        // id and never touches the views.
        final int backgroundRes = getBackgroundRes();
        final RemoteViews views = built.views;
        views.setInt(R.id.img_bg, "setImageResource", backgroundRes);
        final WidgetSettings settings = built.settings;
        // Alpha comes from scaleValue applied to 255 and the settings, as in
        // DarkHorizontalMediumTheme.
        views.setInt(R.id.img_bg, "setAlpha", scaleValue(0xFF, settings));
        final Calendar month = built.month;
        final String monthText = MonthWidgetHelper.monthName(context, month);
        built.setText(R.id.text_month, monthText);
        // text_year is always filled in; the check below only decides whether it is shown.
        // Example: when the is_360dp_and_up bool is false, "March" (5 chars) keeps the year
        // visible but "January" (7) hides it. FLAG_HIDE_HEADER_YEAR or flag 4 hides it in every case.
        built.setText(R.id.text_year, String.valueOf(month.get(Calendar.YEAR)));
        // The year is shown beside the month only where there is room for it
        if (!settings.hasFlag(WidgetSettings.FLAG_HIDE_HEADER_YEAR) && !settings.hasFlag(4)
                && (context.getResources().getBoolean(R.bool.is_360dp_and_up) || monthText.length() < 7)) {
            built.setVisibility(R.id.text_year, View.VISIBLE);
        } else {
            built.setVisibility(R.id.text_year, View.GONE);
        }
        return built;
    }

    @Override
    public final boolean hasImageBackground() {
        // Always true for every subclass, since the method is final.
        return true;
    }

    /**
     * Read by buildViews on each build and set on img_bg with setImageResource.
     */
    public abstract int getBackgroundRes();

    /**
     * Used for today's number and as the text colour of blocked event rows.
     */
    public abstract int getTextColor();

    @Override
    public final RemoteViews createTitleView(Context context, WidgetSettings settings) {
        return MonthWidgetHelper.createTitleRow(context, 0xFFFFFFFF);
    }

    @Override
    public final RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        // Lunar or labeled mode selects the labeled base. Custom mode does not, although
        // createWeeksLayout handles custom separately.
        int layoutRes = settings.isSecondaryLunar() || settings.isSecondaryLabeled() ?
                R.layout.widget_month_solid_labeled : R.layout.widget_month_solid;
        return MonthWidgetBuilder.createRemoteViews(context, layoutRes);
    }

    @Override
    public final RemoteViews createEventView(Context context, WidgetSettings settings, CalendarEvent event) {
        // The first two colours are white. The third comes from the subclass.
        return MonthWidgetHelper.createEventRow(context, settings, event, 0xFFFFFFFF, 0xFFFFFFFF, getTextColor());
    }

    @Override
    public final RemoteViews createWeeksLayout(Context context, WidgetSettings settings) {
        // Four-way choice: labeled uses the lighter giant divider, custom uses the plain giant
        // layout with no divider, and lunar uses the lighter lunar divider. Otherwise it is the
        // iOS-style grid, with the _img_bg variant when week numbers show.
        if (settings.isSecondaryLabeled()) {
            return MonthWidgetBuilder.createRemoteViews(context, R.layout.layout_weeks_giant_divider_lighter);
        } else if (settings.isSecondaryCustom()) {
            return MonthWidgetBuilder.createRemoteViews(context, R.layout.layout_weeks_giant);
        } else if (settings.isSecondaryLunar()) {
            return MonthWidgetBuilder.createRemoteViews(context, R.layout.layout_weeks_lunar_divider_lighter);
        } else {
            return MonthWidgetBuilder.createRemoteViews(context,
                    settings.showWeekNumbers ? R.layout.layout_weeks_theme_ios_nonline_img_bg : R.layout.layout_weeks_theme_ios_nonline);
        }
    }

    @Override
    public final void bindDay(DayCellViews cell) {
        final WidgetSettings settings = cell.settings;
        if (settings.today) {
            // Both today branches draw the number in the subclass's text colour. Compact mode
            // shows today_drawable over the cell with a transparent filter and 0xA0.
            if (isExpandedLayout(settings)) {
                cell.setSolarBackground(R.drawable.today_drawable);
                cell.setSolarColor(getTextColor());
                cell.setDayOfWeekColor(Color.WHITE);
                cell.setLunarColor(Color.WHITE);
            } else {
                cell.showBackground();
                cell.setBackgroundImage(R.drawable.today_drawable);
                cell.setBackgroundFilter(Color.TRANSPARENT, 0xA0);
                cell.setTextColor(getTextColor());
            }
        } else if (settings.selected) {
            // Selected days only get a white solar number. Lunar and day-of-week text keep the
            // layout colours.
            cell.setSolarColor(Color.WHITE);
        } else {
            if (!settings.selected)
                cell.setTextColor(0x44FFFFFF);
        }
    }

    @Override
    public final void bindEvent(RemoteViews views, int imageId,
                                WidgetSettings settings, CalendarEvent event) {
        // Both colour slots are opaque white on every solid theme.
        MonthWidgetHelper.bindEventImage(views, imageId, settings, event,
                0, 0xFFFFFFFF, 0xFFFFFFFF);
    }

    @Override
    public final void onWeekNumberBound(WidgetSettings settings, RemoteViews views) {
        // Week numbers are opaque white, brighter than the dimmed unselected days.
        views.setTextColor(R.id.text_weeknumber, 0xFFFFFFFF);
    }

    @Override
    public final void onBuilt(Context context, BuiltWidget built) {
        WidgetSettings settings = built.settings;
        // The click is wired before the expanded-mode return, so every layout gets it.
        built.setOnClick(R.id.layout_month, MonthWidgetHelper.monthTitleIntent(context, settings, built.month));
        // Expanded layouts keep their own padding.
        if (isExpandedLayout(settings))
            return;

        // Unlike the other themes, padding goes on layout_base and layout_month rather than the
        // date header and weeks. Any of flags 1, 4 or 2 gives the tight 6 and 8 values.
        if (settings.hasFlag(1) ||
                settings.hasFlag(4) ||
                settings.hasFlag(2)) {
            built.setPaddingDp(context, R.id.layout_base, 6, 6, 6, 6);

            built.setPaddingDp(context, R.id.layout_month, 0, 8, 0, 8);
        } else {
            built.setPaddingDp(context, R.id.layout_base, 16, 0, 16, 8);

            built.setPaddingDp(context, R.id.layout_month, 0, 20, 0, 20);
        }

    }

    @Override
    public final int getMaxEvents(WidgetSettings settings) {
        // 64 takes the same parameter that MaterialTheme fills with its header height in dp. Flag
        // 2 replaces it with 0.
        return MonthWidgetHelper.maxEventsForHeight(
                settings.hasFlag(2) ? 0 : 64, settings);
    }

    @Override
    public final int getWeekCount(WidgetSettings settings) {
        // Fixed at five week rows for every solid theme.
        return 5;
    }
}
