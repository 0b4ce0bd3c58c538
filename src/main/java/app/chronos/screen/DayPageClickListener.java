package app.chronos.screen;

import android.view.View;

import lib.core.main.DatePagerAdapter;

/**
 * Mode 0, the moon corner of a day page, goes back like the page's empty space.
 */
public final class DayPageClickListener implements View.OnClickListener {
    public final DatePagerAdapter adapter;
    public final int mode;

    public DayPageClickListener(DatePagerAdapter adapter, int mode) {
        this.adapter = adapter;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.onBackPressed();
    }
}
