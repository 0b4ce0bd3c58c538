/*
 * Relays Facebook Audience Network native ad events: clicks are logged through the loader's
 * logAdClick, errors reach the callback's a(), and a loaded ad is wrapped in a NativeAdRenderer
 * carrying this listener's kind and handed to the callback's b(); media download and impression
 * events are ignored.
 */
package app.ads;

import com.android.billingclient.api.t_2;
import com.selvetor.chronos.DateInfoActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;

import promo.ads.FacebookNativeLoader;
import promo.ads.NativeAdRenderer;

public final class NativeAdEventListener implements NativeAdListener {
    public final FacebookNativeLoader tracker;
    public final t_2 callback;
    public final int kind;
    public final DateInfoActivity activity;

    public NativeAdEventListener(FacebookNativeLoader facebookNativeAdRendererHelper,
            t_2 callback, int i,
            DateInfoActivity activity) {
        this.tracker = facebookNativeAdRendererHelper;
        this.callback = callback;
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public void onAdClicked(Ad ad) {
        // 1 is the native ad type
        this.tracker.logAdClick(activity, 1);
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError error) {
        this.callback.a();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The Ad argument is cast to NativeAdBase, so this listener must only be registered on
        // native ads.
        this.callback.b(new NativeAdRenderer(this.tracker, (NativeAdBase) ad, this.kind, 1));
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
