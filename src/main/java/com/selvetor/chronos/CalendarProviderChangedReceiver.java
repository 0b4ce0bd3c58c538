/*
 * Calls WidgetUpdater.updateAll whenever this receiver fires. The intent's action and extras are
 * not read.
 */
package com.selvetor.chronos;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import shared.app.widget.WidgetUpdater;

public class CalendarProviderChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        WidgetUpdater.updateAll(context);
    }
}
