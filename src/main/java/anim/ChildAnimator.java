package anim;

import android.view.View;
import android.view.ViewGroup;

/**
 * Brings a group's children in one after another: each fades in over 250 ms, delay ms after the
 * one before. AppUtils.attachCallback(group, animator) sets the group and runs it before the
 * group's next draw.
 */
public final class ChildAnimator implements Runnable {
    public ViewGroup group;
    public long delay;

    /** The kind of animation; the app uses kind 2, the fade-in. */
    public ChildAnimator(int kind) {
    }

    @Override
    public void run() {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            child.setAlpha(0.0f);
            child.animate().alpha(1.0f).setStartDelay(i * delay).setDuration(250L);
        }
    }
}
