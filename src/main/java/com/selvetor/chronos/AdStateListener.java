package com.selvetor.chronos;

import android.content.Context;

/**
 * Hears the ad layer's state for the app. Ad services are not rebuilt, so nothing reports to it.
 */
public final class AdStateListener {
    private final Context context;

    public AdStateListener(Context context) {
        this.context = context;
    }
}
