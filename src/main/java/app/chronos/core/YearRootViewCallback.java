package app.chronos.core;

import android.app.Activity;

/**
 * Closes the year screen when the space around its pages is tapped.
 */
public class YearRootViewCallback implements Runnable {
    public final Activity activity;

    public YearRootViewCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
