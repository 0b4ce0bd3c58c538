package com.selvetor.chronos;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts a launch each time the app leaves the screen, so a launch reads the launches before it.
 */
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    private final Application application;
    private int started;

    public ActivityCallbacks(Application application) {
        this.application = application;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A rotation stops the screen and starts it again: that is no new launch.
        if (--started == 0 && !activity.isChangingConfigurations()) {
            LaunchCounter.countLaunch(application);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
