/*
 * Blue Material variant of MaterialDarkTheme with blue layouts and white-on-blue event rows.
 * buildViews runs the parent chain first, then re-tints the header background and the settings
 * icon, overriding MaterialDarkTheme's header tint. bindDay applies MaterialDarkTheme's styling
 * first and then changes only unselected days. The grid is fixed at five weeks.
 */
package app.widget.theme;

import android.content.Context;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;

import app.dayinfo.CalendarEvent;

import promo.ads.ThemePackage;

public final class MaterialBlueTheme extends MaterialDarkTheme {
    @Override
    public final String getName() {
        return "MaterialBlue";
    }

    @Override
    public final BuiltWidget buildViews(Context context, int widgetId) {
        BuiltWidget built = super.buildViews(context, widgetId);

        RemoteViews views = built.views;
        // super.buildViews has already set 0xFF45545B on img_header_bg, so this call replaces it.
        // Reordering would leave the dark header.
        views.setInt(R.id.img_header_bg, "setColorFilter", 0xFFDDDDDD);
        views.setInt(R.id.btn_widget_setting, "setColorFilter", 0xFF333333);

        return built;
    }

    @Override
    public final ThemePackage getStyleLevel() {
        return ThemePackage.MINIMAL;
    }

    @Override
    public final int getWeekCount(WidgetSettings settings) {
        return 5;
    }

    @Override
    public final RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        // The compact blue layout is the default. The check below switches to the labelled variant
        // in expanded mode.
        int layoutRes = R.layout.widget_month_material_blue;
        if (isExpandedLayout(settings))
            layoutRes = R.layout.widget_month_material_blue_labelled;
        return MonthWidgetBuilder.createRemoteViews(context, layoutRes);
    }

    @Override
    public final RemoteViews createEventView(Context context, WidgetSettings settings, CalendarEvent event) {
        // White first and second colours with a blue third, unlike the parent's yellow-green
        // accent.
        return MonthWidgetHelper.createEventRow(context, settings, event, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF1250A2);
    }

    @Override
    public final void bindDay(DayCellViews cell) {
        // Parent styling runs first for today and selected days. The block below then overrides
        // any cell that is not selected. In expanded mode it sets the same 0x55EEEEEE the parent
        // uses. In compact mode it hides the cell instead of dimming it to 0x55666666.
        super.bindDay(cell);
        WidgetSettings settings = cell.settings;
        if (!settings.selected) {
            if (isExpandedLayout(settings)) {
                cell.setTextColor(0x55EEEEEE);
            } else {
                cell.hide();
            }
        }
    }
}
