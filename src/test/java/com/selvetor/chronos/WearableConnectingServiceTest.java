/*
 * Robolectric tests of the service that sends today's calendar summary to a connected wearable.
 * setUp grants the calendar and contacts permissions and installs fake providers: two events for
 * today, and one contact whose birthday is today. startWithSend starts the main activity, whose
 * onStart asks for the service, then builds that service from the started intent and waits for its
 * send threads. The tests then read the sent Parcel back into a Bundle, or check that nothing is
 * sent and that the service keeps running when no node is connected.
 */
package com.selvetor.chronos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.icu.util.ChineseCalendar;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.provider.CalendarContract;
import android.provider.ContactsContract;

import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Wearable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import app.multi.DispatchHolder;
import app.widget.theme.MoonPhases;

@RunWith(RobolectricTestRunner.class)
public class WearableConnectingServiceTest {
    /** Today's instances: a red and a green event. */
    public static class TodayCalendar extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Each row's nine values are matched to the projection columns by position, so the
            // order of the columns the service asks for decides where each value lands.
            MatrixCursor cursor = new MatrixCursor(projection);
            long now = System.currentTimeMillis();
            // Both events run from now to one hour later (3,600,000 ms). Their colours are opaque
            // red and opaque green.
            cursor.addRow(new Object[]{"Dentist", now, now + 3600000L, 0, 0, 0, "", 0xFFFF0000, 1L});
            cursor.addRow(new Object[]{"Lunch", now, now + 3600000L, 0, 0, 0, "", 0xFF00FF00, 2L});
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_CALENDAR, Manifest.permission.READ_CONTACTS);
        // Registering under CalendarContract.AUTHORITY sends the service's calendar queries to
        // TodayCalendar.
        Robolectric.setupContentProvider(TodayCalendar.class, CalendarContract.AUTHORITY);
        // one contact whose birthday is today
        DayInfoFixture.FakeProvider contacts = Robolectric.setupContentProvider(
                DayInfoFixture.FakeProvider.class, ContactsContract.AUTHORITY);
        // The year 2000 is fixed in the pattern, but the month and day are today's, so the one
        // contact's birthday falls today.
        contacts.rows.add(Collections.singletonMap("data1",
                new SimpleDateFormat("2000-MM-dd", Locale.US).format(new Date())));
    }

    @After
    public void tearDown() {
        // The fake Wearable lists are static and shared by all tests, so they are emptied after
        // each test.
        Wearable.NodeApi.connectedNodes.clear();
        Wearable.MessageApi.sent.clear();
        Wearable.MessageApi.listeners.clear();
    }

    /** The main screen's onStart, behind the refused licence check, asks for the service. */
    private static ServiceController<WearableConnectingService> startWithSend() throws InterruptedException {
        Robolectric.buildActivity(PlayStoreMainActivity.class).create().start();
        // Starting the main activity is expected to have queued a start of this service. That
        // intent is taken and used to build the service.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<WearableConnectingService> controller = Robolectric.buildService(
                WearableConnectingService.class, started).create().startCommand(0, 1);
        joinSends();
        return controller;
    }

    private static void joinSends() throws InterruptedException {
        // Messages are sent on SendMessageTask threads. Joining every live one waits until their
        // sends are recorded before the assertions read them.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof SendMessageTask) {
                thread.join();
            }
        }
    }

    @Test
    public void sendActionSendsTodaysBundleToTheNodeAndAMessageResends() throws Exception {
        // The fake node is a lambda that returns its id, "watch".
        Wearable.NodeApi.connectedNodes.add(() -> "watch");
        startWithSend();

        assertEquals(1, Wearable.MessageApi.sent.size());
        MessageApi.SentMessage message = Wearable.MessageApi.sent.get(0);
        assertEquals("watch", message.nodeId);
        assertEquals("/month/calendar", message.path);
        Parcel parcel = Parcel.obtain();
        // The message payload is a marshalled Parcel. It is unmarshalled, rewound to position 0
        // and read back as a Bundle.
        parcel.unmarshall(message.data, 0, message.data.length);
        parcel.setDataPosition(0);
        Bundle bundle = parcel.readBundle(getClass().getClassLoader());
        parcel.recycle();

        ChineseCalendar lunar = new ChineseCalendar();
        lunar.setTime(new Date());
        assertEquals(lunar.get(ChineseCalendar.DAY_OF_MONTH), bundle.getInt("LUNAR_DATE"));
        // ChineseCalendar months are zero-based, and the bundle is expected to hold the month
        // one-based.
        assertEquals(lunar.get(ChineseCalendar.MONTH) + 1, bundle.getInt("LUNAR_MONTH"));
        assertEquals(2, bundle.getInt("EVENT_COUNT"));
        assertEquals(Arrays.asList(0xFFFF0000, 0xFF00FF00), bundle.getIntegerArrayList("EVENT_COLORS"));
        // The fixture adds one birthday contact, and the bundle is expected to count one secondary
        // event.
        assertEquals(1, bundle.getInt("SECONDARY_EVENT_COUNT"));
        assertEquals(MoonPhases.getMoonPhaseIndex(new DispatchHolder(Calendar.getInstance()).getMoonIllumination()),
                bundle.getInt("MOONP_PHASE_INDEX"));

        // any message from the watch sends the bundle again
        Wearable.MessageApi.listeners.get(0).onMessageReceived(null);
        joinSends();
        assertEquals(2, Wearable.MessageApi.sent.size());
    }

    @Test
    public void withNoNodeNothingIsSentAndTheServiceKeepsRunning() throws Exception {
        ServiceController<WearableConnectingService> controller = startWithSend();

        assertTrue(Wearable.MessageApi.sent.isEmpty());
        // With no node there is nothing to send, and the service does not stop itself.
        assertFalse(shadowOf(controller.get()).isStoppedBySelf());
        // stopping the service closes its connection
        controller.destroy();
        assertFalse(controller.get().googleApiClient.isConnected());
    }
}
