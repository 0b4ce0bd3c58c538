/*
 * Robolectric tests of the three-page tour. They check that the tour opens on page 0 showing
 * today's date, and that the done button is shown, enabled and able to finish the activity only on
 * the last page. They also check that the dot indicator selects the current page and that pages
 * move with the scroll. swipeTo changes the page and then runs the main looper for two seconds, so
 * fades driven by page changes have finished before any alpha is read.
 */
package com.selvetor.chronos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TourActivityTest {
    private TourActivity activity;
    private ViewPager pager;
    private View done;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(TourActivity.class).setup().get();
        pager = activity.findViewById(R.id.pager_tour);
        done = activity.findViewById(R.id.btn_done);
    }

    private void swipeTo(int page) {
        pager.setCurrentItem(page, false);
        // Two seconds of looper time let the done button and dot fades settle at exactly 0 or 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void opensOnFirstPageWithTodayAndNoDoneButton() {
        assertEquals(0, pager.getCurrentItem());
        assertEquals(3, pager.getAdapter().getCount());
        assertFalse(done.isEnabled());
        // Before the last page the done button is both disabled and fully transparent.
        assertEquals(0f, done.getAlpha(), 0f);
        String day = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // Only the day-of-month number of today is expected to appear in the date text.
        assertTrue(((TextView) activity.findViewById(R.id.text_date)).getText().toString().contains(day));
    }

    @Test
    public void doneButtonShowsOnlyOnTheLastPageAndClosesTheTour() {
        View dots = activity.findViewById(R.id.pageindicator);
        swipeTo(1);
        assertFalse(done.isEnabled());
        swipeTo(2);
        assertTrue(done.isEnabled());
        assertEquals(1f, done.getAlpha(), 0f);
        // On the last page the done button and the dots swap visibility.
        assertEquals(0f, dots.getAlpha(), 0f);
        // Going back hides it again and brings the dots back.
        swipeTo(1);
        assertFalse(done.isEnabled());
        assertEquals(0f, done.getAlpha(), 0f);
        assertEquals(1f, dots.getAlpha(), 0f);
        swipeTo(2);
        done.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void indicatorMarksTheCurrentPage() {
        ViewGroup dots = activity.findViewById(R.id.pageindicator);
        assertEquals(3, dots.getChildCount());
        for (int page = 0; page < 3; page++) {
            swipeTo(page);
            for (int i = 0; i < 3; i++) {
                // Exactly one dot is selected: the one whose index equals the current page.
                assertEquals(i == page, dots.getChildAt(i).isSelected());
            }
        }
    }

    @Test
    public void pagesAnimateWithTheScroll() {
        View page = pager.getChildAt(0);
        // transformPage is called directly with position 0.5. The widget image is expected to
        // shift by 0.5 × 0.20 × page width, so a 1000 px page gives 100 px.
        activity.transformPage(page, 0.5f);
        assertEquals(0.5f * 0.20f * page.getWidth(), page.findViewById(R.id.img_widget).getTranslationX(), 0.01f);
        // The agenda rows fade in when their page is selected and are hidden again once it is
        // off-screen.
        ViewGroup agenda = activity.findViewById(R.id.img_agenda);
        swipeTo(2);
        // Child 4 of the agenda is fully shown while the last page is current and at alpha 0 after
        // a return to page 0.
        assertEquals(1f, agenda.getChildAt(4).getAlpha(), 0f);
        swipeTo(0);
        assertEquals(0f, agenda.getChildAt(4).getAlpha(), 0f);
    }
}
