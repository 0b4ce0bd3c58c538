/*
 * A stroked dark theme whose base view takes the densed stroked-dark layout when isExpandedLayout
 * holds, else the plain one. It then swaps the base background for a rounded dark drawable, with
 * no applyAlpha step.
 */
package app.widget.theme;

import android.content.Context;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;

public final class RoundCornerDarkTheme extends StrokedTheme {
    @Override
    public final String getName() {
        return "RoundCornerDark";
    }

    @Override
    public final RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        RemoteViews view = createRemoteViews(context, isExpandedLayout(settings)
                ? R.layout.widget_month_stroked_dark_densed : R.layout.widget_month_stroked_dark);
        view.setInt(R.id.layout_base, "setBackgroundResource", R.drawable.bg_round_corner_dark);
        return view;
    }
}
