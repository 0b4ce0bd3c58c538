/*
 * Interstitial load callback serving two target shapes chosen by the kind code: with 0 the target
 * is a y0_2 that gets w() on failure or x() with the ad wrapped in an AdLoadResult, and with any
 * other code it is an AdHolder whose ad field is filled and whose listener hears of success or
 * failure.
 */
package app.ads;

import androidx.appcompat.app.y0_2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.loader.AdHolder;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final int kind;
    public final Object target;

    public InterstitialLoadCallback(Object target2, int i) {
        this.kind = i;

        this.target = target2;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.kind) {
            case 0:
                ((y0_2)target).w();
                return;
            default:
                ((AdHolder) this.target).listener.onAdFailedToLoad(loadAdError);
                return;
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd obj) {
        switch (this.kind) {
            case 0:
                InterstitialAd interstitialAd = obj;
                // The result is typed 0 and stamped with the epoch milliseconds at the moment
                // loading finished.
                AdLoadResult result = new AdLoadResult(0);
                result.ad = interstitialAd;
                result.timestamp = System.currentTimeMillis();
                ((y0_2)this.target).x(result);
                return;
            default:
                InterstitialAd interstitialAd2 = obj;
                ((AdHolder) this.target).ad = interstitialAd2;
                ((AdHolder) this.target).listener.onAdLoaded();
                return;
        }
    }
}
