/*
 * Robolectric tests of the month widget and what drives it. They cover the placed widget's store
 * view, rendered to a PNG; the next, previous and clear actions on the stored month and year; and
 * redraws from the calendar-change and date-change receivers. They also cover the keep-alive
 * service, which goes foreground and then stops without calendar permission, or keeps a calendar
 * observer once the permission is granted. Each test starts from one widget placed with views
 * recreated on every update, so a redraw yields a new View.
 */
package com.selvetor.chronos.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.selvetor.chronos.CalendarProviderChangedReceiver;
import com.selvetor.chronos.R;
import com.selvetor.chronos.TimeChangedReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.chronos.core.AppUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MonthWidgetProviderTest {
    private Context context;
    private ShadowAppWidgetManager widgets;
    private int widgetId;

    @Before
    public void placeWidget() {
        context = RuntimeEnvironment.getApplication();
        widgets = shadowOf(AppWidgetManager.getInstance(context));
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        widgetId = widgets.createWidget(MonthWidgetProvider.class, R.layout.widget_hacked);
    }

    @Test
    public void placedWidgetShowsTheStoreViewWhenTheSignatureDoesNotMatch() throws Exception {
        View view = widgets.getViewFor(widgetId);
        // The placed widget is expected to contain the store button.
        assertNotNull(view.findViewById(R.id.btn_go_store));
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 600, 600);
        Bitmap bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        // The target directory must already exist; otherwise FileOutputStream throws and the test
        // fails.
        try (FileOutputStream out = new FileOutputStream(new File("target", "widget-placed.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void nextPreviousAndClearMoveTheShownMonth() {
        // Month values are zero-based, so 11 with 2024 means December 2024.
        AppUtils.putInt(context, "PREF_USER_MONTH", 11);
        AppUtils.putInt(context, "PREF_USER_YEAR", 2024);
        MonthWidgetProvider provider = new MonthWidgetProvider();
        provider.onReceive(context, new Intent("ACTION_NEXT_MONTH"));
        assertEquals(0, AppUtils.getInt(context, "PREF_USER_MONTH", -1));
        // Next from December wraps to January (0) and moves the year on to 2025.
        assertEquals(2025, AppUtils.getInt(context, "PREF_USER_YEAR", -1));
        provider.onReceive(context, new Intent("ACTION_PREV_MONTH"));
        provider.onReceive(context, new Intent("ACTION_PREV_MONTH"));
        assertEquals(10, AppUtils.getInt(context, "PREF_USER_MONTH", -1));
        // Going back twice from January 2025 gives December 2024 and then November (10) 2024.
        assertEquals(2024, AppUtils.getInt(context, "PREF_USER_YEAR", -1));
        provider.onReceive(context, new Intent("ACTION_CLEAR_MONTH"));
        // Clear removes both keys rather than writing a value.
        assertFalse(AppUtils.prefs(context).contains("PREF_USER_MONTH"));
        assertFalse(AppUtils.prefs(context).contains("PREF_USER_YEAR"));
    }

    @Test
    public void receiversRedrawAndADateChangeReturnsToToday() {
        View before = widgets.getViewFor(widgetId);
        new CalendarProviderChangedReceiver().onReceive(context, new Intent(Intent.ACTION_PROVIDER_CHANGED));
        View afterCalendarChange = widgets.getViewFor(widgetId);
        assertNotSame(before, afterCalendarChange);

        AppUtils.putInt(context, "PREF_USER_MONTH", 3);
        new TimeChangedReceiver().onReceive(context, new Intent(Intent.ACTION_DATE_CHANGED));
        assertNotSame(afterCalendarChange, widgets.getViewFor(widgetId));
        // A date change redraws the widget and drops the stored month, so the widget returns to
        // today.
        assertFalse(AppUtils.prefs(context).contains("PREF_USER_MONTH"));
    }

    @Test
    public void keepAliveServiceObservesTheCalendarOrStopsWithoutPermission() {
        // READ_CALENDAR is not granted at this point, yet the service still posts a foreground
        // notification.
        WidgetKeepALiveService refused = Robolectric.buildService(WidgetKeepALiveService.class).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(refused).getLastForegroundNotification());
        // a tap on the notification opens an activity of the app
        Intent tap = shadowOf(shadowOf(refused).getLastForegroundNotification().contentIntent).getSavedIntent();
        assertNotNull(context.getPackageManager().resolveActivity(tap, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After two seconds of looper time, the service without permission has stopped itself.
        assertTrue(shadowOf(refused).isStoppedBySelf());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CALENDAR);
        WidgetKeepALiveService observing = Robolectric.buildService(WidgetKeepALiveService.class).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // With the permission granted, the service keeps a calendar observer and stays running.
        assertNotNull(observing.calendarObserver);
        assertFalse(shadowOf(observing).isStoppedBySelf());
    }
}
