/*
 * Overrides the base class's load and show steps for AdMob units; the base versions just call the
 * callback's w(), but these require an ad id and throw IllegalStateException when it is missing.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.y0_2;
import androidx.fragment.app.d0_2;

import com.PinkiePie;
import com.google.android.gms.ads.AdRequest;

public abstract class AdMobAdUnit extends AdUnitPresenter {
    @Override
    public final void loadAd(d0_2 fragmentActivity, y0_2 callBack) {
        // loadAd checks placementId while showAd checks fallbackAdId; TextUtils.isEmpty treats
        // null and the empty string alike, so both reach the throw.
        if (!TextUtils.isEmpty(this.placementId)) {
            String adUnitId = this.placementId;
            new AdRequest.Builder().build();
            new InterstitialLoadCallback(callBack, 0);
            PinkiePie.DianePie();
            return;
        }
        throw new IllegalStateException("NO AD ID SET!");
    }

    @Override
    public final void showAd(Activity activity, y0_2 callBack) {
        if (!TextUtils.isEmpty(this.fallbackAdId)) {
            String adUnitId = this.fallbackAdId;
            new AdRequest.Builder().build();
            new RewardedLoadCallback(callBack, 0);
            PinkiePie.DianePie();
            return;
        }
        throw new IllegalStateException("NO AD ID SET!");
    }
}
