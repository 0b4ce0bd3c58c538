/*
 * Rewarded load callback serving two target shapes chosen by the kind code: with 0 the target is a
 * y0_2 that gets w() on failure or x() with a new RewardedAdHolder, and with any other code it is
 * an AdHolder whose ad field is filled and whose listener hears of success or failure.
 */
package app.ads;

import androidx.appcompat.app.y0_2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.loader.AdHolder;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final int kind;
    public final Object target;

    public RewardedLoadCallback(Object target2, int i) {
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
    public void onAdLoaded(RewardedAd obj) {
        switch (this.kind) {
            case 0:
                // The holder goes out before any reward, so rewarded stays false until its
                // onUserEarnedReward runs.
                RewardedAdHolder rewardedAdHolder = new RewardedAdHolder();
                rewardedAdHolder.rewarded = false;
                rewardedAdHolder.ad = obj;
                ((y0_2)this.target).x(rewardedAdHolder);
                return;
            default:
                RewardedAd rewardedAd = obj;
                ((AdHolder) this.target).ad = rewardedAd;
                ((AdHolder) this.target).listener.onAdLoaded();
                return;
        }
    }
}
