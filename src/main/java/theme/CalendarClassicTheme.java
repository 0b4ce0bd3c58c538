/*
 * A widget theme on the Google Calendar month layout with a warm light background. buildBaseView
 * inflates the layout and sets the base colour after applyAlpha with the widget settings.
 */
package theme;

import android.content.Context;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;

import app.widget.theme.GoogleCalendarBaseTheme;
import app.widget.theme.WidgetSettings;
import promo.ads.ThemePackage;

/**
 * A package-preview theme of the GoogleCalendar family.
 */
public final class CalendarClassicTheme extends GoogleCalendarBaseTheme {
    @Override
    public final String getName() {
        return "CalendarClassic";
    }

    @Override
    public final RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        RemoteViews view = createRemoteViews(context, R.layout.widget_month_google_cal);
        view.setInt(R.id.layout_base, "setBackgroundColor", applyAlpha(0xFFFFF8E1, settings));
        return view;
    }

    /**
     * PurchaseManager.isUnlocked accepts this pack or any master offer before the theme unlocks.
     */
    @Override
    public final ThemePackage getStyleLevel() {
        return ThemePackage.MINIMAL;
    }
}
