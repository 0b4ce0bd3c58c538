package app.chronos.core;

import android.app.Activity;
import android.view.View;

import lib.shared.ui.pager.CachedPagerAdapter;

/**
 * A month tapped in the year view: the widget shows that month (as its next and previous buttons
 * pick a month), and the year view closes.
 */
public class MonthClickListener implements View.OnClickListener {
    public final CachedPagerAdapter adapter;
    public final int year;
    public final int month;

    public MonthClickListener(CachedPagerAdapter adapter, int year, int month) {
        this.adapter = adapter;
        this.year = year;
        this.month = month;
    }

    @Override
    public void onClick(View v) {
        // Calendar.MONTH is zero-based and stored unchanged, as the widget reads it.
        AppUtils.putInt(adapter.context, "PREF_USER_MONTH", month);
        AppUtils.putInt(adapter.context, "PREF_USER_YEAR", year);
        AppUtils.updateWidgets(adapter.context);
        ((Activity) adapter.context).finish();
    }
}
