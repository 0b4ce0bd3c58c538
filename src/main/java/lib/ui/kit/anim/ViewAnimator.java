package lib.ui.kit.anim;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Sets up one view's property animation step by step; the caller starts propertyAnimator.
 */
public final class ViewAnimator {
    public final ViewPropertyAnimator propertyAnimator;

    public ViewAnimator(ViewPropertyAnimator propertyAnimator) {
        this.propertyAnimator = propertyAnimator;
    }

    /** Scales, turns and fades around the view's centre. */
    public void prepareView(View view) {
        view.setPivotX(view.getWidth() / 2f);
        view.setPivotY(view.getHeight() / 2f);
    }

    public void translateY(float y) {
        propertyAnimator.translationY(y);
    }

    public void startDelay(long delay) {
        propertyAnimator.setStartDelay(delay);
    }

    public void duration(long duration) {
        propertyAnimator.setDuration(duration);
    }

    public void apply() {
        propertyAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    }
}
