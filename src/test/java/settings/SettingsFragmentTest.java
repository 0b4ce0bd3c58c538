/*
 * Robolectric tests of the settings screen hosted in FragmentsActivity. They check the list and
 * its summaries, and the stored codes for first day of week, date range and widget options. They
 * also check navigation to sub-screens and back, the alternate-calendar list, and that preference
 * changes redraw widgets and start or stop the keep-alive service. The shown() and settings()
 * helpers always read the fragment currently in the holder, so they follow navigation. choose()
 * clicks a setting and then a radio button in its dialog.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;

import app.chronos.core.AppUtils;
import app.widget.theme.WidgetSettings;
import com.selvetor.chronos.FragmentsActivity;
import com.selvetor.chronos.R;
import com.selvetor.chronos.widget.MonthWidgetProvider;
import com.selvetor.chronos.widget.WidgetKeepALiveService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private FragmentsActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(FragmentsActivity.class).setup().get();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.view_fragment_holder);
    }

    private SettingsFragment settings() {
        return (SettingsFragment) shown();
    }

    /** Clicks the setting's row, then the dialog's radio button. */
    private Dialog choose(String key, int radioId) {
        settings().findPreference(key).performClick();
        // Idling lets the dialog appear before it is fetched, and the second idle lets the choice
        // be saved and the dialog close.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(radioId).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void settingsListShows() {
        assertEquals("Settings", activity.getTitle().toString());
        assertEquals("Auto", settings().findPreference("PREF_FIRST_DAY_OF_WEEK").getSummary().toString());
        // The list is expected to show at least six rows.
        assertTrue(settings().getListView().getAdapter().getItemCount() >= 6);
        assertEquals("1.0", settings().findPreference("PREF_VERSION").getSummary().toString());
    }

    @Test
    public void mondayAsFirstDayIsStoredAsCalendarMonday() {
        Dialog dialog = choose("PREF_FIRST_DAY_OF_WEEK", R.id.radio_monday);

        // Monday is stored as Calendar.MONDAY, which is 2.
        assertEquals(2, AppUtils.getInt(activity, "PREF_FIRST_DAY_OF_WEEK", -1));
        assertEquals("Monday", settings().findPreference("PREF_FIRST_DAY_OF_WEEK").getSummary().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dateRangeChoiceStoresItsCode() {
        choose("PREF_DATE_RANGE", R.id.radio_next_14_days);

        // "Next 14 days" is stored as the code -2.
        assertEquals(-2, AppUtils.getInt(activity, "PREF_DATE_RANGE", 0));
        assertEquals("Next 14 days", settings().findPreference("PREF_DATE_RANGE").getSummary().toString());
    }

    @Test
    public void subScreensOpenAndBackReturnsToSettings() {
        settings().findPreference("PREF_WIDGET_MORE_SETTINGS").performClick();
        assertTrue(shown() instanceof WidgetMoreSettingsFragment);
        assertEquals("More widget settings", activity.getTitle().toString());

        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        // Back pops the sub-screen, and the title returns to "Settings".
        assertEquals("Settings", activity.getTitle().toString());

        settings().findPreference("PREF_LICENSES").performClick();
        assertTrue(shown() instanceof LicensesFragment);
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        // After returning from the licences screen, the settings list shows no contributors entry.
        assertNull(settings().findPreference("PREF_CONTRIBUTORS"));

        settings().findPreference("PREF_TRANSLATE").performClick();
        // The translate entry starts an ACTION_VIEW intent.
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
    }

    @Test
    public void alternateCalendarListIsKeptOnlyForLunarOrLabelledInfo() {
        // With the default secondary info, the alternate calendar list is absent.
        assertNull(settings().findPreference("PREF_ALTERNATE_CALENDAR"));

        AppUtils.putInt(activity, "PREF_SECONDARY_INFO", 4);
        // The activity is rebuilt after secondary info is stored as 4, so the new fragment reads
        // it. Reassigning the field points settings() at the new activity.
        activity = Robolectric.buildActivity(FragmentsActivity.class).setup().get();
        ListPreference list = settings().findPreference("PREF_ALTERNATE_CALENDAR");
        assertTrue(list.getEntries()[1].toString().startsWith("Chinese\n("));
        // Entry 1 is expected to be the Chinese calendar, with a bracketed part on a second line.
        // Entry value 2 is expected to be "7".
        assertEquals("7", list.getEntryValues()[2].toString());
    }

    @Test
    public void widgetOptionsAreStoredAsTheWidgetReadsThem() {
        settings().findPreference("PREF_WIDGET_MORE_SETTINGS").performClick();
        WidgetMoreSettingsFragment more = (WidgetMoreSettingsFragment) shown();
        ((ListPreference) more.findPreference("PREF_SECONDARY_INFO")).setValue("64");
        more.findPreference("PREF_SHOW_WEEK_NUMBER").performClick();

        WidgetSettings widgetSettings = new WidgetSettings(activity);
        widgetSettings.loadPreferences(activity);
        assertEquals(64, widgetSettings.secondaryInfo);
        // Turning on week numbers sets bit 9, that is 1 << 9 = 512.
        assertTrue(widgetSettings.hasFlag(1 << 9));
    }

    @Test
    public void aListedKeyChangeRedrawsTheWidgets() {
        AppWidgetManager manager = AppWidgetManager.getInstance(activity);
        int id = shadowOf(manager).createWidget(MonthWidgetProvider.class, R.layout.layout_week);
        // The widget starts with layout_week views, so finding the store button afterwards shows
        // that it was redrawn.
        manager.updateAppWidget(id, new RemoteViews(activity.getPackageName(), R.layout.layout_week));

        // Only the preference is written, with no click, so the redraw must follow from the write
        // itself.
        AppUtils.putBoolean(activity, "PREF_HIDE_HEADER", true);

        assertNotNull(shadowOf(manager).getViewFor(id).findViewById(R.id.btn_go_store));
    }

    @Test
    public void aMoreSettingsChangeRedrawsTheWidgetsAndTheKeepAliveSwitchStartsAndStopsItsService() {
        AppWidgetManager manager = AppWidgetManager.getInstance(activity);
        int id = shadowOf(manager).createWidget(MonthWidgetProvider.class, R.layout.layout_week);
        manager.updateAppWidget(id, new RemoteViews(activity.getPackageName(), R.layout.layout_week));
        settings().findPreference("PREF_WIDGET_MORE_SETTINGS").performClick();
        WidgetMoreSettingsFragment more = (WidgetMoreSettingsFragment) shown();

        more.findPreference("PREF_USE_EVENT_DASH").performClick();
        assertNotNull(shadowOf(manager).getViewFor(id).findViewById(R.id.btn_go_store));

        Intent service = new Intent(activity, WidgetKeepALiveService.class);
        more.findPreference("PREF_KEEPALIVE_SERVICE").performClick();
        // The first click on the keep-alive switch starts WidgetKeepALiveService, and the second
        // click stops it.
        assertEquals(service.getComponent(), shadowOf(activity.getApplication()).getNextStartedService().getComponent());
        more.findPreference("PREF_KEEPALIVE_SERVICE").performClick();
        assertEquals(service.getComponent(), shadowOf(activity.getApplication()).getNextStoppedService().getComponent());
    }
}
