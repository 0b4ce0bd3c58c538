/*
 * Returns the ad ID configured in adId, throwing IllegalStateException when it is null or empty.
 * Subclasses set the fields; BaseAdLoader reads fallbackAdId for its interstitial request.
 */
package app.ads;

import android.text.TextUtils;

import types.AdPlacementType;

public abstract class AdIdProvider extends AdUnitBase {
    public String adId;
    public String fallbackAdId;
    public String placementId;

    public final String getAdId(int i) {
        int c = AdPlacementType.ordinalOf(i);
        if (c == 1 || c == 2) {
            if (i == 3 && !TextUtils.isEmpty(null)) {
                return null;
            }
            if (i == 2 && !TextUtils.isEmpty(null)) {
                return null;
            }
        }
        if (TextUtils.isEmpty(this.adId)) {
            throw new IllegalStateException("NO AD ID SET!");
        } else {
            return this.adId;
        }
    }
}
