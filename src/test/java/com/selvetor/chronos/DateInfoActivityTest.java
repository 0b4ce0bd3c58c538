/*
 * Robolectric tests of DateInfoActivity, the day screen opened from the widget, all built on
 * DayInfoFixture: the fixture supplies provider rows for 10 March 2026, opens the screen by intent
 * and idles the main looper after each action. Tests check the event and birthday lists, swiping
 * to the next day, saving and removing a sticker, the permission refusal, the event details page
 * with back navigation, the new-event intent and the ad placeholder shown only for today.
 */
package com.selvetor.chronos;

import static com.selvetor.chronos.DayInfoFixture.idle;
import static com.selvetor.chronos.DayInfoFixture.row;
import static com.selvetor.chronos.DayInfoFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.catalog.DrawableCatalog;
import app.chronos.screen.StickerPickerFragment;
import lib.core.main.DatePagerAdapter;
import lib.core.main.events.ViewEventFragment;

@RunWith(RobolectricTestRunner.class)
public class DateInfoActivityTest {
    /**
     * A fresh fixture per test also clears the sticker cache and makes AsyncTasks run inline
     * again.
     */
    private DayInfoFixture f;

    @Before
    public void setUp() {
        f = new DayInfoFixture();
    }

    private DateInfoActivity openWithEvents() {
        f.grant();
        f.addEvent(1, "Team meeting", "Office", f.at(9, 0), f.at(10, 0), false, 1);
        f.addEvent(2, "Piano lesson", null, f.at(17, 0), f.at(18, 0), false, 1);
        // Midnight to midnight, so the all-day event covers exactly the shown day and passes days
        // = 1.
        f.addEvent(3, "Holiday", null, f.at(0, 0), f.at(24, 0), true, 1);
        // The birthday falls on the shown day, 10 March, so it appears on the opened page.
        f.addBirthday("Ann", "1990-03-10");
        return f.open().get();
    }

    @Test
    public void dayIntentListsEventsAllDayEventAndBirthday() {
        DateInfoActivity activity = openWithEvents();
        View page = activity.pagerAdapter.getCurrentView();
        assertEquals(View.VISIBLE, page.getVisibility());
        assertTrue(text(page, R.id.text_solar_title).contains("10"));
        // The three rows are the two timed events and the all-day one; the birthday has its own
        // holder.
        assertEquals(3, ((ViewGroup) page.findViewById(R.id.layout_event_holder)).getChildCount());
        assertEquals("Office", text(row(page, R.id.layout_event_holder, "Team meeting"), R.id.text_event_location));
        // A null location hides the location view instead of showing empty text.
        assertEquals(View.GONE, row(page, R.id.layout_event_holder, "Piano lesson")
                .findViewById(R.id.text_event_location).getVisibility());
        assertEquals("All day", text(row(page, R.id.layout_event_holder, "Holiday"), R.id.text_event_time));
        View birthday = row(page, R.id.layout_birthday_holder, "Ann");
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_birthday_holder).getVisibility());
        // Age is the shown year minus the birth year: 2026 - 1990 gives "36 years old".
        assertEquals((f.day.get(Calendar.YEAR) - 1990) + " years old", text(birthday, R.id.text_year_old));
    }

    @Test
    public void swipingMovesOneDay() {
        DateInfoActivity activity = openWithEvents();
        // START_POSITION is the shown day, so one step on is the next day; false skips the scroll
        // animation.
        activity.datePager.setCurrentItem(DatePagerAdapter.START_POSITION + 1, false);
        idle();
        Calendar next = (Calendar) f.day.clone();
        next.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(next.get(Calendar.DAY_OF_YEAR), activity.pagerAdapter.getCurrentDate().get(Calendar.DAY_OF_YEAR));
        View page = activity.pagerAdapter.getCurrentView();
        assertTrue(text(page, R.id.text_solar_title).contains("11"));
        // The provider filters instances by the queried range, so the 9:00 meeting of 10 March is
        // absent on the 11th.
        assertNull(row(page, R.id.layout_event_holder, "Team meeting"));
    }

    @Test
    public void pickedStickerIsSavedAndShownThenRemoved() {
        DateInfoActivity activity = openWithEvents();
        activity.pagerAdapter.getCurrentView().findViewById(R.id.img_add_sticker).performClick();
        idle();
        StickerPickerFragment picker = (StickerPickerFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.view_sticker_fragment_holder);
        ViewPager pager = picker.getView().findViewById(R.id.pager);
        RecyclerView grid = (RecyclerView) pager.getChildAt(0);
        // The grid is measured and laid out by hand so that it has child views to click.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1000, 1000);
        grid.getChildAt(0).performClick();
        idle();
        String first = DrawableCatalog.emotionNames[0];
        // Whole days since the epoch of the shown day's local midnight: in UTC that is 20522,
        // while in a zone ahead of UTC local midnight falls on the previous UTC day and gives
        // 20521.
        int key = (int) (f.day.getTimeInMillis() / 86400000L);
        assertEquals(key + "|" + first, PreferenceManager.getDefaultSharedPreferences(activity).getString("PREF_STICKERS", null));
        // Picking a sticker closes the picker fragment.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.view_sticker_fragment_holder));
        View sticker = activity.pagerAdapter.getCurrentView().findViewById(R.id.img_add_sticker);
        assertEquals((int) (Integer) DrawableCatalog.drawableNames.get(first),
                shadowOf(((android.widget.ImageView) sticker).getDrawable()).getCreatedFromResId());

        // Clicking the shown sticker reopens the picker, where the remove button clears the stored
        // value to an empty string, not null, and restores the add_sticker image.
        sticker.performClick();
        idle();
        picker = (StickerPickerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.view_sticker_fragment_holder);
        picker.getView().findViewById(R.id.btn_remove).performClick();
        idle();
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(activity).getString("PREF_STICKERS", null));
        assertEquals(R.drawable.add_sticker, shadowOf(((android.widget.ImageView) sticker).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void withoutCalendarPermissionAsksAndCloses() {
        DateInfoActivity activity = f.open().get();
        assertEquals(Manifest.permission.READ_CALENDAR, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // -1 is PackageManager.PERMISSION_DENIED; a refused calendar permission must finish the
        // screen.
        activity.onRequestPermissionsResult(0, new String[]{Manifest.permission.READ_CALENDAR}, new int[]{-1});
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eventOpensItsDetailsAndBackClosesThemThenTheScreen() throws Exception {
        DateInfoActivity activity = openWithEvents();
        row(activity.pagerAdapter.getCurrentView(), R.id.layout_event_holder, "Team meeting").performClick();
        ViewEventFragment details = null;
        // The details load off the test thread, so this polls up to 50 times with 20 ms sleeps,
        // about one second, until the fragment exists and its title is filled.
        for (int i = 0; i < 50 && (details == null || text(details.getView(), R.id.text_event_title).isEmpty()); i++) {
            Thread.sleep(20);
            idle();
            details = (ViewEventFragment) activity.getSupportFragmentManager().findFragmentById(R.id.view_event_fragment_holder);
        }
        assertEquals("Team meeting", text(details.getView(), R.id.text_event_title));
        assertEquals("Office", text(details.getView(), R.id.text_event_location));

        // The first back press closes only the details and shows the pager again; the second one
        // finishes the screen.
        activity.onBackPressed();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.view_event_fragment_holder));
        assertEquals(View.VISIBLE, activity.datePager.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newEventButtonEditsAtEightOfTheShownDay() {
        // Registers an activity for ACTION_EDIT on the event item type, so the fab's edit intent
        // has an activity to resolve to.
        ResolveInfo editor = new ResolveInfo();
        editor.activityInfo = new ActivityInfo();
        editor.activityInfo.packageName = "calendar.app";
        editor.activityInfo.name = "calendar.app.Edit";
        shadowOf(f.app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_EDIT).setType("vnd.android.cursor.item/event"), editor);
        DateInfoActivity activity = openWithEvents();
        activity.datePager.setCurrentItem(DatePagerAdapter.START_POSITION + 1, false);
        idle();
        View fab = activity.findViewById(R.id.fab_new_event);
        assertEquals(View.VISIBLE, fab.getVisibility());
        fab.performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertNotNull(edit);
        // The next day's 8:00 to 9:00; f.at(24 + 8, 0) is 32 hours after the shown midnight, which
        // equals 8:00 next day because no clock change falls between 10 and 11 March 2026.
        assertEquals(f.at(24 + 8, 0), edit.getLongExtra("beginTime", 0));
        assertEquals(f.at(24 + 9, 0), edit.getLongExtra("endTime", 0));
    }

    @Test
    public void todayShowsTheAdPlaceholderOtherDaysNone() {
        f.grant();
        // Moves the shown day to today, the only day whose page carries the ad holder.
        f.day.setTimeInMillis(System.currentTimeMillis());
        f.day.set(Calendar.HOUR_OF_DAY, 0);
        f.day.set(Calendar.MINUTE, 0);
        DateInfoActivity activity = f.open().get();
        View ads = activity.pagerAdapter.getCurrentView().findViewById(R.id.layout_ads_holder);
        assertEquals(View.VISIBLE, ads.getVisibility());
        assertNotNull(ads.findViewById(R.id.view_media_container));
        // filled again, the page keeps one placeholder
        activity.pagerAdapter.refreshView(activity.pagerAdapter.getCurrentView(), activity.pagerAdapter.currentItem, false);
        idle();
        assertEquals(1, ((ViewGroup) ads).getChildCount());
        activity.datePager.setCurrentItem(DatePagerAdapter.START_POSITION + 1, false);
        idle();
        // On the next day the holder is hidden.
        assertEquals(View.GONE, activity.pagerAdapter.getCurrentView().findViewById(R.id.layout_ads_holder).getVisibility());
    }
}
