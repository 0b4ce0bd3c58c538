/*
 * A transparent variant of SquareGridDarkStyle. The base background is Color.TRANSPARENT with no
 * applyAlpha step, so buildBaseView applies no settings-based alpha, while day cells, events and
 * the month title come from the parent. Header and week-number text use translucent white. onBuilt
 * keeps the parent's padding rule but only wires the month-title click.
 */
package app.widget.theme;

import android.content.Context;
import android.graphics.Color;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;

import java.util.Calendar;

public final class SquareGridTransStyle extends SquareGridDarkStyle {

    @Override
    public final String getName() {
        return "SquareGridTrans";
    }

    @Override
    public final RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_month_square_grid);
        views.setInt(R.id.layout_base, "setBackgroundColor", Color.TRANSPARENT);
        views.setInt(R.id.btn_widget_setting, "setColorFilter", 0xffeeeeee);
        views.setTextColor(R.id.text_month, 0xffeeeeee);
        return views;
    }

    @Override
    public final void onDayHeaderStyle(int viewId, RemoteViews views, WidgetSettings settings) {
        views.setTextColor(viewId, 0xaaffffff);
    }

    @Override
    public final void onWeekNumberBound(WidgetSettings settings, RemoteViews views) {
        views.setTextColor(R.id.text_weeknumber, 0xaaffffff);
    }

    @Override
    public final void onBuilt(final Context context, BuiltWidget built) {
        final WidgetSettings settings = built.settings;
        // The same test as the parent's, written as a negated OR: 16dp padding only when neither
        // flag 2 nor flag 1 is set.
        if (!(settings.hasFlag(2) || settings.hasFlag(1))) {
            built.setPaddingDp(context, R.id.layout_base, 16, 16, 16, 16);
        } else {
            built.setPaddingDp(context, R.id.layout_base, 8, 4, 8, 4);
        }
        built.setOnClick(R.id.text_month, MonthWidgetHelper.monthTitleIntent(context, settings, built.month));
    }
}
