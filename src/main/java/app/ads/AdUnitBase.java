/*
 * Base for ad units: holds the ad settings and a throttle helper, supplies default load and show
 * steps that report straight back through the callback's w(), and records ad clicks as Firebase
 * Analytics events named ad_click_conversion.
 */
package app.ads;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.y0_2;
import androidx.fragment.app.d0_2;

import com.android.billingclient.api.t_2;
import com.selvetor.chronos.DateInfoActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.config.AdSettings;
import app.util.ThrottleHelper;

public abstract class AdUnitBase {
    public AdSettings adSettings;
    public ThrottleHelper throttle = new ThrottleHelper(13);

    public abstract void bindAd(DateInfoActivity dateInfoActivity, int i, t_2 holder);

    /**
     * Units without their own loading get an immediate w(), the same call the load callbacks of
     * kind 0 make on failure.
     */
    public void loadAd(d0_2 fragmentActivity, y0_2 callBack) {
        callBack.w();
    }

    public void showAd(Activity activity, y0_2 callBack) {
        callBack.w();
    }

    /**
     * Logging is skipped entirely while adSettings is null; otherwise the type code picks a label,
     * e.g. 3 gives Banner, and that label is logged and sent as the content parameter.
     */
    public final void logAdClick(d0_2 context, int type) {
        String str;
        if (this.adSettings != null) {
            switch (type) {
                case 1:
                    str = "Native";
                    break;
                case 2:
                    str = "NativeBanner";
                    break;
                case 3:
                    str = "Banner";
                    break;
                case 4:
                    str = "SquareBanner";
                    break;
                case 5:
                    str = "Interstitial";
                    break;
                case 6:
                    str = "Inhouse";
                    break;
                default:
                    // Any type outside 1 to 6 throws a NullPointerException here, outside the try,
                    // so callers must pass one of those codes.
                    throw null;
            }
            Log.e("JDOE", "ad_click_conversion - ".concat(str));
            // Analytics failures are caught and dropped, so a click report does not propagate an
            // error into the ad listener.
            try {
                Bundle bundle = new Bundle();
                bundle.putString("content", str);
                FirebaseAnalytics.getInstance(context).a(bundle, "ad_click_conversion");
            } catch (Throwable unused) {
            }
        }
    }
}
