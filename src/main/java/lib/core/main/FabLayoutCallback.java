package lib.core.main;

import android.view.View;

import com.lmchanh.utils.views.FloatingActionButton;
import com.selvetor.chronos.DateInfoActivity;

import lib.ui.kit.anim.ViewAnimator;

/**
 * Runs before the pager is first drawn: the new-event button grows in with a quarter turn, the
 * reverse of its exit in DateInfoActivity.animateExit.
 */
public final class FabLayoutCallback implements Runnable {
    public final DateInfoActivity activity;
    public final FloatingActionButton fab;

    public FabLayoutCallback(DateInfoActivity activity, FloatingActionButton fab) {
        this.activity = activity;
        this.fab = fab;
    }

    @Override
    public void run() {
        if (fab.getVisibility() != View.VISIBLE) return;
        ViewAnimator animator = new ViewAnimator(fab.animate());
        animator.prepareView(fab);
        fab.setScaleX(0.01f);
        fab.setScaleY(0.01f);
        fab.setRotation(-90);
        animator.propertyAnimator.scaleX(1f);
        animator.propertyAnimator.scaleY(1f);
        animator.propertyAnimator.rotation(0);
        animator.startDelay(250);
        animator.duration(250);
        animator.apply();
        animator.propertyAnimator.start();
    }
}
