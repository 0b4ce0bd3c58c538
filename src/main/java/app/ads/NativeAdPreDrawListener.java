/*
 * One-shot pre-draw hook that searches a native ad view for its AdOptionsView and, when one is
 * found, restyles it through NativeAdTracker.styleAdChoices with the stored context and index.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.facebook.ads.AdOptionsView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final NativeAdView adView;
    public final Context context;
    public final int index;

    public NativeAdPreDrawListener(NativeAdView adView, Context context,
            int index) {
        this.adView = adView;
        this.context = context;
        this.index = index;
    }

    /** Searches the view tree depth-first for an AdOptionsView; returns null if there is none. */
    public static AdOptionsView findAdOptionsView(View v) {
        if (v instanceof AdOptionsView) {
            return (AdOptionsView) v;
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                AdOptionsView adOptionsView = findAdOptionsView(((ViewGroup) v).getChildAt(i));
                if (adOptionsView != null) {
                    return adOptionsView;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first means the search and styling run only on the first pre-draw pass.
        adView.getViewTreeObserver().removeOnPreDrawListener(this);
        AdOptionsView adOptionsView = findAdOptionsView(adView);
        if (adOptionsView != null) {
            NativeAdTracker.styleAdChoices(adOptionsView, context, index);
        }
        // Returning false cancels this frame's drawing, so the view is drawn on the next pass with
        // the styled options view.
        return false;
    }
}
