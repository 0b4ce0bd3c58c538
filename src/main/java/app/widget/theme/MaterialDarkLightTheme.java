/*
 * Reuses MaterialTabTheme's layouts, labels, week rows and day styling and changes only colors. It
 * gives the month tab a teal selected-tab background, recolors the current and neighbouring month
 * labels, and moves the theme to the COLORFUL style level.
 */
package app.widget.theme;

import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import promo.ads.ThemePackage;

import com.selvetor.chronos.R;

public final class MaterialDarkLightTheme extends MaterialTabTheme {
    @Override
    public final BuiltWidget buildViews(Context context, int widgetId) {
        BuiltWidget built = super.buildViews(context, widgetId);
        // The parent tints img_header_bg; this variant then hides it.
        built.setVisibility(R.id.img_header_bg, View.GONE);
        return built;
    }

    @Override
    public final String getName() {
        return "MaterialDarkLight";
    }

    @Override
    public final ThemePackage getStyleLevel() {
        return ThemePackage.COLORFUL;
    }

    @Override
    public final RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        // Starting from the parent's base view keeps its choice between the labelled and plain tab
        // layout; only colors and the tab background change here.
        RemoteViews views = super.buildBaseView(context, settings);
        views.setInt(R.id.text_month, "setBackgroundResource", R.drawable.tab_selected_teal);
        views.setTextColor(R.id.text_month, -16728876);
        views.setTextColor(R.id.btn_next_month, -1440603614);
        views.setTextColor(R.id.btn_prev_month, -1440603614);
        return views;
    }
}
