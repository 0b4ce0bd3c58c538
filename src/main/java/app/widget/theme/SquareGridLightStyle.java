/*
 * A light version of SquareGridDarkStyle on the same square-grid layout, with a translucent white
 * base, a dark grey title and button tint, and dark cell text. It keeps the parent's buildViews,
 * so the title is still the month name alone. It replaces onBuilt with the same padding rule, but
 * does not attach a click to the settings button.
 */
package app.widget.theme;

import android.content.Context;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;
import app.dayinfo.CalendarEvent;

import java.util.Calendar;

public final class SquareGridLightStyle extends SquareGridDarkStyle {

    @Override
    public final String getName() {
        return "SquareGridLight";
    }

    @Override
    public final RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_month_square_grid);
        // The starting colour already has 0xaa alpha, not the 0xff of the dark theme, before
        // applyAlpha applies the settings.
        views.setInt(R.id.layout_base, "setBackgroundColor", applyAlpha(0xaaffffff, settings));
        views.setInt(R.id.btn_widget_setting, "setColorFilter", 0xff333333);
        views.setTextColor(R.id.text_month, 0xff333333);
        return views;
    }

    @Override
    public final RemoteViews createMoonView(Context context, WidgetSettings settings, double phase) {
        return MoonPhases.buildMoonView(context, phase);
    }

    @Override
    public final void bindDay(DayCellViews cell) {
        WidgetSettings settings = cell.settings;

        if (settings.today) {
            // Today gets a solid 0xff444444 fill with a light date on it.
            cell.setLayoutColor(0xff444444);
            cell.setSolarColor(0xffeeeeee);
        } else if (settings.selected) {
            // Selected days get the stroked 444 outline and a dark date, and unselected days are
            // hidden.
            cell.setLayoutBackground(R.drawable.bg_444_stroked);
            cell.setSolarColor(0xff333333);
        } else {
            cell.hide();
        }
    }

    @Override
    public final void onDayHeaderStyle(int viewId, RemoteViews views, WidgetSettings settings) {
        // Headers are black at 0x66 alpha.
        views.setTextColor(viewId, 0x66000000);
    }

    @Override
    public final void bindEvent(RemoteViews views, int imageId, WidgetSettings settings, CalendarEvent event) {
        MonthWidgetHelper.bindEventImage(views, imageId, settings, event, R.drawable.rect, 0xff444444, 0xffffffff);
    }

    @Override
    public final void onWeekNumberBound(WidgetSettings settings, RemoteViews views) {
        // Week numbers use the same dark grey as the month title.
        views.setTextColor(R.id.text_weeknumber, 0xff333333);
    }

    @Override
    public final void onBuilt(final Context context, BuiltWidget built) {
        WidgetSettings settings = built.settings;
        // Same padding rule as the parent: 16dp unless flag 2 or flag 1 is set.
        if (!settings.hasFlag(2) && !settings.hasFlag(1)) {
            built.setPaddingDp(context, R.id.layout_base, 16, 16, 16, 16);
        } else {
            built.setPaddingDp(context, R.id.layout_base, 8, 4, 8, 4);
        }
        built.setOnClick(R.id.text_month, MonthWidgetHelper.monthTitleIntent(context, settings, built.month));
    }
}
