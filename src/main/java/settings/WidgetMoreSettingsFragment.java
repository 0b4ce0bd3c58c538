package settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.preference.PreferenceDataStore;
import androidx.preference.PreferenceFragmentCompat;

import app.chronos.core.AppUtils;
import com.selvetor.chronos.R;
import com.selvetor.chronos.widget.WidgetKeepALiveService;
import shared.app.widget.WidgetUpdater;

/**
 * The widget's further options, stored under the keys and types the widget code reads; each
 * change redraws the placed widgets.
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
                WidgetUpdater.updateAll(getContext());
            }

            @Override
            public String getString(String key, String defValue) {
                return AppUtils.prefs(getContext()).contains(key)
                        ? String.valueOf(AppUtils.getInt(getContext(), key, 0)) : defValue;
            }

            @Override
            public void putBoolean(String key, boolean value) {
                AppUtils.putBoolean(getContext(), key, value);
                // The keep-alive switch starts and stops the service, as the provider's
                // onEnabled and onDisabled do.
                if ("PREF_KEEPALIVE_SERVICE".equals(key)) {
                    if (value) {
                        WidgetKeepALiveService.startKeepAlive(getContext());
                    } else {
                        getContext().stopService(new Intent(getContext(), WidgetKeepALiveService.class));
                    }
                }
                WidgetUpdater.updateAll(getContext());
            }

            @Override
            public boolean getBoolean(String key, boolean defValue) {
                return AppUtils.getBoolean(getContext(), key, defValue);
            }
        });
        setPreferencesFromResource(R.xml.setting_widget_more, rootKey);
    }
}
