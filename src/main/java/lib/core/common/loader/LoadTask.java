/*
 * Holds a manager, callback, activity and request together so one load can be started later; start
 * hands them to LoadManager.load unchanged.
 */
package lib.core.common.loader;

import android.app.Activity;

import lib.core.main.LoadCallback;

/**
 * One load of a request through the manager, reported to the callback.
 */
public final class LoadTask {
    public final LoadManager manager;
    public final LoadCallback callback;
    public final Activity activity;
    public final LoadRequest request;

    public LoadTask(LoadManager manager, LoadCallback callback, Activity activity, LoadRequest request) {
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
        this.request = request;
    }

    /**
     * The task adds no handling of its own: what reaches the callback depends only on
     * LoadManager.load.
     */
    public void start() {
        manager.load(activity, request, callback);
    }
}
