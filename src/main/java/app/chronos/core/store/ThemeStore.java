package app.chronos.core.store;

import android.content.Context;

import app.chronos.core.AppConfig;

/**
 * The theme screen's record of the applied theme: loaded when the screen opens and brought up to
 * date after a theme is applied.
 */
public final class ThemeStore {
    public String currentId;

    public ThemeStore(Context context) {
    }

    public void load(Context context) {
        currentId = AppConfig.getCurrentTheme(context).getId();
    }

    public void update(Context context) {
        load(context);
    }
}
