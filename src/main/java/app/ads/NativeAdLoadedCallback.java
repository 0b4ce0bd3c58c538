/*
 * Wraps each AdMob native ad as it loads in an AdMobNativeRenderer with the loader and this
 * callback's placement kind, and passes it to the callback's b(), the same method the Facebook
 * path uses for its renderers.
 */
package app.ads;

import com.android.billingclient.api.t_2;
import com.google.android.gms.ads.nativead.NativeAd;

import promo.ads.AdMobNativeLoader;

public final class NativeAdLoadedCallback implements NativeAd.OnNativeAdLoadedListener {

    public final AdMobNativeLoader reporter;
    public final t_2 callback;
    public final int kind;

    public NativeAdLoadedCallback(AdMobNativeLoader reporter, t_2 callback,
            int kind) {
        this.reporter = reporter;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        callback.b(new AdMobNativeRenderer(reporter, nativeAd, kind));
    }
}
