/*
 * Draws a five-week dark month widget from fixed layouts, with white event images, dimmed days
 * outside the selection and an EXTREME style level. After the base build, buildViews chooses
 * between the full and short month name. onBuilt then shows or hides the date header and sets
 * padding according to flags 1, 2 and 4, and makes the month text clickable.
 */
package app.widget.theme;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;
import app.dayinfo.CalendarEvent;
import promo.ads.ThemePackage;

import java.util.Calendar;

public final class BevelDarkTheme extends MonthWidgetBuilder {
    @Override
    public final int getWeekCount(WidgetSettings settings) {
        return 5;
    }

    @Override
    public final RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        return createRemoteViews(context, R.layout.widget_month_bevel_dark);
    }

    @Override
    public final RemoteViews createWeeksLayout(Context context, WidgetSettings settings) {
        return createRemoteViews(context, R.layout.layout_weeks_theme_bevel_dark);
    }

    @Override
    public final String getName() {
        return "BevelDark";
    }

    @Override
    public final ThemePackage getStyleLevel() {
        return ThemePackage.EXTREME;
    }

    @Override
    public final void bindDay(DayCellViews cell) {

        // Today only clears the layout colour, and selected days keep the layout's defaults. All
        // other days get white text at alpha 0x44 and a cleared layout colour.
        WidgetSettings settings = cell.settings;
        if (settings.today) {
            cell.setLayoutColor(Color.TRANSPARENT);
        } else {
            if (!settings.selected) {
                cell.setSolarColor(0x44FFFFFF);
                cell.setLayoutColor(Color.TRANSPARENT);
            }
        }
    }

    @Override
    public final void bindEvent(RemoteViews remoteViews, int imageId, WidgetSettings settings, CalendarEvent event) {
        MonthWidgetHelper.bindEventImage(remoteViews, imageId, settings, event, 0, Color.WHITE, Color.WHITE);
    }

    @Override
    public final BuiltWidget buildViews(Context context, int widgetId) {
        BuiltWidget built = super.buildViews(context, widgetId);
        Calendar month = built.month;

        // With flag 4 the text is set straight on the RemoteViews in built.views rather than through built.setText.
        if (built.settings.hasFlag(4)) {
            built.views.setTextViewText(R.id.text_month, MonthWidgetHelper.monthName(context, month));
        } else {
            String monthName = MonthWidgetHelper.monthName(context, month);
            // The length test is on the full month name, checked only below 360dp.
            if (!context.getResources().getBoolean(R.bool.is_360dp_and_up) &&
                    monthName.length() >= 7) {
                built.setText(R.id.text_month, MonthWidgetHelper.monthName(context, month));
            } else {
                built.setText(R.id.text_month, MonthWidgetHelper.shortMonthName(context, month));
            }
        }
        return built;
    }

    @Override
    public final void onBuilt(Context context, BuiltWidget built) {
        WidgetSettings settings = built.settings;
        // The date header and the 12dp side and bottom padding appear only when none of flags 2, 4
        // and 1 is set. Any one of these flags hides the header and pads 6dp on every side.
        if (!settings.hasFlag(2)
                && !settings.hasFlag(4)
                && !settings.hasFlag(1)) {
            built.setVisibility(R.id.layout_date_header, View.VISIBLE);
            built.setPaddingDp(context, R.id.layout_padding, 12, 0, 12, 12);
        } else {
            built.setVisibility(R.id.layout_date_header, View.GONE);
            built.setPaddingDp(context, R.id.layout_padding, 6, 6, 6, 6);
        }
        built.setOnClick(R.id.text_month, MonthWidgetHelper.monthTitleIntent(context, settings, built.month));
    }
}
