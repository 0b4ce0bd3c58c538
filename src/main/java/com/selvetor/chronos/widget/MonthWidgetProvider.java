/*
 * Drives a month-calendar home-screen widget, drawing each widget id through MonthRenderer or,
 * when the signing-certificate check fails, a layout with a store button. onReceive handles next,
 * previous and clear-month broadcasts: it stores or removes a chosen month and year in preferences
 * and then refreshes every widget through WidgetUpdater. After any broadcast other than disable,
 * it re-arms a midnight refresh alarm and registers a calendar content observer. The static
 * observer is state shared by these calls; onDisabled tears down what onEnabled and onReceive set
 * up. onUpdate also arms an alarm that later clears a picked month.
 */
package com.selvetor.chronos.widget;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.widget.RemoteViews;

import shared.app.widget.MonthRenderer;
import shared.app.widget.WidgetUpdater;
import app.chronos.core.AppUtils;
import shared.text.base.outline.DebugLog;

import com.selvetor.chronos.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;

public class MonthWidgetProvider extends AppWidgetProvider {

    /**
     * Shared by every provider instance in the process; null means nothing is registered, which
     * keeps repeated broadcasts from stacking observers, and onDisabled sets it back to null.
     */
    public static ContentObserver contentObserver;

    /**
     * Builds the replacement layout whose button opens this package's page through a market: URI,
     * using request code 0 and FLAG_IMMUTABLE.
     */
    public static RemoteViews createStoreViews(Context context) {
        RemoteViews rViews = new RemoteViews(context.getPackageName(), R.layout.widget_hacked);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
        PendingIntent pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        rViews.setOnClickPendingIntent(R.id.btn_go_store, pi);
        return rViews;
    }

    public static void registerCalendarObserver(Context context) {
        // Registers only once, and only with READ_CALENDAR granted; if permission is missing, a
        // later broadcast retries, because onReceive calls this every time.
        if (contentObserver == null
                && AppUtils.hasPermission(context, android.Manifest.permission.READ_CALENDAR)) {
            // The observer outlives this call, so it captures the application context rather than
            // the broadcast's context.
            final Context appContext = context.getApplicationContext();
            // A Handler on the main looper delivers onChange on the main thread.
            contentObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
                @Override
                public void onChange(boolean selfChange) {
                    WidgetUpdater.updateAll(appContext);
                }
            };
            // notifyForDescendants is true, so a change to any URI under Events.CONTENT_URI
            // triggers a refresh of all widgets.
            context.getContentResolver().registerContentObserver(CalendarContract.Events.CONTENT_URI, true, contentObserver);
        }
    }

    public static void scheduleMidnightUpdate(Context context) {
        // Finds the next local midnight: at 23:40 on the 31st, monthDay becomes 32 and normalize
        // rolls it to the 1st of the next month at 00:00:00.
        final Time time = new Time();
        time.setToNow();
        time.monthDay++;
        time.hour = 0;
        time.minute = 0;
        time.second = 0;
        long midnight = time.normalize(true);

        // The action, component and category must match cancelMidnightUpdate and the branch in
        // onReceive, because PendingIntent lookup compares these fields.
        final Intent intent = new Intent(context, MonthWidgetProvider.class)
                .addCategory(Intent.CATEGORY_DEFAULT)
                .setAction("com.selvetor.chronos.APPWIDGET_UPDATE");

        PendingIntent sender = PendingIntent.getBroadcast(context, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The RTC type uses wall-clock time and does not wake the device.
        am.set(AlarmManager.RTC, midnight, sender);
    }

    public static void cancelMidnightUpdate(Context context) {
        // Rebuilds an equal intent so getBroadcast returns the same PendingIntent and cancel
        // removes the alarm already set.
        final Intent intent = new Intent(context, MonthWidgetProvider.class)
                .addCategory(Intent.CATEGORY_DEFAULT)
                .setAction("com.selvetor.chronos.APPWIDGET_UPDATE");
        PendingIntent sender = PendingIntent.getBroadcast(context, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(sender);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);

        // Runs on each options change; isSignatureValid keeps its result in preferences, so later
        // calls skip the certificate read.
        boolean isHacked = !isSignatureValid(context);
        final RemoteViews views;
        if (isHacked) {
            // The failure path logs locally and sends an analytics event; Throwable is caught so
            // an analytics failure never blocks the widget update below.
            DebugLog.log("WTF", " - ", "SHOW HACKED WIDGET", "JDOE");
            try {
                Bundle params = new Bundle();
                params.putString("content", "SHOW HACKED WIDGET");
                FirebaseAnalytics.getInstance(context).logEvent("WTF", params);
            } catch (Throwable ignored) {
            }
            views = createStoreViews(context);
        } else {
            views = MonthRenderer.getInstance(context).render(context, appWidgetId).views;
        }
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        // Runs when the last widget is removed: it cancels the alarm, unregisters and clears the
        // observer, and stops the keep-alive service started in onEnabled.
        cancelMidnightUpdate(context);
        if (contentObserver != null) {
            context.getContentResolver().unregisterContentObserver(contentObserver);
            contentObserver = null;
        }
        context.stopService(new Intent(context, WidgetKeepALiveService.class));
    }

    @Override
    public void onEnabled(Context context) {
        WidgetKeepALiveService.startKeepAlive(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if ("ACTION_NEXT_MONTH".equals(intent.getAction())) {
                // Setting day 1 before adding a month avoids day clamping. From December, MONTH
                // becomes 0 (months are 0-based) and YEAR moves up by one before both are stored.
                Calendar c = MonthRenderer.getDisplayCalendar(context);
                c.set(Calendar.DAY_OF_MONTH, 1);
                c.add(Calendar.MONTH, 1);

                int month = c.get(Calendar.MONTH);
                int year = c.get(Calendar.YEAR);
                AppUtils.putInt(context, "PREF_USER_MONTH", month);
                AppUtils.putInt(context, "PREF_USER_YEAR", year);

                WidgetUpdater.updateAll(context);

            } else if ("ACTION_PREV_MONTH".equals(intent.getAction())) {
                Calendar c = MonthRenderer.getDisplayCalendar(context);
                c.set(Calendar.DAY_OF_MONTH, 1);
                c.add(Calendar.MONTH, -1);

                int month = c.get(Calendar.MONTH);
                int year = c.get(Calendar.YEAR);
                AppUtils.putInt(context, "PREF_USER_MONTH", month);
                AppUtils.putInt(context, "PREF_USER_YEAR", year);

                WidgetUpdater.updateAll(context);
            } else if ("ACTION_CLEAR_MONTH".equals(intent.getAction())) {
                // Removes both keys; the ten-minute alarm armed in onUpdate fires this action.
                AppUtils.remove(context, "PREF_USER_MONTH");
                AppUtils.remove(context, "PREF_USER_YEAR");
                WidgetUpdater.updateAll(context);
            } else if ("com.selvetor.chronos.APPWIDGET_UPDATE".equals(intent.getAction())) {
                // This is the action fired by the midnight alarm.
                WidgetUpdater.updateAll(context);
            } else {
                // Standard widget broadcasts go to super, which dispatches them to onUpdate,
                // onDeleted, onEnabled, onDisabled or onAppWidgetOptionsChanged.
                super.onReceive(context, intent);
            }
        } finally {
            // The finally block runs even if a branch throws. DISABLED is skipped so that this
            // block does not re-arm the alarm and observer that onDisabled has just removed.
            if (!AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(intent.getAction())) {
                cancelMidnightUpdate(context);
                scheduleMidnightUpdate(context);
                registerCalendarObserver(context);
            }
        }
    }

    // Compares the cached MD5 of the signing certificate's hash against the expected value.
    public final boolean isSignatureValid(Context context) {
        // A missing or empty cached value forces recomputation; a stored non-empty value is
        // compared directly.
        String GA_UID = AppUtils.getString(context, "MonthApplication.GA_UID", null);
        if (TextUtils.isEmpty(GA_UID)) {
            String packageName = context.getPackageName();

            PackageInfo packageInfo;
            String info = null;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                Signature[] signatures = packageInfo.signatures;
                // Only the first signature is hashed; an empty array or an exception leaves info
                // null.
                if (signatures.length > 0)
                    info = AppUtils.hashBytes(signatures[0].toByteArray(), "MD5");
            } catch (Exception e) {
                AppUtils.logException(e);
            }

            // Without a readable certificate the check refuses.
            if (info == null) {
                return false;
            }
            // If MD5 is unavailable, GA_UID stays empty and is stored, so the next call computes
            // again.
            GA_UID = "";
            // The hex string from hashBytes is upper-cased and hashed a second time; hex text is
            // ASCII, so the default charset does not change the bytes.
            byte[] digest = info.toUpperCase().getBytes();
            try {
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                md5.update(digest);
                byte messageDigest[] = md5.digest();

                StringBuilder hexString = new StringBuilder();
                for (byte aMessageDigest : messageDigest) {
                    // Each byte is masked to 0–255 and left-padded, so 0x0A becomes "0a"; sixteen
                    // bytes give 32 lowercase hex characters.
                    String h = Integer.toHexString(0xFF & aMessageDigest);
                    while (h.length() < 2) h = "0" + h;
                    hexString.append(h);
                }
                GA_UID = hexString.toString();

            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            AppUtils.putString(context, "MonthApplication.GA_UID", GA_UID);
        }
        // The comparison ignores case, so the lowercase output matches the stored constant however
        // it is cased.
        return "fb04ec14da8ffaa53de05ccaf534599c".equalsIgnoreCase(GA_UID);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // When auto-return is on (default true) and a month was picked, ACTION_CLEAR_MONTH is set
        // to fire ten minutes from now. Reusing the same PendingIntent means each update restarts
        // that countdown instead of adding a second alarm.
        if (AppUtils.getBoolean(context, "PREF_AUTO_RETURN", true)
                && ((context != null && PreferenceManager.getDefaultSharedPreferences(context).contains("PREF_USER_MONTH"))
                || (context != null && PreferenceManager.getDefaultSharedPreferences(context).contains("PREF_USER_YEAR")))) {
            // This uses request code 0, but its action differs from the midnight intent, so the
            // two alarms stay separate PendingIntents.
            PendingIntent sender = PendingIntent.getBroadcast(context, 0,
                    new Intent(context, MonthWidgetProvider.class)
                            .addCategory(Intent.CATEGORY_DEFAULT)
                            .setAction("ACTION_CLEAR_MONTH"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            am.cancel(sender);
            am.set(AlarmManager.RTC, System.currentTimeMillis() + 10 * DateUtils.MINUTE_IN_MILLIS, sender);
        }
        // isSignatureValid is called for each id, but after the first call it only reads the
        // cached preference.
        for (int appWidgetId : appWidgetIds) {
            final RemoteViews views;
            boolean isHacked = !isSignatureValid(context);
            if (isHacked) {
                views = createStoreViews(context);
            } else {
                views = MonthRenderer.getInstance(context).render(context, appWidgetId).views;
            }
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }
}
