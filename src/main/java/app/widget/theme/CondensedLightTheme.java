/*
 * Builds its own base view instead of the parent's: the dark condensed layout, a fixed colour
 * passed through applyAlpha for the widget's settings, and a white settings button.
 */
package app.widget.theme;

import android.content.Context;
import android.graphics.Color;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;

public final class CondensedLightTheme extends CondensedTransTheme {
    @Override
    public final String getName() {
        return "condensedLight";
    }

    @Override
    public final RemoteViews buildBaseView(Context context, WidgetSettings widgetSettings) {
        RemoteViews views = createRemoteViews(context, R.layout.widget_month_condensed_dark);
        views.setInt(R.id.layout_base, "setBackgroundColor", applyAlpha(0xFF90A4AE, widgetSettings));
        views.setInt(R.id.btn_widget_setting, "setColorFilter", Color.WHITE);
        return views;
    }
}
