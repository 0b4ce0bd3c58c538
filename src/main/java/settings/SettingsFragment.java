/*
 * Shows the app's preference screen from an XML resource and handles clicks on its custom entries.
 * Two keys open single-choice radio dialogs, and the others ask the hosting FragmentsActivity to
 * show a sub-screen or open a web page. Stored integer codes are read through AppUtils.getInt and
 * turned into summary labels by updateSummaries. That method runs once in onActivityCreated and
 * again from the shared-preference listener whenever either dialog key changes. The listener is
 * registered in onActivityCreated and unregistered in onDestroy, and for keys that affect widgets
 * it calls WidgetUpdater.updateAll. onAttach must run before any click, because several click
 * branches use the activity it stores.
 */
package settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;

import app.dayinfo.CalendarType;

import com.selvetor.chronos.FragmentsActivity;
import com.selvetor.chronos.R;

import java.util.Calendar;

import app.chronos.core.AppUtils;
import shared.app.widget.WidgetUpdater;

public class SettingsFragment extends PreferenceFragmentCompat
        implements SharedPreferences.OnSharedPreferenceChangeListener,
        Preference.OnPreferenceClickListener, EventHandler {

    /**
     * Set in onAttach by casting the host, so a host that is not a FragmentsActivity makes
     * onAttach throw ClassCastException.
     */
    public FragmentsActivity activity;

    /**
     * Resolves the title from the context passed in, not the fragment's own, so it does not depend
     * on the fragment being attached.
     */
    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.settings);
    }

    /**
     * Returns false from every branch, so the click is never marked as consumed and the
     * preference's default click handling still runs afterwards.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        switch (preference.getKey()) {
            case "PREF_DATE_RANGE": {
                Context context = getActivity();

                // The builder also becomes the radio group's change listener, so it receives the
                // user's choice; the 0 here and the 1 in the first-day branch are the only
                // difference between the two builders.
                ChoiceDialogBuilder builder = new ChoiceDialogBuilder(0, context, false);
                // Inflated with a null parent because the dialog supplies the container, so layout
                // params on the layout's root are not applied.
                View dialogView = LayoutInflater.from(context)
                        .inflate(R.layout.dialog_pref_date_range, null);
                RadioGroup radioGroup = (RadioGroup) dialogView.findViewById(R.id.radio_group_date_range);

                // Pre-checks the stored choice, using default 0 (auto) when nothing is stored. For
                // example, -2 checks the next-14-days button, and an unknown code such as 5 falls
                // through to the one-month button.
                switch (AppUtils.getInt(context, "PREF_DATE_RANGE", 0)) {
                    case -2:
                        radioGroup.check(R.id.radio_next_14_days);
                        break;
                    case -1:
                        radioGroup.check(R.id.radio_next_7_days);
                        break;
                    case 0:
                        radioGroup.check(R.id.radio_auto);
                        break;
                    case 1:
                        radioGroup.check(R.id.radio_1_week);
                        break;
                    case 2:
                        radioGroup.check(R.id.radio_2_weeks);
                        break;
                    case 3:
                    default:
                        radioGroup.check(R.id.radio_1_month);
                }

                // Attached after check() so that pre-selecting the stored value does not fire the
                // builder's handler.
                radioGroup.setOnCheckedChangeListener(builder);
                builder.setView(dialogView);
                builder.setTitle(context.getString(R.string.date_range));
                // Cancel gets a null listener, so the radio group listener above is the only path
                // that reacts to a choice.
                builder.setSecondaryButton(android.R.string.cancel, null);
                builder.show();
                break;
            }
            case "PREF_FIRST_DAY_OF_WEEK": {
                Context context = getActivity();

                ChoiceDialogBuilder builder = new ChoiceDialogBuilder(1, context, false);
                View dialogView = LayoutInflater.from(context)
                        .inflate(R.layout.dialog_pref_first_day_of_week, null);
                RadioGroup radioGroup = dialogView.findViewById(R.id.radio_group_first_day_of_week);

                // The codes match java.util.Calendar day constants, from SUNDAY = 1 to SATURDAY =
                // 7. The default of -1, and any value outside 1..7, checks the auto button.
                switch (AppUtils.getInt(context, "PREF_FIRST_DAY_OF_WEEK", -1)) {
                    default:
                        radioGroup.check(R.id.radio_auto);
                        break;
                    case 1:
                        radioGroup.check(R.id.radio_sunday);
                        break;
                    case 2:
                        radioGroup.check(R.id.radio_monday);
                        break;
                    case 7:
                        radioGroup.check(R.id.radio_saturday);
                        break;
                    case 3:
                        radioGroup.check(R.id.radio_tuesday);
                        break;
                    case 4:
                        radioGroup.check(R.id.radio_wednesday);
                        break;
                    case 5:
                        radioGroup.check(R.id.radio_thursday);
                        break;
                    case 6:
                        radioGroup.check(R.id.radio_friday);
                        break;
                }

                radioGroup.setOnCheckedChangeListener(builder);
                builder.setView(dialogView);
                builder.setTitle(context.getString(R.string.first_day_of_week));
                builder.setSecondaryButton(android.R.string.cancel, null);
                builder.show();
                break;
            }
            // These branches need the activity field set in onAttach, and each click pushes a new
            // fragment instance.
            case "PREF_WIDGET_MORE_SETTINGS":
                activity.showFragment(new WidgetMoreSettingsFragment());
                break;
            case "PREF_CONTRIBUTORS":
                activity.showFragment(new ContributorsFragment());
                break;
            case "PREF_TRANSLATE":
                AppUtils.openUrl(getActivity(),
                        "https://translate.example/collaboration");
                break;
            case "PREF_LICENSES":
                activity.showFragment(new LicensesFragment());
                break;
        }

        return false;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Must run before the findPreference calls below, which return null until the hierarchy is
        // loaded.
        setPreferencesFromResource(R.xml.setting, rootKey);

        // These four keys are dereferenced without a null check, so the XML must define them;
        // translate and contributors are checked because the resource may leave them out.
        findPreference("PREF_FIRST_DAY_OF_WEEK").setOnPreferenceClickListener(this);
        findPreference("PREF_DATE_RANGE").setOnPreferenceClickListener(this);
        findPreference("PREF_WIDGET_MORE_SETTINGS").setOnPreferenceClickListener(this);

        if (findPreference("PREF_TRANSLATE") != null) {
            findPreference("PREF_TRANSLATE").setOnPreferenceClickListener(this);
        }

        if (findPreference("PREF_CONTRIBUTORS") != null) {
            findPreference("PREF_CONTRIBUTORS").setOnPreferenceClickListener(this);
        }

        findPreference("PREF_LICENSES").setOnPreferenceClickListener(this);

        Preference versionPref = findPreference("PREF_VERSION");
        Context context = getActivity();

        // Reads the installed version name. A failed package lookup gives an empty string, and a
        // debuggable build appends ".DEBUG", so 2.3 becomes 2.3.DEBUG.
        String packageName = context.getPackageName();
        String versionName;
        try {
            versionName = context
                    .getPackageManager()
                    .getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
        }

        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) versionName += ".DEBUG";

        versionPref.setTitle(getString(R.string.version_, ""));
        versionPref.setSummary(versionName);
    }

    /**
     * The code-to-label mappings here must match the dialogs in onPreferenceClick, including which
     * value is the fallback.
     */
    public final void updateSummaries() {
        // Both lookups use the same keys and defaults (-1 and 0) as the dialogs, so an unset value
        // is labelled the same way the dialog pre-checks it.
        Preference firstDayOfWeek = findPreference("PREF_FIRST_DAY_OF_WEEK");

        switch (AppUtils.getInt(getActivity(), "PREF_FIRST_DAY_OF_WEEK", -1)) {
            case 1:
                firstDayOfWeek.setSummary(getString(R.string.sunday));
                break;
            case 2:
                firstDayOfWeek.setSummary(getString(R.string.monday));
                break;
            case 7:
                firstDayOfWeek.setSummary(getString(R.string.saturday));
                break;
            case 3:
                firstDayOfWeek.setSummary(getString(R.string.tuesday));
                break;
            case 4:
                firstDayOfWeek.setSummary(getString(R.string.wednesday));
                break;
            case 5:
                firstDayOfWeek.setSummary(getString(R.string.thursday));
                break;
            case 6:
                firstDayOfWeek.setSummary(getString(R.string.friday));
                break;
            default:
                firstDayOfWeek.setSummary(getString(R.string.auto_first_day));
                break;
        }

        Preference dateRange = findPreference("PREF_DATE_RANGE");

        // For example, a stored 2 shows the two-weeks label, and a stored -1 shows next 7 days.
        switch (AppUtils.getInt(getActivity(), "PREF_DATE_RANGE", 0)) {
            case -2:
                dateRange.setSummary(getString(R.string.next_14_days));
                break;
            case -1:
                dateRange.setSummary(getString(R.string.next_7_days));
                break;
            case 0:
                dateRange.setSummary(getString(R.string.auto_first_day));
                break;
            case 1:
                dateRange.setSummary(getString(R.string.one_week));
                break;
            case 2:
                dateRange.setSummary(getString(R.string.two_weeks));
                break;
            case 3:
            default:
                dateRange.setSummary(getString(R.string.one_month));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Summaries are filled before the listener is registered, so the first display does not
        // wait for a change, and later edits arrive through onSharedPreferenceChanged.
        updateSummaries();

        PreferenceManager.getDefaultSharedPreferences(getActivity())
                .registerOnSharedPreferenceChangeListener(this);

        // Any Throwable thrown in this block, such as a failed cast or lookup, is swallowed, so
        // the screen still shows without the alternate-calendar adjustment.
        try {
            int secondaryInfoType = AppUtils.getInt(getActivity(), "PREF_SECONDARY_INFO", 1);
            // The alternate calendar entry is kept only on API 24 or later and only when the
            // secondary info type is 4 or 64; otherwise it is removed from the widget category.
            boolean isSystemChineseIslamicAvailable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;

            if (isSystemChineseIslamicAvailable && (secondaryInfoType == 4
                    || secondaryInfoType == 64)) {
                ListPreference alternateCalendar = (ListPreference) findPreference("PREF_ALTERNATE_CALENDAR");
                String[] alternateCalendarEntries = getResources().getStringArray(R.array.alternate_calendar_entries);

                // Entries at indexes 1 and 2 get today's date in calendar types 2 and 7 on a
                // second line, so the array resource needs at least three items.
                alternateCalendarEntries[1] += "\n(" + new CalendarType(2).format(Calendar.getInstance()) + ")";
                alternateCalendarEntries[2] += "\n(" + new CalendarType(7).format(Calendar.getInstance()) + ")";

                alternateCalendar.setEntries(alternateCalendarEntries);
            } else {
                ((PreferenceCategory) findPreference("PREF_CAT_WIDGET"))
                        .removePreference(findPreference("PREF_ALTERNATE_CALENDAR"));
            }
        } catch (Throwable t) {
            // ignored
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        this.activity = (FragmentsActivity) activity;
    }

    @Override
    public void onDestroy() {
        // The fragment is still attached in onDestroy, because onDetach comes later, so
        // getActivity still returns the activity used for registration.
        super.onDestroy();

        PreferenceManager.getDefaultSharedPreferences(getActivity())
                .unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // For example, a change to PREF_FIRST_DAY_OF_WEEK rewrites both summaries and then updates
        // the widgets, a change to PREF_HIDE_HEADER only updates the widgets, and unlisted keys do
        // nothing.
        switch (key) {
            case "PREF_DATE_RANGE":
            case "PREF_FIRST_DAY_OF_WEEK":
                updateSummaries();
                // falls through to refresh the widgets
            case "PREF_HIDE_HEADER":
            case "PREF_SHOW_WEEK_NUMBER":
            case "PREF_ALTERNATE_CALENDAR":
                WidgetUpdater.updateAll(getActivity());
        }
    }
}
