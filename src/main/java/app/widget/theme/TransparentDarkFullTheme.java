/*
 * A theme with white text whose base view comes from the three-argument buildTransparentView,
 * given fully opaque black. It also reports MINIMAL as its style level.
 */
package app.widget.theme;

import android.content.Context;
import android.widget.RemoteViews;

import promo.ads.ThemePackage;

public final class TransparentDarkFullTheme extends GoogleCalendarBaseTheme {
    @Override
    public final String getName() {
        return "TransparentDarkFull";
    }

    @Override
    public final int getTextColor() {
        return 0xFFFFFFFF;
    }

    @Override
    public final RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        return buildTransparentView(context, settings, 0xFF000000);
    }

    @Override
    public final ThemePackage getStyleLevel() {
        return ThemePackage.MINIMAL;
    }
}
