/*
 * Robolectric tests of the year view. They check that the pager index is the year itself, and that
 * each month's first day sits in the weekday column for the chosen first day of the week. They
 * also check that exactly one day is marked today, that tapping a month stores it for the widget
 * and closes the screen, and that the background fades in and a tap outside closes. open() adds
 * the "year" extra only when one is given and idles the main looper so posted work has run.
 */
package com.selvetor.chronos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import app.chronos.core.AppUtils;
import com.selvetor.chronos.view.MonthView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class YearActivityTest {

    private YearActivity open(Integer year) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YearActivity.class);
        if (year != null) {
            intent.putExtra("year", year);
        }
        YearActivity activity = Robolectric.buildActivity(YearActivity.class, intent).setup().get();
        // Work posted during setup, such as building the current page, runs before the test
        // inspects the views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static MonthView month(ViewGroup yearView, int month) {
        return yearView.getChildAt(month).findViewById(R.id.monthview);
    }

    @Test
    public void opensOnTheYearOfTheExtra() {
        YearActivity activity = open(2031);
        assertEquals(2031, ((ViewPager) activity.findViewById(R.id.page_year)).getCurrentItem());
        // The page title of item 2031 is "2031", since the page index equals the year.
        assertEquals("2031", activity.monthPagerAdapter.getPageTitle(2031));
    }

    @Test
    public void firstDayOfEachMonthFallsOnItsWeekdayColumn() {
        YearActivity activity = open(2026);
        // 2026's months start on every weekday.
        for (int firstDay : new int[]{Calendar.SUNDAY, Calendar.MONDAY, Calendar.WEDNESDAY, Calendar.SATURDAY}) {
            AppUtils.putInt(activity, "PREF_FIRST_DAY_OF_WEEK", firstDay);
            // A new adapter is built on each pass so that its views use the first-day preference
            // just stored. It is built with activity.new because MonthPagerAdapter is an inner
            // class.
            YearActivity.MonthPagerAdapter adapter = activity.new MonthPagerAdapter(activity);
            ViewGroup yearView = (ViewGroup) adapter.createView(new FrameLayout(activity), 2026)
                    .findViewById(R.id.grid_months);
            for (int m = Calendar.JANUARY; m <= Calendar.DECEMBER; m++) {
                Calendar first = Calendar.getInstance();
                first.set(2026, m, 1);
                MonthView.Day day1 = month(yearView, m).days.get(0);
                assertEquals(1, day1.day);
                assertEquals("first day " + firstDay + ", month " + m,
                        (first.get(Calendar.DAY_OF_WEEK) - firstDay + 7) % 7, day1.cell);
                // Each month lists one Day per date, for example 28 for February 2026.
                assertEquals(first.getActualMaximum(Calendar.DAY_OF_MONTH), month(yearView, m).days.size());
            }
        }
    }

    @Test
    public void todayIsMarkedOnTheCurrentYear() {
        YearActivity activity = open(null);
        Calendar now = Calendar.getInstance();
        // With no extra, the activity opens on the current year.
        ViewGroup yearView = (ViewGroup) activity.monthPagerAdapter.getCurrentView();
        int marked = 0;
        for (int m = Calendar.JANUARY; m <= Calendar.DECEMBER; m++) {
            for (MonthView.Day day : month(yearView, m).days) {
                if (day.today) {
                    marked++;
                    assertEquals(now.get(Calendar.MONTH), m);
                    assertEquals(now.get(Calendar.DAY_OF_MONTH), day.day);
                }
            }
        }
        assertEquals(1, marked);
    }

    @Test
    public void tappedMonthIsShownOnTheWidget() {
        YearActivity activity = open(2030);
        ((ViewGroup) activity.monthPagerAdapter.getCurrentView()).getChildAt(Calendar.MAY).performClick();
        // The stored month is zero-based, like Calendar.MAY.
        assertEquals(Calendar.MAY, AppUtils.getInt(activity, "PREF_USER_MONTH", -1));
        assertEquals(2030, AppUtils.getInt(activity, "PREF_USER_YEAR", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theBackgroundFadesInOnOpening() {
        YearActivity activity = open(2030);
        assertTrue(activity.getWindow().getDecorView().getBackground() instanceof TransitionDrawable);
    }

    @Test
    public void tapOutsideTheYearCloses() {
        YearActivity activity = open(2030);
        // layout_base is the area around the year grid.
        activity.findViewById(R.id.layout_base).performClick();
        assertTrue(activity.isFinishing());
    }
}
