/*
 * Names the theme and builds its own base view for NeonBaseTheme: the Neon month layout with a
 * fixed fill on layout_base.
 */
package theme;

import android.content.Context;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;

import app.widget.theme.NeonBaseTheme;
import app.widget.theme.WidgetSettings;

/**
 * A package-preview theme of the Neon family.
 */
public final class NeonClassicTheme extends NeonBaseTheme {
    @Override
    public final String getName() {
        return "NeonClassic";
    }

    @Override
    public final RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        RemoteViews view = createRemoteViews(context, R.layout.widget_month_neon);
        // setInt makes RemoteViews call the named method with this int when the views are applied,
        // so layout_base must accept setBackgroundColor.
        view.setInt(R.id.layout_base, "setBackgroundColor", 0xFF1A0033);
        return view;
    }
}
