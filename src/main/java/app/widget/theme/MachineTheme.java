/*
 * Draws a five-week month widget on a dark background with an EXTREME style level, using
 * 0xFF32F1E1 as the accent for the navigation buttons, event titles and event images. Every month
 * header text is written twice, to text_month and text_month_shadow, so that both views show the
 * same string in each branch. After the base build, buildViews chooses between the full and short
 * month name. onBuilt then sets padding from flags 1, 2 and 4 and makes the month text clickable.
 */
package app.widget.theme;

import android.content.Context;
import android.graphics.Color;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;
import app.dayinfo.CalendarEvent;
import promo.ads.ThemePackage;

import java.util.Calendar;

public final class MachineTheme extends MonthWidgetBuilder {
    @Override
    public final String getName() {
        return "Machine";
    }

    @Override
    public final ThemePackage getStyleLevel() {
        return ThemePackage.EXTREME;
    }

    @Override
    public final int getWeekCount(WidgetSettings settings) {
        return 5;
    }

    @Override
    public final RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        RemoteViews remoteViews = createRemoteViews(context, R.layout.widget_month_machine);

        // setColorFilter is called by name on both navigation buttons, tinting them with the
        // accent colour.
        remoteViews.setInt(R.id.btn_next_month, "setColorFilter", 0xFF32F1E1);
        remoteViews.setInt(R.id.btn_prev_month, "setColorFilter", 0xFF32F1E1);

        return remoteViews;
    }

    @Override
    public final RemoteViews createEventView(Context context, WidgetSettings settings, CalendarEvent event) {
        return MonthWidgetHelper.createEventRow(context, settings, event, 0xFF32F1E1, Color.WHITE, 0xff333333);
    }

    @Override
    public final RemoteViews createWeeksLayout(Context context, WidgetSettings settings) {
        return createRemoteViews(context, R.layout.layout_weeks_theme_machine);
    }

    @Override
    public final boolean isLightBackground() {
        return false;
    }

    @Override
    public final void bindDay(DayCellViews cell) {
        WidgetSettings settings = cell.settings;

        // Today gets a dark layout colour and selected days are left as the layout draws them. All
        // other days get white text at alpha 0x55.
        if (settings.today) {
            cell.setLayoutColor(0xFF092B28);
        } else {
            if (!settings.selected) {
                cell.setSolarColor(0x55FFFFFF);
            }
        }

    }

    @Override
    public final void bindEvent(RemoteViews remoteViews, int imageId, WidgetSettings settings, CalendarEvent event) {
        MonthWidgetHelper.bindEventImage(remoteViews, imageId, settings, event, 0, 0xFF32F1E1, 0xFF32F1E1);
    }

    @Override
    public final BuiltWidget buildViews(Context context, int widgetId) {
        BuiltWidget built = super.buildViews(context, widgetId);
        WidgetSettings settings = built.settings;
        Calendar month = built.month;

        // Flag 4 always uses the full month name, regardless of screen width.
        if (settings.hasFlag(4)) {
            built.setText(R.id.text_month, MonthWidgetHelper.monthName(context, month));
            built.setText(R.id.text_month_shadow, MonthWidgetHelper.monthName(context, month));
        } else {
            String name = MonthWidgetHelper.monthName(context, month);
            // Below 360dp a month name of 7 or more characters is shown in full. All other cases
            // use the short month name.
            if (!context.getResources().getBoolean(R.bool.is_360dp_and_up) &&
                    name.length() >= 7) {
                built.setText(R.id.text_month, MonthWidgetHelper.monthName(context, month));
                built.setText(R.id.text_month_shadow, MonthWidgetHelper.monthName(context, month));
            } else {
                built.setText(R.id.text_month, MonthWidgetHelper.shortMonthName(context, month));
                built.setText(R.id.text_month_shadow, MonthWidgetHelper.shortMonthName(context, month));
            }
        }
        return built;
    }

    @Override
    public final void onBuilt(Context context, BuiltWidget built) {
        WidgetSettings settings = built.settings;
        // Flag 1 or 2 shrinks the base's bottom padding from 24dp to 12dp; flag 4 does not affect
        // it.
        if (!settings.hasFlag(1) &&
                !settings.hasFlag(2)) {
            built.setPaddingDp(context, R.id.layout_base, 8, 12, 8, 24);
        } else {
            built.setPaddingDp(context, R.id.layout_base, 8, 12, 8, 12);
        }

        // Flag 1, 2 or 4 reduces the month's vertical padding from 20dp to 8dp, applied
        // identically to the shadow view. For example, flag 4 alone gives a 24dp base bottom
        // padding with 8dp month padding.
        if (settings.hasFlag(1) ||
                settings.hasFlag(2) ||
                settings.hasFlag(4)) {
            built.setPaddingDp(context, R.id.text_month, 0, 8, 0, 8);
            built.setPaddingDp(context, R.id.text_month_shadow, 0, 8, 0, 8);
        } else {
            built.setPaddingDp(context, R.id.text_month, 0, 20, 0, 20);
            built.setPaddingDp(context, R.id.text_month_shadow, 0, 20, 0, 20);
        }

        built.setOnClick(R.id.text_month, MonthWidgetHelper.monthTitleIntent(context, settings, built.month));
    }
}
