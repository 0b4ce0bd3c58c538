package app.chronos.core;

import android.content.Context;

import java.util.HashMap;

import app.chronos.core.theme.ThemeOption;
import app.widget.theme.WidgetSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The app's settings: the remote config with the defaults the app sets, and the applied theme.
 */
public final class AppConfig {
    public static FirebaseRemoteConfig remoteConfig = createRemoteConfig();

    private AppConfig() {
    }

    private static FirebaseRemoteConfig createRemoteConfig() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        HashMap<String, Object> defaults = new HashMap<>();
        // A theme is unlocked by ads only where the remote config turns it on; by default the
        // theme screen sends a locked theme to the shop.
        defaults.put("ads_to_unlock_theme", false);
        config.setDefaults(defaults);
        return config;
    }

    /** The theme the widgets show (PREF_THEME, else the first registered theme). */
    public static ThemeOption getCurrentTheme(Context context) {
        return new ThemeOption(WidgetSettings.getTheme(context));
    }
}
