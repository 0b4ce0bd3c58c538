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
        ViewAnimator a = new ViewAnimator(fab.animate());
        a.prepareView(fab);
        fab.setScaleX(0.01f);
        fab.setScaleY(0.01f);
        fab.setRotation(-90);
        a.propertyAnimator.scaleX(1f);
        a.propertyAnimator.scaleY(1f);
        a.propertyAnimator.rotation(0);
        a.startDelay(250);
        a.duration(250);
        a.apply();
        a.propertyAnimator.start();
    }
}
