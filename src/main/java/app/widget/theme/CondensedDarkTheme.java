/*
 * Keeps CondensedTransTheme's day, event and moon rendering and swaps only the base view for a
 * dark layout with a solid background and a white settings button.
 */
package app.widget.theme;

import android.content.Context;
import android.graphics.Color;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;

public final class CondensedDarkTheme extends CondensedTransTheme {
    @Override
    public final String getName() {
        return "condensedDark";
    }

    @Override
    public final RemoteViews buildBaseView(Context context, WidgetSettings widgetSettings) {
        RemoteViews views = createRemoteViews(context, R.layout.widget_month_condensed_dark);
        // The background uses a fixed color with the widget's alpha setting applied.
        views.setInt(R.id.layout_base, "setBackgroundColor", applyAlpha(-14540254, widgetSettings));
        views.setInt(R.id.btn_widget_setting, "setColorFilter", Color.WHITE);
        return views;
    }
}
