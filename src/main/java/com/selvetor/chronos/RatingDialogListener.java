package com.selvetor.chronos;

import android.app.Activity;

import app.chronos.core.DeferredAction;
import dialog.Action;

/**
 * The rating prompt's button: opens the app's own store page.
 */
public final class RatingDialogListener implements Action {
    private final Activity activity;

    public RatingDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new DeferredAction(activity, 8).run();
    }
}
