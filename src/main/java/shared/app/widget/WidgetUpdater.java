package shared.app.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import com.selvetor.chronos.widget.MonthWidgetProvider;

/**
 * Redraws every placed month widget.
 */
public final class WidgetUpdater {

    private WidgetUpdater() {
    }

    public static void updateAll(Context context) {
        // Through the provider, so its signature check decides what each widget shows.
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int[] ids = manager.getAppWidgetIds(new ComponentName(context, MonthWidgetProvider.class));
        new MonthWidgetProvider().onUpdate(context, manager, ids);
    }
}
