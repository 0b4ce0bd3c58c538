/*
 * Keeps a foreground service alive so that home-screen widgets refresh whenever calendar events
 * change. startKeepAlive starts the service only when the keep-alive preference is on.
 * onStartCommand then registers an observer on calendar events if READ_CALENDAR is granted, and
 * that observer calls WidgetUpdater.updateAll on every change. It also posts the notification that
 * foreground mode needs. onDestroy unregisters the observer; without the permission, the service
 * goes foreground and stops itself a second later.
 */
package com.selvetor.chronos.widget;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.CalendarContract;

import androidx.core.app.NotificationCompat;

import app.chronos.core.AppUtils;
import shared.app.widget.WidgetUpdater;

import com.selvetor.chronos.PlayStoreMainActivity;
import com.selvetor.chronos.R;

public class WidgetKeepALiveService extends Service {

    /**
     * Request code for the notification's PendingIntent that opens the main activity.
     */
    public static final int REQUEST_CODE = 0;

    /**
     * Stays null until a start with calendar permission; the null check in onStartCommand stops
     * repeated start commands from registering a second observer.
     */
    public ContentObserver calendarObserver;

    /**
     * On API 26 and above startForegroundService obliges the service to call startForeground
     * promptly, which onStartCommand does on every path, including when permission is missing.
     */
    public static void startKeepAlive(Context context) {
        if (AppUtils.getBoolean(context, "PREF_KEEPALIVE_SERVICE", false)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(new Intent(context, WidgetKeepALiveService.class));
            } else {
                context.startService(new Intent(context, WidgetKeepALiveService.class));
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (calendarObserver != null) {
            getContentResolver().unregisterContentObserver(calendarObserver);
            calendarObserver = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (AppUtils.hasPermission(this, android.Manifest.permission.READ_CALENDAR)) {
            if (calendarObserver == null) {
                // The Handler binds to the calling thread's looper; onStartCommand runs on the
                // main thread, so onChange is delivered there.
                calendarObserver = new ContentObserver(new Handler()) {
                    @Override
                    public void onChange(boolean selfChange) {
                        WidgetUpdater.updateAll(WidgetKeepALiveService.this);
                    }
                };

                // Passing true also reports changes to descendant URIs, so an edit to any single
                // event triggers an update.
                getContentResolver().registerContentObserver(CalendarContract.Events.CONTENT_URI, true, calendarObserver);
            }
        } else {
            // Without calendar access, stop the service after a short delay
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This runs after startForeground below has executed, so the service has
                    // entered foreground mode before it stops.
                    WidgetKeepALiveService.this.stopForeground(true);
                    WidgetKeepALiveService.this.stopSelf();
                }
            }, 1000);
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists only updates its name and description, so
            // repeating this on each start does no harm.
            NotificationChannel notificationChannel = new NotificationChannel(
                    "widgetKeepAlive", getString(R.string.calendar_service), NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription(getString(R.string.calendar_service_desc));
            notificationManager.createNotificationChannel(notificationChannel);
        }

        PendingIntent contentIntent = PendingIntent.getActivity(this, REQUEST_CODE,
                new Intent(this, PlayStoreMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "widgetKeepAlive");
        builder.setContentTitle(getString(R.string.calendar_service));
        builder.setContentText(getString(R.string.calendar_service_desc));
        builder.setSmallIcon(R.drawable.ic_event_generic);
        builder.setContentIntent(contentIntent);

        // Reusing one fixed id on every start replaces the existing notification rather than
        // adding another.
        startForeground(180630, builder.build());

        return super.onStartCommand(intent, flags, startId);
    }
}
