package app.chronos.screen;

import android.view.View;

import java.util.Calendar;

import lib.core.main.DatePagerAdapter;

/**
 * One day page to fill: its adapter, date, view and position. selected marks a refill of a page
 * already shown, which keeps its ad slot and is not shown again.
 */
public final class DateCell {
    public final DatePagerAdapter adapter;
    public final Calendar date;
    public final View view;
    public final boolean selected;
    public final int position;

    public DateCell(DatePagerAdapter adapter, Calendar date, View view, boolean selected, int position) {
        this.adapter = adapter;
        this.date = date;
        this.view = view;
        this.selected = selected;
        this.position = position;
    }
}
