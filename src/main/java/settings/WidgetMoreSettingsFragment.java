package settings;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.PreferenceDataStore;
import androidx.preference.PreferenceFragmentCompat;

import app.chronos.core.AppUtils;
import com.selvetor.chronos.R;

/**
 * The widget's further options, stored under the keys and types the widget code reads.
 */
public class WidgetMoreSettingsFragment extends PreferenceFragmentCompat implements EventHandler {

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.more_widget_settings);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The lists here hold strings; the widget reads their keys as ints.
        getPreferenceManager().setPreferenceDataStore(new PreferenceDataStore() {
            @Override
            public void putString(String key, String value) {
                AppUtils.putInt(getContext(), key, Integer.parseInt(value));
            }

            @Override
            public String getString(String key, String defValue) {
                return AppUtils.prefs(getContext()).contains(key)
                        ? String.valueOf(AppUtils.getInt(getContext(), key, 0)) : defValue;
            }

            @Override
            public void putBoolean(String key, boolean value) {
                AppUtils.putBoolean(getContext(), key, value);
            }

            @Override
            public boolean getBoolean(String key, boolean defValue) {
                return AppUtils.getBoolean(getContext(), key, defValue);
            }
        });
        setPreferencesFromResource(R.xml.setting_widget_more, rootKey);
    }
}
