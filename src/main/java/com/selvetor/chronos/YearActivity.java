package com.selvetor.chronos;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.ViewPager;

import app.chronos.core.DeferredAction;
import app.chronos.core.AppUtils;
import app.chronos.core.MonthClickListener;
import app.chronos.core.YearRootViewCallback;
import lib.shared.ui.pager.CachedPagerAdapter;

import com.selvetor.chronos.view.FixedGridView;
import com.selvetor.chronos.view.MonthView;

import java.lang.ref.SoftReference;
import java.util.Calendar;

/**
 * Paged activity that shows the twelve months of each year.
 */
public class YearActivity
        extends BaseActivity {
    /**
     * {year, 0-based month, day of month}, captured once in onCreate and not refreshed while the
     * activity is open.
     */
    public int[] todayDate;
    public MonthPagerAdapter monthPagerAdapter;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.fade_out_short);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // No enter animation; finish() supplies a short fade on exit.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_year);

        // todayDate to highlight
        final Calendar today = Calendar.getInstance();
        todayDate = new int[]{today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                today.get(Calendar.DAY_OF_MONTH)};

        final View rootView = findViewById(R.id.layout_base);
        final ViewPager pager = (ViewPager) findViewById(R.id.page_year);
        // Page margin: the density is truncated before scaling
        pager.setPageMargin((int) getResources().getDisplayMetrics().density * 12);
        // A page position is the year number itself, so the intent's "year" extra is used directly
        // as the item index.
        pager.setAdapter(monthPagerAdapter = new MonthPagerAdapter(this));
        pager.addOnPageChangeListener(monthPagerAdapter);

        // Start at the requested year, or the current one
        pager.setCurrentItem(getIntent().getIntExtra("year", todayDate[0]));

        // Adapt title strip
        final PagerTitleStrip pagerTitleStrip = (PagerTitleStrip) findViewById(R.id.strip_year);
        pagerTitleStrip.setTextColor(0xffeeeeee);
        pagerTitleStrip.setNonPrimaryAlpha(0.3f);

        AppUtils.setupRootView(rootView, new YearRootViewCallback(this), true);
        AppUtils.attachCallback(rootView, new DeferredAction(this, 13));
    }

    public class MonthPagerAdapter extends CachedPagerAdapter {
        public final Calendar calendar = Calendar.getInstance();
        public final int firstDayOffset;
        public final LayoutInflater inflater;
        public final String[] monthNames;

        public MonthPagerAdapter(Context context) {
            super(context);
            inflater = LayoutInflater.from(this.context);
            monthNames = context.getResources().getStringArray(R.array.month_full);
            // -1 means unset and falls back to the locale's first day of the week.
            int firstDayOfWeek = AppUtils.getInt(context, "PREF_FIRST_DAY_OF_WEEK", -1);
            if (firstDayOfWeek == -1) {
                firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();
            }
            // Offset added after moving back to Sunday: the days from Sunday to the first day of
            // the week (Monday +1, Saturday +6); a step past the 1st goes back a week below.
            switch (firstDayOfWeek) {
                case Calendar.MONDAY:
                    firstDayOffset = 1;
                    break;
                case Calendar.SATURDAY:
                    firstDayOffset = 6;
                    break;
                case Calendar.SUNDAY:
                    firstDayOffset = 0;
                    break;
                default:
                    firstDayOffset = firstDayOfWeek - Calendar.SUNDAY;
                    break;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return String.valueOf(position);
        }

        @Override
        public View createView(ViewGroup container, int position) {
            // Inflate the year view that holds the 12 month views and their labels
            View yearView = inflater.inflate(R.layout.view_year, container, false);
            FixedGridView monthGrid = (FixedGridView) yearView.findViewById(R.id.grid_months);

            // Let's place each month into its designated place in the view
            for (int month = Calendar.JANUARY; month <= Calendar.DECEMBER; month++) {
                View monthItem = inflater.inflate(R.layout.view_month_year, monthGrid, false);
                MonthView monthView = (MonthView) monthItem.findViewById(R.id.monthview);

                // One Calendar is shared by all pages and months; month, year and day are reset
                // before each use.
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.YEAR, position);
                // Start from the first of the month
                calendar.set(Calendar.DAY_OF_MONTH, 1);

                // Set the month titles
                ((TextView) monthItem.findViewById(R.id.text_month))
                        .setText(monthNames[month]);

                // Start from the first day that "shows up" on this view
                int diff = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
                // A month starting on Wednesday has diff 3. With a Monday start it moves back 3 -
                // 1 = 2 days to Monday; with a Saturday start it moves back 4.
                calendar.add(Calendar.DAY_OF_MONTH, -diff + firstDayOffset);
                // If the iteration falls onto this month again, go back a week more -- we were in
                // a week that didn't have its day 1 in this month
                if (calendar.get(Calendar.MONTH) == month
                        && calendar.get(Calendar.DAY_OF_MONTH) > 1) {
                    calendar.add(Calendar.DAY_OF_MONTH, -7);
                }

                // Populate the month and day numbers
                for (int i = 0; i < 42; i++) {
                    // Filter out days that are not in this month
                    if (calendar.get(Calendar.MONTH) == month) {
                        // Trying to highlight the todayDate cell
                        boolean isToday = false;
                        if (calendar.get(Calendar.YEAR) == todayDate[0]
                                && calendar.get(Calendar.MONTH) == todayDate[1]) {
                            isToday = calendar.get(Calendar.DAY_OF_MONTH) == todayDate[2];
                        }
                        // Add a new day to this month view
                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                        // i is the cell index in a 6 x 7 grid; 42 cells cover any month from any
                        // start day.
                        monthView.days.add(new MonthView.Day(day, i, isToday));
                    }
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                }

                // Tap a month to open it
                monthItem.setOnClickListener(new MonthClickListener(this, position, month));

                // Add the month to the container
                monthGrid.addView(monthItem, month);
            }

            container.addView(yearView);
            // Held softly, so the cached view can be reclaimed under memory pressure.
            viewCache.put(position, new SoftReference<>(yearView));
            return yearView;
        }

        @Override
        public int getCount() {
            // Positions 0 to 9999 are the years that can be shown.
            return 10000;
        }
    }
}
