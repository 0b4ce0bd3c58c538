/*
 * Checks, through Robolectric, what a day page built by DateInfoActivity shows: time text for
 * timed, multi-day and all-day events, birthday ages, the icon picked for an event, and stickers
 * saved per day. A DayInfoFixture, made fresh before each test, holds the shown day and the rows
 * added to it. page() opens the activity only after a test has filled the fixture and set its day,
 * then reads the pager's current view. Rows are found by title under a holder layout, and their
 * text or drawable is compared.
 */
package com.selvetor.chronos;

import static com.selvetor.chronos.DayInfoFixture.row;
import static com.selvetor.chronos.DayInfoFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.catalog.DrawableCatalog;

/** The rules a day page rests on: event time text, age, keyword icon, sticker key by day. */
@RunWith(RobolectricTestRunner.class)
public class DayPageRulesTest {
    /**
     * Rebuilt before every test, so events, birthdays and a day set by one test never reach
     * another.
     */
    private DayInfoFixture f;

    @Before
    public void setUp() {
        f = new DayInfoFixture();
        f.grant();
    }

    /**
     * Opens a new activity on each call, so everything the page should show must be added, and the
     * day set, before calling it.
     */
    private View page() {
        return f.open().get().pagerAdapter.getCurrentView();
    }

    /**
     * Returns the drawable resource id that the row's icon was created from, as Robolectric's
     * shadow records it, so icons can be compared with R.drawable constants.
     */
    private static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.view_event_icon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eventTimeShowsTimesRangeOrDays() {
        f.addEvent(1, "Talk", null, f.at(9, 0), f.at(10, 30), false, 1);
        // The hour argument may pass 24: ending at 2 * 24 + 10 puts Camp's end two days after its
        // start, so its text carries both dates.
        f.addEvent(2, "Camp", null, f.at(9, 0), f.at(2 * 24 + 10, 0), false, 3);
        // This all-day event ends at 3 * 24 hours, the midnight after its last day, yet the
        // expected text names the day before that midnight rather than the end instant.
        f.addEvent(3, "Fair", null, f.at(0, 0), f.at(3 * 24, 0), true, 3);
        View page = page();
        String talk = text(row(page, R.id.layout_event_holder, "Talk"), R.id.text_event_time);
        // An event that starts and ends on the same day shows only clock times, with no month
        // name.
        assertTrue(talk, talk.contains("9:00") && talk.contains("10:30") && !talk.contains("Mar"));
        String camp = text(row(page, R.id.layout_event_holder, "Camp"), R.id.text_event_time);
        assertTrue(camp, camp.contains("Mar 10") && camp.contains("Mar 12"));
        assertEquals("March 10 → March 12", text(row(page, R.id.layout_event_holder, "Fair"), R.id.text_event_time));
    }

    @Test
    public void aShortDaylightSavingDayLeavesOutTheNextDaysEvents() {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // The default zone is JVM-wide, which is why the finally block restores it for the tests
        // that follow.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"));
        try {
            // 8 March 2026 has 23 hours there.
            f = new DayInfoFixture();
            f.grant();
            f.day.set(2026, java.util.Calendar.MARCH, 9);
            // Late lies just past the midnight that ends the short day, so a page that took every
            // day as 24 hours long would reach it.
            f.addEvent(1, "Late", null, f.at(0, 30), f.at(1, 0), false, 1);
            f.day.set(2026, java.util.Calendar.MARCH, 8);
            assertEquals(null, row(page(), R.id.layout_event_holder, "Late"));
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    @Test
    public void ageShowsOnlyForABirthYear() {
        f.addBirthday("Ann", "2000-03-10");
        f.addBirthday("Bob", "--03-10");
        f.addBirthday("Cy", "2000-03-11");
        // the age is counted in the shown day's year
        f.day.set(java.util.Calendar.YEAR, 2030);
        View page = page();
        // The shown year less the birth year gives 30.
        assertEquals("30 years old", text(row(page, R.id.layout_birthday_holder, "Ann"), R.id.text_year_old));
        assertEquals(View.VISIBLE, row(page, R.id.layout_birthday_holder, "Ann").findViewById(R.id.text_year_old).getVisibility());
        // A birthday with no year has no age, so the age field is hidden rather than left empty.
        assertEquals(View.GONE, row(page, R.id.layout_birthday_holder, "Bob").findViewById(R.id.text_year_old).getVisibility());
        // A birthday on another day gets no row at all.
        assertEquals(null, row(page, R.id.layout_birthday_holder, "Cy"));
    }

    @Test
    public void keywordIconComesFromTitleOrLocationAsWholeWords() {
        f.addEvent(1, "Team meeting", null, f.at(9, 0), f.at(10, 0), false, 1);
        f.addEvent(2, "Pick up", "City airport", f.at(11, 0), f.at(12, 0), false, 1);
        f.addEvent(3, "Brunch", null, f.at(13, 0), f.at(14, 0), false, 1);
        View page = page();
        assertEquals(R.drawable.ic_event_work, icon(row(page, R.id.layout_event_holder, "Team meeting")));
        // Pick up's title holds no keyword, so its airplane icon can only come from the location
        // text.
        assertEquals(R.drawable.ic_event_airplane, icon(row(page, R.id.layout_event_holder, "Pick up")));
        View brunch = row(page, R.id.layout_event_holder, "Brunch");
        // Brunch matches no keyword and falls back to the plain dot, and its colour view is
        // expected to be hidden.
        assertEquals(R.drawable.dot, icon(brunch));
        assertEquals(View.GONE, brunch.findViewById(R.id.view_event_color).getVisibility());
    }

    @Test
    public void stickerIsKeptPerDayAndShownOnItsDay() {
        DateInfoActivity activity = f.open().get();
        long day = f.day.getTimeInMillis();
        String a = DrawableCatalog.foodNames[0];
        String b = DrawableCatalog.foodNames[1];
        // The next day is saved first, yet the stored string lists the earlier day first, so
        // entries follow their day keys, not the order they were saved.
        activity.saveSticker(b, day + 86400000L);
        activity.saveSticker(a, day);
        // Lets queued work finish before the preference is read.
        DayInfoFixture.idle();
        // The key is the count of whole days since the epoch: milliseconds divided by 86400000,
        // the length of a day. Entries are stored as key and name, all joined by "|".
        int key = (int) (day / 86400000L);
        assertEquals(key + "|" + a + "|" + (key + 1) + "|" + b,
                PreferenceManager.getDefaultSharedPreferences(activity).getString("PREF_STICKERS", null));
        ImageView sticker = activity.pagerAdapter.getCurrentView().findViewById(R.id.img_add_sticker);
        // The current page is the fixture's day, so its sticker must be a's drawable, looked up by
        // name in DrawableCatalog.
        assertEquals((int) (Integer) DrawableCatalog.drawableNames.get(a), shadowOf(sticker.getDrawable()).getCreatedFromResId());
    }
}
