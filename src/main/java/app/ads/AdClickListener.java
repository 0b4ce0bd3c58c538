/*
 * Bridges AdMob ad-listener events for one activity: a click is reported through the loader's
 * logAdClick with that activity, and a load failure is passed to the callback's a(), the same
 * method the Facebook native listener calls on error.
 */
package app.ads;

import com.android.billingclient.api.t_2;
import com.selvetor.chronos.DateInfoActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import promo.ads.AdMobNativeLoader;

public final class AdClickListener extends AdListener {

    public final AdMobNativeLoader reporter;
    public final t_2 callback;
    public final DateInfoActivity activity;

    public AdClickListener(AdMobNativeLoader reporter, t_2 callback, DateInfoActivity activity) {
        this.reporter = reporter;

        this.callback = callback;

        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        // 1 is the native ad type
        reporter.logAdClick(activity, 1);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        callback.a();
    }
}
