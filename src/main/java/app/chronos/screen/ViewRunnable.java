/*
 * Performs one of two view actions, chosen by mode. Mode 0 hides the view. Any other mode pops the
 * view in after a 200 ms delay, growing it from 80% to full size around its centre.
 */
package app.chronos.screen;

import android.view.View;
import android.view.ViewPropertyAnimator;

import anim.Interpolators;

public final class ViewRunnable implements Runnable {
    public final int mode;
    public final View view;

    public ViewRunnable(int mode, View view) {
        super();
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                this.view.setVisibility(View.GONE);
                break;
            default:
                // The pivots come from the laid-out size. Before layout, width and height are 0
                // and the view would grow from its top-left corner.
                this.view.setPivotX((float) (this.view.getWidth() / 2));
                this.view.setPivotY((float) (this.view.getHeight() / 2));
                this.view.setScaleX(0.8f);
                this.view.setScaleY(0.8f);
                final ViewPropertyAnimator animate = this.view.animate();
                animate.scaleX(1.0f);
                animate.scaleY(1.0f);
                animate.setDuration(250);
                animate.setInterpolator(Interpolators.ease);
                animate.setStartDelay(200);
                animate.start();
        }
    }
}
