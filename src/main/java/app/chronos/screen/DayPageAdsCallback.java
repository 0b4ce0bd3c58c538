package app.chronos.screen;

import android.view.View;
import android.view.ViewGroup;

import com.selvetor.chronos.R;

import lib.core.main.DatePagerAdapter;
import lib.ui.kit.anim.ViewAnimator;

/**
 * Runs before a freshly filled day page is first drawn. The page now shown brings its parts in one
 * after another, rising by an eighth of the pager height, the way the exit takes them out.
 */
public final class DayPageAdsCallback implements Runnable {
    public final DatePagerAdapter adapter;
    public final View view;
    public final boolean isCurrentPage;

    public DayPageAdsCallback(DatePagerAdapter adapter, View view, boolean isCurrentPage) {
        this.adapter = adapter;
        this.view = view;
        this.isCurrentPage = isCurrentPage;
    }

    @Override
    public void run() {
        if (!isCurrentPage) return;
        ViewGroup container = view.findViewById(R.id.layout_date_info_container);
        int delay = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) continue;
            child.setAlpha(0f);
            child.setTranslationY(adapter.pager.getHeight() / 8f);
            ViewAnimator animator = new ViewAnimator(child.animate());
            animator.translateY(0);
            animator.startDelay(delay);
            animator.duration(250);
            animator.apply();
            animator.propertyAnimator.alpha(1f);
            animator.propertyAnimator.start();
            delay += 75;
        }
    }
}
