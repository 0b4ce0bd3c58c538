/*
 * Pairs a loaded rewarded ad with a flag that becomes true once onUserEarnedReward runs; the flag
 * starts false.
 */
package app.ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardedAdHolder implements OnUserEarnedRewardListener {
    public RewardedAd ad;
    public boolean rewarded;

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        rewarded = true;
    }
}
