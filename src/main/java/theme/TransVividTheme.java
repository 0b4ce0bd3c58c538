/*
 * Gives GoogleCalendarBaseTheme the name "TransVivid", a fixed text colour and the MINIMAL style
 * level, and builds its base view through the inherited buildTransparentView helper.
 */
package theme;

import android.content.Context;
import android.widget.RemoteViews;

import app.widget.theme.GoogleCalendarBaseTheme;
import app.widget.theme.WidgetSettings;
import promo.ads.ThemePackage;

/**
 * A package-preview theme of the GoogleCalendar family.
 */
public final class TransVividTheme extends GoogleCalendarBaseTheme {
    @Override
    public final String getName() {
        return "TransVivid";
    }

    @Override
    public final int getTextColor() {
        return 0xFFFFFFFF;
    }

    @Override
    public final RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        // The constant is this theme's own fill for buildTransparentView; TransClassicTheme and
        // TransSoftTheme call it the same way and differ only in this value and the name.
        return buildTransparentView(context, settings, 0x66D50000);
    }

    @Override
    public final ThemePackage getStyleLevel() {
        return ThemePackage.MINIMAL;
    }
}
