/*
 * Keeps the launch count as an int preference; counting reads it, defaulting to 0 when none is
 * stored, and writes it back one higher.
 */
package com.selvetor.chronos;

import android.content.Context;

import app.chronos.core.AppUtils;

/**
 * How many times the app was launched before.
 */
public final class LaunchCounter {
    static final String PREF_LAUNCH_COUNT = "LAUNCH_COUNT";

    private LaunchCounter() {
    }

    public static int getLaunchCount(Context context) {
        return AppUtils.getInt(context, PREF_LAUNCH_COUNT, 0);
    }

    public static void countLaunch(Context context) {
        AppUtils.putInt(context, PREF_LAUNCH_COUNT, getLaunchCount(context) + 1);
    }
}
