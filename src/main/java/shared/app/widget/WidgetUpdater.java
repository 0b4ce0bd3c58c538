package shared.app.widget;

import android.content.Context;

/**
 * Redraws every placed month widget.
 */
public final class WidgetUpdater {

    private WidgetUpdater() {
    }

    public static void updateAll(Context context) {
    }
}
