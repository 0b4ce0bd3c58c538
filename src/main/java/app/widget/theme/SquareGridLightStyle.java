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
    public final RemoteViews buildBaseView(Context context, WidgetSettings ws) {
        // Builds RemoteViews directly rather than through createRemoteViews, using the parent's
        // grid layout.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_month_square_grid);
        // Starts at alpha 0xaa, about 67%, before applyAlpha.
        views.setInt(R.id.layout_base, "setBackgroundColor", applyAlpha(0xaaffffff, ws));
        views.setInt(R.id.btn_widget_setting, "setColorFilter", 0xff333333);
        views.setTextColor(R.id.text_month, 0xff333333);
        return views;
    }

    @Override
    public final RemoteViews createMoonView(Context context, WidgetSettings ws, double phase) {
        return MoonPhases.buildMoonView(context, phase);
    }

    @Override
    public final void bindDay(DayCellViews d) {
        WidgetSettings ws = d.settings;

        if (ws.today) {
            // Today gets a solid 0xff444444 fill with a light date on it.
            d.setLayoutColor(0xff444444);
            d.setSolarColor(0xffeeeeee);
        } else if (ws.selected) {
            d.setLayoutBackground(R.drawable.bg_444_stroked);
            d.setSolarColor(0xff333333);
        } else {
            d.hide();
        }
    }

    @Override
    public final void onDayHeaderStyle(int position, RemoteViews views, WidgetSettings ws) {
        // Black at alpha 0x66, about 40% opacity.
        views.setTextColor(position, 0x66000000);
    }

    @Override
    public final void bindEvent(RemoteViews views, int cellId, WidgetSettings ws, CalendarEvent lastEvent) {
        MonthWidgetHelper.bindEventImage(views, cellId, ws, lastEvent, R.drawable.rect, 0xff444444, 0xffffffff);
    }

    @Override
    public final void onWeekNumberBound(WidgetSettings ws, RemoteViews views) {
        views.setTextColor(R.id.text_weeknumber, 0xff333333);
    }

    @Override
    public final void onBuilt(final Context context, BuiltWidget built) {
        WidgetSettings ws = built.settings;
        // Same values as SquareGridDarkStyle, but unlike it this override never sets
        // btn_widget_setting.
        if (!ws.hasFlag(2) && !ws.hasFlag(1)) {
            built.setPaddingDp(context, R.id.layout_base, 16, 16, 16, 16);
        } else {
            built.setPaddingDp(context, R.id.layout_base, 8, 4, 8, 4);
        }
        built.setOnClick(R.id.text_month, MonthWidgetHelper.monthTitleIntent(context, ws, built.month));
    }
}
