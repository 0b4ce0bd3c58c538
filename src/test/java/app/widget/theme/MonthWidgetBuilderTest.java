/*
 * Robolectric tests of the month widget: two fake providers answer the calendar and contacts
 * authorities with three events and one birthday placed in the current month, and setUp grants the
 * read permissions, creates a widget and fixes a Sunday week start and the GoogleCalendar theme.
 * render() runs MonthRenderer for that widget and applies its RemoteViews to a real view tree, and
 * cellView() turns a day of the month into a week row and a cell id. The tests read day numbers,
 * the today mark, event marks, week start, moon phase indexes and each theme's built views from
 * that tree.
 */
package app.widget.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.appwidget.AppWidgetManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.text.format.Time;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selvetor.chronos.R;
import com.selvetor.chronos.widget.MonthWidgetProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.TimeZone;

import app.chronos.core.AppUtils;
import app.multi.DispatchHolder;
import shared.app.widget.MonthRenderer;

/**
 * Native graphics mode is what lets picture() draw views into a real bitmap and write it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MonthWidgetBuilderTest {
    /** Events of the shown month: {start day, start hour, end day, end hour}. */
    static final int[][] EVENTS = {{10, 10, 10, 11}, {12, 20, 14, 10}, {16, 22, 17, 3}};
    /**
     * Day of the current month on which the contacts provider reports the birthday;
     * monthShowsDayNumbersTodayEventsAndBirthdays expects that day to be marked.
     */
    static final int BIRTHDAY = 20;

    private Context context;
    private int widgetId;

    /**
     * Ignores the uri, selection and order and always returns the three EVENTS rows. The nine
     * values are positional, and MatrixCursor.addRow throws when their count differs from the
     * projection's, so the renderer's projection must have exactly nine columns. Row {12, 20, 14,
     * 10} becomes "Event 12", starting on day 12 at 20:00 and ending on day 14 at 10:00, with the
     * local Julian days of both ends.
     */
    public static class CalendarProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int[] e : EVENTS) {
                long start = at(e[0], e[1]), end = at(e[2], e[3]);
                cursor.addRow(new Object[]{"Event " + e[0], start, end, 0, julian(start), julian(end), null, 0xFF0000FF, 7L});
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Extends CalendarProvider only to reuse its no-op methods. The single row has two positional
     * values, a name and a date with year 1990 in the current month on day BIRTHDAY, for example
     * "1990-03-20" in March.
     */
    public static class ContactsProvider extends CalendarProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            Calendar now = Calendar.getInstance();
            cursor.addRow(new Object[]{"Ann", String.format("1990-%02d-%02d", now.get(Calendar.MONTH) + 1, BIRTHDAY)});
            return cursor;
        }
    }

    /**
     * Starts from the current instant, so events always land in the month the test runs in; with
     * minutes, seconds and milliseconds cleared, at(16, 22) is exactly 22:00 local on the 16th.
     */
    static long at(int day, int hour) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static int julian(long millis) {
        // getOffset is taken at that instant and turned from milliseconds into the seconds
        // Time.getJulianDay expects, so the day number follows local time including daylight
        // saving.
        return Time.getJulianDay(millis, TimeZone.getDefault().getOffset(millis) / 1000);
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Clears the static contact cache and loading flag so one test's birthdays or an
        // unfinished load never leak into the next.
        app.dayinfo.ContactEvents.cached = null;
        app.dayinfo.ContactEvents.loading = false;
        // AsyncTask work runs inline on the calling thread, so data loaded in the background is
        // ready when render returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.READ_CONTACTS);
        // Registers the fake providers under the real authorities, so the renderer's queries to
        // those authorities reach them.
        Robolectric.setupContentProvider(CalendarProvider.class, "com.android.calendar");
        Robolectric.setupContentProvider(ContactsProvider.class, "com.android.contacts");
        // Creates a widget instance bound to MonthWidgetProvider; its id is what render and the
        // placed-theme build pass on.
        widgetId = shadowOf(AppWidgetManager.getInstance(context)).createWidget(MonthWidgetProvider.class, R.layout.widget_hacked);
        AppUtils.putInt(context, "PREF_FIRST_DAY_OF_WEEK", Calendar.SUNDAY);
        AppUtils.putString(context, "PREF_THEME", "GoogleCalendar");
    }

    private View render() {
        // Each call builds fresh RemoteViews and inflates them into a new tree, so a test sees
        // preferences changed just before it.
        return MonthRenderer.getInstance(context).render(context, widgetId).views.apply(context, new FrameLayout(context));
    }

    /** The position of a day of the shown month in a grid whose weeks start on Sunday. */
    private int index(int day) {
        Calendar first = MonthRenderer.getDisplayCalendar(context);
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Example: if the 1st is a Wednesday, DAY_OF_WEEK is 4, so day 10 gets 4 - 1 + 10 - 1 =
        // 12, which is week row 1, column 5. Only valid while the week starts on Sunday, as setUp
        // configures.
        return first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day - 1;
    }

    private View cellView(View root, int day, int[] ids) {
        ViewGroup weeks = root.findViewById(R.id.layout_weeks);
        // The week row comes from index / 7 among layout_weeks' children and the cell view from
        // the ids array at index % 7.
        return weeks.getChildAt(index(day) / 7).findViewById(ids[index(day) % 7]);
    }

    private boolean marked(View root, int day) {
        ViewGroup events = (ViewGroup) cellView(root, day, DayCellViews.layoutEventsIds);
        // A day counts as marked only if its events layout is visible and holds at least one
        // child.
        return events.getVisibility() == View.VISIBLE && events.getChildCount() > 0;
    }

    @Test
    public void monthShowsDayNumbersTodayEventsAndBirthdays() {
        // The first render's output is discarded; idling the main looper lets work it queued
        // finish, so the second render is the one inspected.
        render();
        shadowOf(Looper.getMainLooper()).idle();
        View root = render();

        Calendar today = Calendar.getInstance();
        // Walks every day of the current month, whatever its length, and expects exactly one cell,
        // today's, to show its imgBg background.
        for (int day = 1; day <= today.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            assertEquals(String.valueOf(day), ((TextView) cellView(root, day, DayCellViews.textSolarDateIds)).getText().toString());
            assertEquals("today mark on " + day, day == today.get(Calendar.DAY_OF_MONTH),
                    cellView(root, day, DayCellViews.imgBgIds).getVisibility() == View.VISIBLE);
        }
        // Day 10 has the timed event, BIRTHDAY only the birthday, and day 5 nothing at all.
        assertTrue(marked(root, 10));
        assertTrue(marked(root, BIRTHDAY));
        assertEquals(false, marked(root, 5));
    }

    @Test
    public void eventsSpanTheirDaysButNotAnEarlyMorningEnd() {
        // Event {12, 20, 14, 10} runs from 20:00 on the 12th to 10:00 on the 14th and must mark
        // all three days; {16, 22, 17, 3} ends at 03:00 on the 17th, which must stay unmarked.
        View root = render();
        assertTrue(marked(root, 12));
        assertTrue(marked(root, 13));
        assertTrue(marked(root, 14));
        assertTrue(marked(root, 16));
        assertEquals(false, marked(root, 17));
    }

    @Test
    public void anEventAfterMidnightStaysOffTheShortDaylightSavingDayBeforeIt() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            // 8 March 2026 has 23 hours there.
            com.selvetor.chronos.DayInfoFixture f = new com.selvetor.chronos.DayInfoFixture();
            f.day.set(2026, Calendar.MARCH, 9);
            // The event runs from 00:30 to 01:00 on 9 March. Midnight of 8 March plus a flat 24
            // hours is already 01:00 on 9 March, so a day range built from fixed hours would
            // wrongly include this event on the 8th.
            f.addEvent(1, "Late", null, f.at(0, 30), f.at(1, 0), false, 1);
            // Points the widget at March 2026 instead of the current month.
            AppUtils.putInt(context, "PREF_USER_MONTH", Calendar.MARCH);
            AppUtils.putInt(context, "PREF_USER_YEAR", 2026);
            View root = render();
            assertEquals(false, marked(root, 8));
            assertTrue(marked(root, 9));
        } finally {
            // Restores the zone whether or not the assertions failed, so later tests keep the
            // default.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void squareGridLightDrawsTodayLightOnItsDarkFill() {
        AppUtils.putString(context, "PREF_THEME", "SquareGridLight");
        // Reads today's cell from the first render only; no looper idle is needed for a text
        // colour.
        TextView today = (TextView) cellView(render(), Calendar.getInstance().get(Calendar.DAY_OF_MONTH), DayCellViews.textSolarDateIds);
        assertEquals(0xffeeeeee, today.getCurrentTextColor());
    }

    @Test
    public void firstDayOfWeekStartsTheGrid() {
        // 1 March 2021 is a Monday, so a Sunday-first grid starts on 28 February, the last day of
        // that 28-day February, and a Monday-first grid starts on the 1st.
        AppUtils.putInt(context, "PREF_USER_MONTH", Calendar.MARCH);
        AppUtils.putInt(context, "PREF_USER_YEAR", 2021);
        View root = render();
        assertEquals("28", ((TextView) root.findViewById(R.id.text_solar_date_0)).getText().toString());
        AppUtils.putInt(context, "PREF_FIRST_DAY_OF_WEEK", Calendar.MONDAY);
        root = render();
        // The weekday header follows the preference too: column 0 becomes "Mon".
        assertEquals("1", ((TextView) root.findViewById(R.id.text_solar_date_0)).getText().toString());
        assertEquals("Mon", ((TextView) root.findViewById(R.id.text_dayOfWeek_0)).getText().toString());
    }

    @Test
    public void moonPhaseIndexFollowsIllumination() {
        TimeZone zone = TimeZone.getDefault();
        // UTC pins the two instants to fixed moments whatever zone the machine uses.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Calendar newMoon = Calendar.getInstance();
        newMoon.set(2024, Calendar.JANUARY, 11, 12, 0, 0);
        // Illumination on the new-moon date is expected to map to index 14, and the full-moon date
        // to the entry of MOON_PHASES holding moon_phase_1.
        assertEquals(14, MoonPhases.getMoonPhaseIndex(new DispatchHolder(newMoon).getMoonIllumination()));
        Calendar fullMoon = Calendar.getInstance();
        fullMoon.set(2024, Calendar.JANUARY, 25, 12, 0, 0);
        assertEquals(R.drawable.moon_phase_1, MoonPhases.MOON_PHASES[MoonPhases.getMoonPhaseIndex(new DispatchHolder(fullMoon).getMoonIllumination())]);
        TimeZone.setDefault(zone);
        // These two calls take an illumination value directly and do not depend on the zone, so
        // the zone is restored before them.
        assertEquals(15, MoonPhases.getMoonPhaseIndex(1.0));
        assertEquals(28, MoonPhases.getMoonPhaseIndex(99.0));
    }

    @Test
    public void everyThemeBuildsAPreviewAndAPlacedWidget() throws Exception {
        // Copies the registry into a mutable list, as Arrays.asList alone cannot grow, then
        // appends the package-preview themes.
        java.util.List<ThemeRegistry> themes = new java.util.ArrayList<>(java.util.Arrays.asList(ThemeRegistry.THEMES));
        // The package previews' own themes.
        java.util.Collections.addAll(themes, new theme.CalendarClassicTheme(), new theme.TransClassicTheme(),
                new theme.TransSoftTheme(), new theme.TransVividTheme(), new theme.LiquidClassicTheme(),
                new theme.LiquidSoftTheme(), new theme.GradientVividTheme(), new theme.GradientSoftTheme(),
                new theme.GradientDeepTheme(), new theme.GradientClassicTheme(), new theme.LightNeutralTheme(),
                new theme.OceanVividTheme(), new theme.OceanSoftTheme(), new theme.OceanDeepTheme(),
                new theme.NeonClassicTheme(), new theme.RoundCornerLightTheme());
        for (ThemeRegistry theme : themes) {
            View placed;
            try {
                // Widget id -1 builds the preview, widgetId the placed widget; both must inflate
                // without error.
                theme.buildViews(context, -1).views.apply(context, new FrameLayout(context));
                placed = theme.buildViews(context, widgetId).views.apply(context, new FrameLayout(context));
            } catch (RuntimeException e) {
                // Rewraps the failure with the theme's name so the failing theme is identified in
                // the report.
                throw new AssertionError(theme.getName(), e);
            }
            // Only these five themes are drawn to PNG files; the directory target must already
            // exist, as FileOutputStream does not create it.
            if (theme.getName().matches("SolidBlue|LiquidPink|GradientSunRise|NeonBlue|TransVivid")) {
                picture(placed, "target/theme-" + theme.getName() + ".png");
            }
        }
    }

    private static void picture(View view, String file) throws Exception {
        // Measures and lays out at exactly 720 by 720 pixels, since a detached view has no size
        // until this is done, then draws into a bitmap of the same size.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 720);
        Bitmap bitmap = Bitmap.createBitmap(720, 720, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
