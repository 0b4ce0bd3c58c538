/*
 * A lazily created single instance that logs each event to Firebase Analytics with the category as
 * the event name and the content as its one string parameter.
 */
package com.selvetor.chronos.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs the app's usage events: a category with its content.
 */
public final class Analytics {
    private static Analytics instance;

    /**
     * Synchronized so two first callers cannot each create an instance.
     */
    public static synchronized Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    public void trackEvent(Context context, String category, String content) {
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        FirebaseAnalytics.getInstance(context).logEvent(category, bundle);
    }
}
