/*
 * Draws a tab-style month widget whose header shows the current month's name, with the short names
 * of the previous and next months beside it. buildViews fills these labels on the widget
 * MonthWidgetBuilder builds. The other overrides pick the base and week layouts, event rows, moon
 * views and day styling. onBuilt sets the month padding for non-expanded layouts and attaches the
 * month tap action.
 */
package app.widget.theme;

import android.content.Context;
import android.graphics.Color;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;

import app.dayinfo.CalendarEvent;

import java.util.Calendar;

public class MaterialTabTheme extends MonthWidgetBuilder {
    @Override
    public BuiltWidget buildViews(Context context, int widgetId) {
        BuiltWidget built = super.buildViews(context, widgetId);
        RemoteViews remoteViews = built.views;
        remoteViews.setInt(R.id.img_header_bg, "setColorFilter", -16728876);
        // The work happens on a copy so the add calls below leave built.month unchanged; onBuilt
        // later passes built.month to the month title intent.
        Calendar month = Calendar.getInstance();
        month.setTimeInMillis(built.month.getTimeInMillis());
        built.setText(R.id.text_month, MonthWidgetHelper.monthName(context, month));
        // This steps back one month for the previous label, then forward two from there for the
        // next. March gives February, then April.
        month.add(Calendar.MONTH, -1);
        built.setText(R.id.btn_prev_month, MonthWidgetHelper.shortMonthName(context, month));
        month.add(Calendar.MONTH, 2);
        built.setText(R.id.btn_next_month, MonthWidgetHelper.shortMonthName(context, month));
        return built;
    }

    @Override
    public String getName() {
        return "MaterialTab";
    }

    @Override
    public RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        // Expanded layouts use the labelled tab layout.
        return createRemoteViews(context, MonthWidgetBuilder.isExpandedLayout(settings) ? R.layout.widget_month_material_tab_labelled : R.layout.widget_month_material_tab);
    }

    @Override
    public RemoteViews createEventView(Context context, WidgetSettings settings, CalendarEvent event) {
        return MonthWidgetHelper.createEventRow(context, settings, event, -49023, -14540254, Color.WHITE);
    }

    @Override
    public RemoteViews createMoonView(Context context, WidgetSettings settings, double moonPhase) {
        return MoonPhases.buildMoonViewNoTint(context, moonPhase);
    }

    @Override
    public RemoteViews createWeeksLayout(Context context, WidgetSettings settings) {
        RemoteViews remoteViews;
        // Labeled and custom secondary modes share the giant dark-divider layout, and lunar mode
        // has its own. Otherwise week numbers pick the image-background variant.
        if (settings.isSecondaryLabeled() || settings.isSecondaryCustom()) {
            remoteViews = createRemoteViews(context, R.layout.layout_weeks_giant_divider_dark);
        } else if (settings.isSecondaryLunar()) {
            remoteViews = createRemoteViews(context, R.layout.layout_weeks_lunar_divider_dark);
        } else {
            remoteViews = createRemoteViews(context, settings.showWeekNumbers ? R.layout.layout_weeks_theme_material_img_bg : R.layout.layout_weeks_theme_material);
        }
        return remoteViews;
    }

    @Override
    public void bindDay(DayCellViews cell) {
        WidgetSettings settings = cell.settings;
        // Expanded layouts give today a blue solar background with white digits, and collapsed
        // layouts show a tinted background image. Unselected days are dimmed, while selected days
        // keep the layout defaults.
        if (settings.today) {
            if (MonthWidgetBuilder.isExpandedLayout(settings)) {
                cell.setSolarBackground(R.drawable.today_drawable_blue_bright);
                cell.setSolarColor(Color.WHITE);
                cell.setDayOfWeekColor(-14540254);
                cell.setLunarColor(-14540254);
            } else {
                cell.showBackground();
                cell.setBackgroundImage(R.drawable.today_drawable);
                cell.setBackgroundFilter(-16728876, -1);
                cell.setSolarColor(Color.WHITE);
            }
        } else if (!settings.selected) {
            cell.setTextColor(1145324612);
        }
    }

    @Override
    public void bindEvent(RemoteViews remoteViews, int imageId, WidgetSettings settings, CalendarEvent event) {
        MonthWidgetHelper.bindEventImage(remoteViews, imageId, settings, event, 0, -16728876, Color.WHITE);
    }

    @Override
    public final void onBuilt(Context context, BuiltWidget built) {
        WidgetSettings settings = built.settings;
        // Expanded layouts keep their own values. Any of flags 1, 2 or 4 gives 8dp instead of 16dp
        // of top and bottom padding.
        if (!MonthWidgetBuilder.isExpandedLayout(settings)) {
            if (settings.hasFlag(1) || settings.hasFlag(2) || settings.hasFlag(4)) {
                built.setPaddingDp(context, R.id.layout_month, 0, 8, 0, 8);
            } else {
                built.setPaddingDp(context, R.id.layout_month, 0, 16, 0, 16);
            }
        }
        // Only the month text gets a tap action here, opening the month title intent for the shown
        // month.
        built.setOnClick(R.id.text_month, MonthWidgetHelper.monthTitleIntent(context, settings, built.month));
    }

    @Override
    public final int getWeekCount(WidgetSettings settings) {
        // Always five week rows, whatever the settings.
        return 5;
    }
}
