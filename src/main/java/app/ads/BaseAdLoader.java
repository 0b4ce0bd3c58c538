/*
 * Requests a Facebook Audience Network interstitial for fallbackAdId, but only after checking that
 * a specific package is installed and enabled. The outcome reaches the caller's callback through
 * InterstitialAdListener. styleAdChoices separately colours an AdOptionsView from app color
 * resources.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.y0_2;
import androidx.fragment.app.d0_2;

import com.PinkiePie;
import com.selvetor.chronos.R;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;

public abstract class BaseAdLoader extends AdIdProvider {
    public static void styleAdChoices(AdOptionsView adChoicesView, Context context, int theme) {
        adChoicesView.setBackgroundColor(context.getResources().getColor(R.color.adchoice_bg_color));
        adChoicesView.setIconColor(context.getResources().getColor(R.color.adchoice_txt_color));
        // A theme value of 3 collapses the options view to a single icon; any other value leaves
        // it expanded.
        adChoicesView.setSingleIcon(theme == 3);
    }

    @Override
    public final void loadAd(d0_2 context, y0_2 callback) {
        // This check runs before the package lookup, so a missing ID throws instead of reaching
        // the callback.
        if (TextUtils.isEmpty(this.fallbackAdId)) {
            throw new IllegalStateException("NO AD ID SET!");
        }
        // Reports failure when the package is missing or disabled
        try {
            if (!context.getPackageManager().getApplicationInfo("com.faceb@@k.k@tana", 0).enabled) {
                callback.w();
                return;
            }
        } catch (Throwable th) {
            callback.w();
            return;
        }
        // The listener holds this loader, the context and the callback, and receives every later
        // event for this ad.
        new InterstitialAd(context, this.fallbackAdId).buildLoadAdConfig()
                .withAdListener(new InterstitialAdListener(this, context, callback)).build();
        PinkiePie.DianePie();
    }
}
