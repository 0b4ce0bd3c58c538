package app.widget.theme;

import android.content.Context;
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
        // Works on a copy so the add() calls below leave the calendar built by super untouched.
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(built.month.getTimeInMillis());
        built.setText(R.id.text_month, MonthWidgetHelper.monthName(context, instance));
        // This steps back one month for the previous label, then forward two from there for the
        // next. March gives February, then April.
        instance.add(Calendar.MONTH, -1);
        built.setText(R.id.btn_prev_month, MonthWidgetHelper.shortMonthName(context, instance));
        // Day clamping, such as 31 March becoming 28 or 29 February, never shifts the month, and
        // only the month is shown.
        instance.add(Calendar.MONTH, 2);
        built.setText(R.id.btn_next_month, MonthWidgetHelper.shortMonthName(context, instance));
        return built;
    }

    @Override
    public String getName() {
        return "MaterialTab";
    }

    @Override
    public RemoteViews buildBaseView(Context context, WidgetSettings widgetSettings) {
        return createRemoteViews(context, MonthWidgetBuilder.isExpandedLayout(widgetSettings) ? R.layout.widget_month_material_tab_labelled : R.layout.widget_month_material_tab);
    }

    @Override
    public RemoteViews createEventView(Context context, WidgetSettings widgetSettings, CalendarEvent calendarEvent) {
        return MonthWidgetHelper.createEventRow(context, widgetSettings, calendarEvent, -49023, -14540254, -1);
    }

    @Override
    public RemoteViews createMoonView(Context context, WidgetSettings widgetSettings, double d) {
        return MoonPhases.buildMoonViewNoTint(context, d);
    }

    @Override
    public RemoteViews createWeeksLayout(Context context, WidgetSettings widgetSettings) {
        RemoteViews remoteViews;
        // Labeled or custom secondary rows take precedence over lunar. The week-number choice
        // applies only when none of them is set.
        if (widgetSettings.isSecondaryLabeled() || widgetSettings.isSecondaryCustom()) {
            remoteViews = createRemoteViews(context, R.layout.layout_weeks_giant_divider_dark);
        } else if (widgetSettings.isSecondaryLunar()) {
            remoteViews = createRemoteViews(context, R.layout.layout_weeks_lunar_divider_dark);
        } else {
            remoteViews = createRemoteViews(context, widgetSettings.showWeekNumbers ? R.layout.layout_weeks_theme_material_img_bg : R.layout.layout_weeks_theme_material);
        }
        return remoteViews;
    }

    @Override
    public void bindDay(DayCellViews dayCellViews) {
        WidgetSettings widgetSettings = dayCellViews.settings;
        // Expanded layouts mark only the day number's background; compact ones use the whole cell
        // background with a filter.
        if (widgetSettings.today) {
            if (MonthWidgetBuilder.isExpandedLayout(widgetSettings)) {
                dayCellViews.setSolarBackground(R.drawable.today_drawable_blue_bright);
                dayCellViews.setSolarColor(-1);
                int i = -14540254;
                dayCellViews.setDayOfWeekColor(-14540254);
                dayCellViews.setLunarColor(i);
            } else {
                dayCellViews.showBackground();
                dayCellViews.setBackgroundImage(R.drawable.today_drawable);
                dayCellViews.setBackgroundFilter(-16728876, -1);
                dayCellViews.setSolarColor(-1);
            }
        } else if (!widgetSettings.selected) {
            dayCellViews.setTextColor(1145324612);
        }
    }

    @Override
    public void bindEvent(RemoteViews remoteViews, int i, WidgetSettings widgetSettings, CalendarEvent calendarEvent) {
        MonthWidgetHelper.bindEventImage(remoteViews, i, widgetSettings, calendarEvent, 0, -16728876, -1);
    }

    @Override
    public final void onBuilt(Context context, BuiltWidget built) {
        WidgetSettings widgetSettings = built.settings;
        // Expanded layouts keep their own values. Any of flags 1, 2 or 4 passes 8 instead of 16
        // for the two non-zero arguments.
        if (!MonthWidgetBuilder.isExpandedLayout(widgetSettings)) {
            if (widgetSettings.hasFlag(1) || widgetSettings.hasFlag(2) || widgetSettings.hasFlag(4)) {
                built.setPaddingDp(context, R.id.layout_month, 0, 8, 0, 8);
            } else {
                built.setPaddingDp(context, R.id.layout_month, 0, 16, 0, 16);
            }
        }
        built.setOnClick(R.id.text_month, MonthWidgetHelper.monthTitleIntent(context, widgetSettings, built.month));
    }

    @Override
    public final int getWeekCount(WidgetSettings widgetSettings) {
        return 5;
    }
}
