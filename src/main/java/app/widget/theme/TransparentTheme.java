/*
 * A widget theme named Transparent with white text; its base view is built by the parent's
 * transparent builder, which it passes Color.TRANSPARENT.
 */
package app.widget.theme;

import android.content.Context;
import android.graphics.Color;
import android.widget.RemoteViews;

public final class TransparentTheme extends GoogleCalendarBaseTheme {
    @Override
    public final String getName() {
        return "Transparent";
    }

    @Override
    public final int getTextColor() {
        // Opaque white in ARGB: alpha, red, green and blue all 0xFF.
        return 0xFFFFFFFF;
    }

    @Override
    public final RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        return buildTransparentView(context, settings, Color.TRANSPARENT);
    }
}
