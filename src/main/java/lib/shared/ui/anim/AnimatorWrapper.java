package lib.shared.ui.anim;

import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Holds a view's property animator; the caller sets the target values on {@link #animator} and
 * starts it.
 */
public class AnimatorWrapper {
    public final ViewPropertyAnimator animator;

    public AnimatorWrapper(final ViewPropertyAnimator animator) {
        this.animator = animator;
    }

    /**
     * Runs the animation of the given view (the one animated) on a hardware layer.
     */
    public void withLayer(final View view) {
        animator.withLayer();
    }

    public void setDuration(final long duration) {
        animator.setDuration(duration);
    }

    public void setStartDelay(final long delay) {
        animator.setStartDelay(delay);
    }
}
