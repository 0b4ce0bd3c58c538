package app.chronos.screen;

import android.content.res.Resources;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Brings the shop's rows in one after another: each fades in and rises 24dp over 250 ms, 50 ms
 * after the row above.
 */
public final class ShopListAnimator implements Runnable {
    public final ShopFragment fragment;

    public ShopListAnimator(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        for (int i = 0; i < fragment.listView.getChildCount(); i++) {
            View row = fragment.listView.getChildAt(i);
            row.setAlpha(0.0f);
            row.setTranslationY(Resources.getSystem().getDisplayMetrics().density * 24.0f);
            row.animate().alpha(1.0f).translationY(0.0f).setStartDelay(i * 50L).setDuration(250L)
                    .setInterpolator(new AccelerateDecelerateInterpolator());
        }
    }
}
