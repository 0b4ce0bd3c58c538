package com.selvetor.chronos;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.chronos.core.AppUtils;
import lib.shared.ui.DateFormatter;

/**
 * Updates widgets if the date, time or time zone changes
 */
public class TimeChangedReceiver extends BroadcastReceiver {
    /**
     * Every action ends with a widget update, including a time zone change, whose branch does
     * nothing else.
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Clear the cached date formats for the new locale
        if (Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction())) {
            DateFormatter.cache.clear();
        } else if (Intent.ACTION_DATE_CHANGED.equals(intent.getAction())) {
            // Reset the user's selected month and year
            AppUtils.remove(context, "PREF_USER_MONTH");
            // A new day drops any month and year the user picked, so both revert to their
            // defaults.
            AppUtils.remove(context, "PREF_USER_YEAR");
        } else if (Intent.ACTION_TIMEZONE_CHANGED.equals(intent.getAction())) {

        }

        // Update the widgets
        AppUtils.updateWidgets(context);
    }
}
