/*
 * Dark variant of StrokedTheme that supplies its own base, title, event and weeks views. The base
 * layout is the dense one when isExpandedLayout holds, and its background is a fixed dark color
 * passed through applyAlpha with the settings.
 */
package app.widget.theme;

import android.content.Context;
import android.graphics.Color;
import android.widget.RemoteViews;

import app.dayinfo.CalendarEvent;
import com.selvetor.chronos.R;

public final class StrokedDarkTheme extends StrokedTheme {
    @Override
    public final String getName() {
        return "StrokedDark";
    }

    @Override
    public final RemoteViews createTitleView(Context context, WidgetSettings settings) {
        return MonthWidgetHelper.createTitleRow(context, Color.WHITE);
    }

    @Override
    public final RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        RemoteViews view;
        if (MonthWidgetBuilder.isExpandedLayout(settings)) {
            view = MonthWidgetBuilder.createRemoteViews(context, R.layout.widget_month_stroked_dark_densed);
        } else {
            view = MonthWidgetBuilder.createRemoteViews(context, R.layout.widget_month_stroked_dark);
        }
        // Set on layout_base whichever layout was inflated, so both variants get the same opacity
        // handling.
        view.setInt(R.id.layout_base, "setBackgroundColor", MonthWidgetBuilder.applyAlpha(-15658735, settings));
        return view;
    }

    @Override
    public final RemoteViews createEventView(Context context, WidgetSettings settings, CalendarEvent event) {
        return MonthWidgetHelper.createEventRow(context, settings, event, -2236963, Color.WHITE, -14540254);
    }

    @Override
    public final RemoteViews createWeeksLayout(Context context, WidgetSettings settings) {
        RemoteViews layoutWeeks;

        // Labeled or custom secondary info takes the giant weeks layout. Otherwise lunar mode,
        // which through isSecondaryLunar also needs an alternate calendar type, takes the lunar
        // layout, and everything else takes the plain one.
        if (!settings.isSecondaryLabeled() && !settings.isSecondaryCustom()) {
            if (settings.isSecondaryLunar()) {
                layoutWeeks = MonthWidgetBuilder.createRemoteViews(context, R.layout.layout_weeks_lunar_theme_troked_dark);
            } else {
                layoutWeeks = MonthWidgetBuilder.createRemoteViews(context, R.layout.layout_weeks_theme_troked_dark);
            }
        } else {
            layoutWeeks = MonthWidgetBuilder.createRemoteViews(context, R.layout.layout_weeks_giant_theme_troked_dark);
        }

        return layoutWeeks;
    }
}
