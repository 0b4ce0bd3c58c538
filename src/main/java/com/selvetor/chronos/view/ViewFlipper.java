/*
 * Holds exactly two children, shows one at a time and swaps them, either at once or by rotating
 * the visible child around the X axis. onFinishInflate enforces the child count and installs a
 * click listener. The flipping flag makes flip ignore further calls once an animation has started.
 * A pre-draw listener is registered in the constructor.
 */
package com.selvetor.chronos.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import lib.common.util.anim.ViewPropertyAnimatorWrapper;

public class ViewFlipper extends FrameLayout {

    /**
     * Set to true when an animated flip starts; while it is true, flip returns without doing
     * anything.
     */
    boolean flipping = false;

    public ViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);

        getViewTreeObserver().addOnPreDrawListener(new FlipperPreDrawListener(this));
    }

    public void flip(boolean isShow) {
        if (flipping)
            return;
        View from, to;
        // When both children have the same visibility, for example both visible, child 0 is made
        // visible and child 1 invisible, so the roles of front and back are always defined.
        if (getChildAt(0).getVisibility() == getChildAt(1).getVisibility()) {
            from = getChildAt(0);
            to = getChildAt(1);

            from.setVisibility(View.VISIBLE);
            to.setVisibility(View.INVISIBLE);
        } else if (getChildAt(0).getVisibility() == View.VISIBLE) {
            from = getChildAt(0);
            to = getChildAt(1);
        } else {
            from = getChildAt(1);
            to = getChildAt(0);
        }

        // Rotates the visible child from 0 to -90 degrees over 250 ms after setting the hidden
        // child to 90; the listener receives both views.
        if (isShow) {
            from.setRotationX(0);
            to.setRotationX(90);
            flipping = true;

            ViewPropertyAnimatorWrapper animator = new ViewPropertyAnimatorWrapper(from.animate());
            animator.rotationX(-90);
            animator.duration(250);
            animator.prepare();

            animator.setListener(new FlipAnimationListener(this, from, to));
            animator.start();
        } else {
            // Without animation the two visibilities are swapped at once.
            from.setVisibility(View.INVISIBLE);
            to.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fails during inflation unless there are exactly two children, because flip reads
        // children 0 and 1 directly.
        if (getChildCount() != 2) {
            throw new IllegalStateException("Must have only two direct child");
        }

        setOnClickListener(new FlipClickListener(this));
    }
}
