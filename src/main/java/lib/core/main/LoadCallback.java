package lib.core.main;

import android.view.View;

import app.ads.AdViewBinder;

/**
 * Hands a loaded ad to the day pages: the next page that shows the ad slot fills it, and the
 * page now shown is refilled.
 */
public final class LoadCallback {
    public final DatePagerAdapter adapter;

    public LoadCallback(DatePagerAdapter adapter) {
        this.adapter = adapter;
    }

    public void onLoaded(AdViewBinder binder) {
        adapter.adBinder = binder;
        View page = adapter.getCurrentView();
        if (page != null) {
            adapter.refreshView(page, adapter.currentItem, false);
        }
    }
}
