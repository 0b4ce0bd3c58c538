package app.chronos.screen;

import android.view.View;

import lib.core.main.DatePagerAdapter;

/**
 * Mode 0, the moon corner of a day page, goes back like the page's empty space.
 */
public final class DayPageClickListener implements View.OnClickListener {
    public final DatePagerAdapter style;
    public final int mode;

    public DayPageClickListener(DatePagerAdapter style, int mode) {
        this.style = style;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        style.activity.onBackPressed();
    }
}
