/*
 * Relays Audience Network interstitial events to the loader and callback it was built with. Errors
 * call callback.w(). A loaded ad is wrapped in an AdLoadResult stamped with the load time and
 * passed to callback.x(). Clicks are logged through the loader with code 5.
 */
package app.ads;

import androidx.appcompat.app.y0_2;
import androidx.fragment.app.d0_2;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;

public final class InterstitialAdListener extends AbstractAdListener {

    public final d0_2 context;
    public final y0_2 callback;
    public final BaseAdLoader loader;

    public InterstitialAdListener(BaseAdLoader loader, d0_2 context, y0_2 callback) {
        this.loader = loader;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        callback.w();
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        AdLoadResult adLoadResult = new AdLoadResult(1);
        // The cast assumes the listener is attached only to an InterstitialAd, as BaseAdLoader
        // does.
        adLoadResult.ad = (InterstitialAd) ad;
        adLoadResult.timestamp = System.currentTimeMillis();
        callback.x(adLoadResult);
    }

    @Override
    public final void onAdClicked(Ad ad) {
        loader.logAdClick(context, 5);
    }
}
