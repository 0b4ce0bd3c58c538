/*
 * Builds the light Stroked month widget at the MINIMAL style level and reports dark text. The base
 * layout is picked by isExpandedLayout and filled with a fixed light color through applyAlpha. The
 * weeks layout is picked by the secondary-info mode, and moon phases come from MoonPhases without
 * a tint. bindDay styles expanded and regular layouts differently, and onBuilt and buildViews
 * handle the month title.
 */
package app.widget.theme;

import android.content.Context;
import android.graphics.Color;
import android.widget.RemoteViews;

import app.dayinfo.CalendarEvent;
import com.selvetor.chronos.R;
import promo.ads.ThemePackage;

import java.util.Calendar;

public class StrokedLightTheme extends MonthWidgetBuilder {


    @Override
    public boolean usesDarkText() {
        return true;
    }

    @Override
    public final ThemePackage getStyleLevel() {
        return ThemePackage.MINIMAL;
    }

    @Override
    public String getName() {
        return "StrokedLight";
    }

    @Override
    public RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        RemoteViews view;
        if (MonthWidgetBuilder.isExpandedLayout(settings)) {
            view = MonthWidgetBuilder.createRemoteViews(context, R.layout.widget_month_stroked_light_densed);
        } else {
            view = MonthWidgetBuilder.createRemoteViews(context, R.layout.widget_month_stroked_light);
        }

        view.setInt(R.id.layout_base, "setBackgroundColor", MonthWidgetBuilder.applyAlpha(-1711276033, settings));

        return view;
    }

    @Override
    public RemoteViews createWeeksLayout(Context context, WidgetSettings settings) {
        RemoteViews layoutWeeks;

        // Same selection as StrokedDarkTheme: labeled or custom gives the giant layout, then lunar
        // mode (which needs an alternate calendar type), else the plain layout.
        if (!settings.isSecondaryLabeled() && !settings.isSecondaryCustom()) {
            if (settings.isSecondaryLunar()) {
                layoutWeeks = MonthWidgetBuilder.createRemoteViews(context, R.layout.layout_weeks_lunar_theme_troked_light);
            } else {
                layoutWeeks = MonthWidgetBuilder.createRemoteViews(context, R.layout.layout_weeks_theme_troked_light);
            }
        } else {
            layoutWeeks = MonthWidgetBuilder.createRemoteViews(context, R.layout.layout_weeks_giant_theme_troked_light);
        }

        return layoutWeeks;
    }

    @Override
    public RemoteViews createEventView(Context context, WidgetSettings settings, CalendarEvent event) {
        return MonthWidgetHelper.createEventRow(context, settings, event, -8947849, -13421773, Color.WHITE);
    }

    @Override
    public RemoteViews createMoonView(Context context, WidgetSettings settings, double phase) {
        return MoonPhases.buildMoonViewNoTint(context, phase);
    }

    @Override
    public void bindDay(DayCellViews cell) {
        WidgetSettings settings = cell.settings;

        // Today takes precedence over selected. The first setTextColor puts the dark color on the
        // solar text and, in lunar mode, on the lunar text; each branch then overrides parts of
        // it.
        if (settings.today) {
            cell.setTextColor(-14540254);
            if (MonthWidgetBuilder.isExpandedLayout(settings)) {
                // Expanded today: the solar number sits on a dark drawable, so its text becomes
                // white. Because setSolarColor also recolors the day-of-week label in labeled,
                // custom or lunar mode, that label and the lunar text are set back to dark
                // afterwards, so reordering these calls changes the result.
                cell.setSolarBackground(R.drawable.today_drawable_dark);
                cell.setTextColor(Color.WHITE);
                cell.setDayOfWeekColor(-14540254);
                cell.setLunarColor(-14540254);
            } else {
                // Regular today: the whole cell gets a stroked background, the lunar text gets its
                // own color, and the solar text stays dark.
                cell.setLayoutBackground(R.drawable.bg_888_stroked);
                cell.setLunarColor(-2011028958);
            }
        } else if (settings.selected) {
            // Expanded selected days change only the solar color; regular selected days also set
            // the lunar color.
            if (MonthWidgetBuilder.isExpandedLayout(settings)) {
                cell.setSolarColor(-1440603614);
            } else {
                cell.setSolarColor(-14540254);
                cell.setLunarColor(-2011028958);
            }
        } else {
            // Days that are neither today nor selected use one shared color for solar and lunar
            // text.
            cell.setSolarColor(1143087650);
            cell.setLunarColor(1143087650);
        }
    }

    @Override
    public void bindEvent(RemoteViews row, int imageId, WidgetSettings settings, CalendarEvent event) {
        MonthWidgetHelper.bindEventImage(row, imageId, settings, event, R.drawable.rect, -12303292, -12303292);
    }

    @Override
    public void onWeekNumberBound(WidgetSettings settings, RemoteViews weekView) {
        weekView.setTextColor(R.id.text_weeknumber, 1715749956);
    }

    @Override
    public final int getMaxEvents(WidgetSettings settings) {
        // Flag 2 passes 0 to maxEventsForHeight; any other case passes 60.
        return MonthWidgetHelper.maxEventsForHeight(settings.hasFlag(2) ? 0 : 60, settings);
    }

    @Override
    public final void onBuilt(Context context, BuiltWidget built) {
        WidgetSettings settings = built.settings;
        if (settings.hasFlag(1) || settings.hasFlag(4) || settings.hasFlag(2)) {
            // Only vertical padding is set on the month title: 10 dp above and below when flag 1,
            // 4 or 2 is set, otherwise 16 dp.
            built.setPaddingDp(context, R.id.text_month, 0, 10, 0, 10);
        } else {
            built.setPaddingDp(context, R.id.text_month, 0, 16, 0, 16);
        }
        built.setOnClick(R.id.text_month, MonthWidgetHelper.monthTitleIntent(context, settings, built.month));
    }

    @Override
    public final BuiltWidget buildViews(Context context, int widgetId) {
        BuiltWidget built = super.buildViews(context, widgetId);
        if (built.settings.hasFlag(4)) {
            built.setText(R.id.text_month, MonthWidgetHelper.monthName(context, built.month));
        } else {
            // Without flag 4 the title uses shortMonthName, with no length argument, unlike the
            // monthName calls in the other themes.
            built.setText(R.id.text_month, MonthWidgetHelper.shortMonthName(context, built.month));
        }
        return built;
    }
}
