package app.widget.theme;

import android.content.Context;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;
import app.dayinfo.CalendarEvent;
import promo.ads.ThemePackage;

import java.util.Calendar;

/**
 * Dark square-grid month theme. SquareGridLightStyle and SquareGridTransStyle extend it and
 * replace its base view, header colours and onBuilt.
 */
public class SquareGridDarkStyle extends MonthWidgetBuilder {

    @Override
    public RemoteViews buildBaseView(Context context, WidgetSettings ws) {
        RemoteViews views = createRemoteViews(context, R.layout.widget_month_square_grid);
        // The 0xff222222 fill goes through applyAlpha with the settings. The today cell reuses
        // this colour for its number.
        views.setInt(R.id.layout_base, "setBackgroundColor", applyAlpha(0xff222222, ws));
        views.setInt(R.id.btn_widget_setting, "setColorFilter", 0xffeeeeee);
        views.setTextColor(R.id.text_month, 0xffeeeeee);
        return views;
    }

    @Override
    public void onBuilt(final Context context, BuiltWidget built) {
        WidgetSettings ws = built.settings;
        // SquareGridLightStyle and SquareGridTransStyle repeat these values, so change all three
        // together.
        if (!ws.hasFlag(2) && !ws.hasFlag(1)) {
            built.setPaddingDp(context, R.id.layout_base, 16, 16, 16, 16);
        } else {
            built.setPaddingDp(context, R.id.layout_base, 8, 4, 8, 4);
        }
        Calendar month = built.month;
        built.setOnClick(R.id.text_month, MonthWidgetHelper.monthTitleIntent(context, ws, month));
        built.setOnClick(R.id.btn_widget_setting, MonthWidgetHelper.settingsIntent(context));
    }

    @Override
    public void bindDay(DayCellViews d) {
        WidgetSettings ws = d.settings;

        if (ws.today) {
            // Today is drawn inverted: a light fill, with the background's dark colour as the
            // text.
            d.setLayoutColor(0xffeeeeee);
            d.setSolarColor(0xff222222);
        } else if (ws.selected) {
            d.setLayoutBackground(R.drawable.bg_trans_white_stroked);
        } else {
            d.hide();
        }
    }

    @Override
    public void onDayHeaderStyle(int position, RemoteViews views, WidgetSettings ws) {
        // White at alpha 0xaa, about 67% opacity.
        views.setTextColor(position, 0xaaffffff);
    }

    @Override
    public void bindEvent(RemoteViews views, int cellId, WidgetSettings ws, CalendarEvent lastEvent) {
        // Same colour pair as the today cell, in the same order.
        MonthWidgetHelper.bindEventImage(views, cellId, ws, lastEvent, R.drawable.rect, 0xffeeeeee, 0xff222222);
    }

    @Override
    public String getName() {
        return "SquareGridDark";
    }

    @Override
    public final boolean isLightBackground() {
        return false;
    }

    @Override
    public final ThemePackage getStyleLevel() {
        return ThemePackage.MINIMAL;
    }

    @Override
    public final boolean usesDarkText() {
        return true;
    }

    @Override
    public final BuiltWidget buildViews(Context context, int widgetId) {
        BuiltWidget built = super.buildViews(context, widgetId);
        built.setText(R.id.text_month, MonthWidgetHelper.monthName(context, built.month));
        return built;
    }

    @Override
    public final int getWeekCount(WidgetSettings ws) {
        return 5;
    }
}
