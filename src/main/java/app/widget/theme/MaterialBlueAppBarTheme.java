/*
 * Blue app-bar variant of MaterialTheme. After the parent builds the widget, it tints the header
 * background and both header buttons. It picks a labelled or plain blue app-bar layout depending
 * on isExpandedLayout and draws event rows with its own fixed colors.
 */
package app.widget.theme;

import android.content.Context;
import android.graphics.Color;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;

import app.dayinfo.CalendarEvent;

public class MaterialBlueAppBarTheme extends MaterialTheme {
    @Override
    public BuiltWidget buildViews(Context context, int widgetId) {
        BuiltWidget built = super.buildViews(context, widgetId);
        RemoteViews remoteViews = built.views;
        // These tints are set after super.buildViews, so they apply on top of whatever the parent
        // set on the same views.
        remoteViews.setInt(R.id.img_header_bg, "setColorFilter", -12627531);
        remoteViews.setInt(R.id.btn_widget_setting, "setColorFilter", Color.WHITE);
        remoteViews.setInt(R.id.btn_new_event, "setColorFilter", Color.WHITE);
        return built;
    }

    @Override
    public String getName() {
        return "MaterialBlueAppBar";
    }

    @Override
    public RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        return createRemoteViews(context, MonthWidgetBuilder.isExpandedLayout(settings) ? R.layout.widget_month_material_color_blue_appbar_labled : R.layout.widget_month_material_color_blue_appbar);
    }

    @Override
    public RemoteViews createEventView(Context context, WidgetSettings settings, CalendarEvent event) {
        return MonthWidgetHelper.createEventRow(context, settings, event, -49023, -14540254, Color.WHITE);
    }
}
