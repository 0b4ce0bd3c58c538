package lib.core.common.loader;

import android.app.Activity;

import lib.core.main.LoadCallback;

/**
 * Loads the day page's native ad. Ads get no rebuild here: no ad service answers, so the callback
 * is never told and the page keeps its placeholder.
 */
public final class LoadManager {
    private static LoadManager instance;

    public static synchronized LoadManager getInstance() {
        if (instance == null) {
            instance = new LoadManager();
        }
        return instance;
    }

    public void load(Activity activity, LoadRequest request, LoadCallback callback) {
    }
}
