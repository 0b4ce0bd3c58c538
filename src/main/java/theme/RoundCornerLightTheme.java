/*
 * Names the theme and builds the StrokedLightTheme base view itself, choosing between two
 * stroked-light month layouts and giving either one the round-corner background drawable.
 */
package theme;

import android.content.Context;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;

import app.widget.theme.StrokedLightTheme;
import app.widget.theme.WidgetSettings;

/**
 * A package-preview theme of the StrokedLight family.
 */
public final class RoundCornerLightTheme extends StrokedLightTheme {
    @Override
    public final String getName() {
        return "RoundCornerLight";
    }

    @Override
    public final RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        // The densed layout is taken when isExpandedLayout(settings) holds; both layouts need an
        // R.id.layout_base, because the next step targets it whichever was inflated.
        RemoteViews view = createRemoteViews(context, isExpandedLayout(settings)
                ? R.layout.widget_month_stroked_light_densed : R.layout.widget_month_stroked_light);
        view.setInt(R.id.layout_base, "setBackgroundResource", R.drawable.bg_round_corner_light);
        return view;
    }
}
