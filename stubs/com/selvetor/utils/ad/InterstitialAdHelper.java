// Stand-in for the app's full-screen ad helper that the sticker picker calls: prepare(activity)
// readies an ad when the picker opens, show(activity) shows it after a pick. Ads get no rebuild,
// so it does nothing.
package com.selvetor.utils.ad;

import android.app.Activity;

public final class InterstitialAdHelper {

    public InterstitialAdHelper(Activity activity) {
    }

    public void prepare(Activity activity) {
    }

    public void show(Activity activity) {
    }
}
