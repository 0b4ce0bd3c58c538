package lib.core.main;

import android.app.Activity;

/**
 * Closes the screen once its exit animation is over, with no window animation of its own.
 */
public final class FinishRunnable implements Runnable {
    public final Activity activity;

    public FinishRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
