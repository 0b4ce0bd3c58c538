/*
 * Dark Holo variant that uses its own month layout. It inherits DarkHoloTheme's colours, five-week
 * grid and header text setup. It overrides only the name, the base layout and onBuilt, whose roomy
 * header bottom padding is 6 instead of 16.
 */
package app.widget.theme;

import android.content.Context;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;

import java.util.Calendar;

public final class DarkHolo2Theme extends DarkHoloTheme {
    @Override
    public final String getName() {
        return "DarkHolo2";
    }

    @Override
    public final RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        // widget_month_holo_2 replaces the parent's widget_month_holo. The inherited final
        // buildViews then fills and tints this layout.
        return MonthWidgetBuilder.createRemoteViews(context, R.layout.widget_month_holo_2);
    }

    @Override
    public final void onBuilt(Context context, BuiltWidget built) {
        WidgetSettings settings = built.settings;
        // Any one of flags 2, 1 or 4 picks the tight 4dp padding. With none of them set, the
        // header gets 16, 24, 16, 6, which is the only value that differs from
        // DarkHoloTheme.onBuilt.
        if (settings.hasFlag(2) ||
                settings.hasFlag(1) ||
                settings.hasFlag(4)) {
            built.setPaddingDp(context, R.id.layout_date_header, 4, 6, 4, 6);
            built.setPaddingDp(context, R.id.layout_weeks, 4, 0, 4, 4);
        } else {
            built.setPaddingDp(context, R.id.layout_date_header, 16, 24, 16, 6);
            built.setPaddingDp(context, R.id.layout_weeks, 16, 0, 16, 16);
        }

        // The click is wired after padding in both branches. Its intent is built from built.month,
        // so it follows whichever month was rendered rather than the current one.
        built.setOnClick(R.id.layout_month,
                MonthWidgetHelper.monthTitleIntent(context, settings, built.month));
    }
}
