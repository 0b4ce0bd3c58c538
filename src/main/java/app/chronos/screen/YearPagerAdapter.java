/*
 * Pager of whole years, where the page position i is used as the year. Each page is a grid of
 * twelve month views. One shared Calendar walks a six-week window for each month and adds a
 * DayItem for each day of that month, recording its cell index and whether it is the activity's
 * today. Built pages are cached as soft references.
 */
package app.chronos.screen;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.selvetor.chronos.R;
import com.selvetor.chronos.YearActivity;
import com.selvetor.chronos.view.FixedGridView;
import com.selvetor.chronos.view.MonthView;

import java.lang.ref.SoftReference;
import java.util.Calendar;

import month.DayItem;
import paging.CachingPageAdapter;

public final class YearPagerAdapter extends CachingPageAdapter {
    public final YearActivity activity;
    /**
     * This one instance is shared by every page and reset field by field for each month, so pages
     * have to be built one at a time.
     */
    public final Calendar calendar = Calendar.getInstance();
    public final int firstDayOffset;
    public final LayoutInflater inflater = LayoutInflater.from(this.context);
    public final String[] monthNames;

    public YearPagerAdapter(YearActivity yearActivity, YearActivity context) {
        super(context);
        this.activity = yearActivity;
        this.monthNames = context.getResources().getStringArray(R.array.month_full);
        // When this returns -1, the locale's first day of the week is used.
        int firstDay = androidx.appcompat.app.b_2.D(context, -1, "PREF_FIRST_DAY_OF_WEEK");
        if (firstDay == -1) {
            firstDay = Calendar.getInstance().getFirstDayOfWeek();
        }
        // Monday-first weeks shift by one day, Saturday-first weeks by six; a step past the 1st
        // goes back a week in createPage.
        if (firstDay != 2) {
            this.firstDayOffset = firstDay != 7 ? 0 : 6;
        } else {
            this.firstDayOffset = 1;
        }
    }

    @Override
    public final int getCount() {
        return 10000;
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        return String.valueOf(i);
    }

    @Override
    public final View createPage(ViewPager viewPager, int i) {
        LayoutInflater layoutInflater = this.inflater;
        View yearView = layoutInflater.inflate(R.layout.view_year, viewPager, false);
        FixedGridView fixedGridView = (FixedGridView) yearView.findViewById(R.id.grid_months);
        for (int month = 0; month <= 11; month++) {
            View monthContainer = layoutInflater.inflate(R.layout.view_month_year, fixedGridView, false);
            MonthView monthView = (MonthView) monthContainer.findViewById(R.id.monthview);
            // Month, year and day are all set before any read. A day left at the 31st from the
            // previous month therefore cannot roll February into March.
            this.calendar.set(2, month);
            this.calendar.set(1, i);
            this.calendar.set(5, 1);
            String str = this.monthNames[month];
            ((TextView) monthContainer.findViewById(R.id.text_month)).setText(str);
            // Steps to the week-start day of the 1st's week. For example, with a Sunday 1st (day
            // 1) and Monday-first weeks, 1 - 1 + 1 = +1 lands on the 2nd. That is past the 1st, so
            // the next step goes back to the Monday six days before.
            this.calendar.add(5, (1 - this.calendar.get(7)) + this.firstDayOffset);
            if (this.calendar.get(2) == month && this.calendar.get(5) > 1) {
                this.calendar.add(5, -7);
            }
            // Six weeks of cells; only days of the current month are added.
            for (int cell = 0; cell < 42; cell++) {
                if (this.calendar.get(2) == month) {
                    int currentYear = this.calendar.get(1);
                    YearActivity yearActivity = this.activity;
                    boolean isToday = currentYear == yearActivity.today[0] && this.calendar.get(2) == yearActivity.today[1] && this.calendar.get(5) == yearActivity.today[2];
                    // Cells outside the month are skipped but still counted, so the cell index
                    // keeps each day's row and column. In the example above, the 1st lands in cell
                    // 6.
                    monthView.days.add(new DayItem(this.calendar.get(5), cell, isToday));
                }
                this.calendar.add(5, 1);
            }
            monthContainer.setOnClickListener(new MonthClickListener(this, i, month));
            fixedGridView.addView(monthContainer, month);
        }
        viewPager.addView(yearView);
        this.viewCache.put(i, new SoftReference<>(yearView));
        return yearView;
    }
}
