/*
 * Draws a five-week month widget with an EXTREME style level and no week numbers, tinting the
 * navigation buttons 0xFF00F6FF and drawing today with its own layout background. After the base
 * build, buildViews sets the month header. onBuilt then sets header visibility, padding and the
 * month text size, and makes the month text clickable.
 */
package app.widget.theme;

import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;
import app.dayinfo.CalendarEvent;
import promo.ads.ThemePackage;

import java.util.Calendar;

public final class TronTheme extends MonthWidgetBuilder {
    @Override
    public final String getName() {
        return "Tron";
    }

    @Override
    public final ThemePackage getStyleLevel() {
        return ThemePackage.EXTREME;
    }

    @Override
    public final boolean isWeekNumberShown(WidgetSettings settings) {
        return false;
    }

    @Override
    public final int getWeekCount(WidgetSettings settings) {
        return 5;
    }

    @Override
    public final RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        RemoteViews remoteViews = createRemoteViews(context, R.layout.widget_month_tron);

        remoteViews.setInt(R.id.btn_next_month, "setColorFilter", 0xFF00F6FF);
        remoteViews.setInt(R.id.btn_prev_month, "setColorFilter", 0xFF00F6FF);

        return remoteViews;
    }

    @Override
    public final RemoteViews createWeeksLayout(Context context, WidgetSettings settings) {
        return createRemoteViews(context, R.layout.layout_weeks_theme_tron);
    }

    @Override
    public final boolean isLightBackground() {
        return false;
    }

    @Override
    public final void bindDay(DayCellViews cell) {

        WidgetSettings settings = cell.settings;
        if (settings.today) {
            cell.setLayoutBackground(R.drawable.today_tron);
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
        Calendar month = built.month;
        // Flag 4 takes the plain month name; otherwise the monthName overload taking 8 is used.
        if (built.settings.hasFlag(4)) {
            built.setText(R.id.text_month, MonthWidgetHelper.monthName(context, month));
        } else {
            built.setText(R.id.text_month, MonthWidgetHelper.monthName(context, month, 8));
        }
        return built;
    }

    @Override
    public final void onBuilt(Context context, BuiltWidget built) {
        WidgetSettings settings = built.settings;
        // Only flags 2 and 1 matter here. With neither set, the date header is shown with 32dp
        // vertical padding; either one hides it and uses 24dp.
        if (!settings.hasFlag(2) && !settings.hasFlag(1)) {
            built.setVisibility(R.id.layout_date_header, View.VISIBLE);
            built.setPaddingDp(context, R.id.layout_base, 28, 32, 28, 32);
        } else {
            built.setVisibility(R.id.layout_date_header, View.GONE);
            built.setPaddingDp(context, R.id.layout_base, 28, 24, 28, 24);
        }

        // getDimension returns pixels, so dividing by density passes a dp value. For example, a
        // dimension of 40px at density 2.0 gives 20dp, or 18dp when isDayInRange applies the 0.9
        // factor.
        if (settings.isDayInRange()) {
            built.setTextSizeDp(R.id.text_month,
                    context.getResources().getDimension(R.dimen.theme_tron_header_text_size) * 0.9f /
                            context.getResources().getDisplayMetrics().density);
        } else {
            built.setTextSizeDp(R.id.text_month,
                    context.getResources().getDimension(R.dimen.theme_tron_header_text_size) /
                            context.getResources().getDisplayMetrics().density);
        }

        built.setOnClick(R.id.text_month, MonthWidgetHelper.monthTitleIntent(context, settings, built.month));
    }
}
