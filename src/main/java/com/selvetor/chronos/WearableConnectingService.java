/*
 * Gathers a one-day summary for a wearable: the lunar day and month, the count and colors of
 * today's visible calendar events, how many contacts have a birthday today, and a moon phase
 * index. It packs them into a Bundle and hands it to SendMessageTask on the "/month/calendar"
 * path. onCreate builds a GoogleApiClient with the Wearable API. onStartCommand either sends at
 * once when connected or marks the send as pending, and connects while not connected. onDestroy
 * disconnects. A received message also triggers a send.
 */
package com.selvetor.chronos;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.format.DateUtils;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.MessageApi.MessageListener;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.dayinfo.Birthday;
import app.dayinfo.CalendarEvent;
import app.dayinfo.CalendarType;
import app.dayinfo.ContactEvents;
import app.multi.DispatchHolder;
import app.widget.theme.MoonPhases;

/*
 A simple helper service to establish an API connection when data needs to be sent.
 */

public class WearableConnectingService extends Service implements MessageListener {

    /**
     * Built once in onCreate, connected in onStartCommand and disconnected in onDestroy;
     * getConnectedNodeIds reads it from the service.
     */
    GoogleApiClient googleApiClient;
    /**
     * Chooses in onStartCommand between sending now and deferring; sendPending records a deferred
     * send and is cleared after every send.
     */
    boolean connected = false;
    boolean sendPending = false;

    public WearableConnectingService() {
    }

    public static void noOpStart() {

    }

    public static void noOpStop() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service: returning null refuses every bind request.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both callback objects get this service, so they can reach its fields.
        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(new ConnectionCallbacks(this))
                .addOnConnectionFailedListener(new ConnectionFailedListener(this))
                .addApi(Wearable.API).build();
    }

    @Override
    public void onDestroy() {
        // Releases the Play services connection that onStartCommand opened.
        googleApiClient.disconnect();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            // Any other action, or the null intent of a sticky restart, sends nothing but still
            // reaches the connect step below.
            if ("WearableConnectingService.ACTION_SEND_DATA".equals(action)) {
                if (connected) {
                    sendCalendarData();
                } else {
                    sendPending = true;
                }
            }
        }
        if (!connected) {
            googleApiClient.connect();
        }
        // START_STICKY has the system recreate the service after it is killed, passing a null
        // intent.
        return START_STICKY;
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        // The message content is ignored; every incoming message answers with a freshly computed
        // summary.
        sendCalendarData();
    }

    final void sendCalendarData() {
        Calendar today = Calendar.getInstance();
        // the Chinese lunar calendar (type code 2)
        android.icu.util.Calendar lunarDate = new CalendarType(2).icuCalendar;
        lunarDate.setTime(today.getTime());
        // Cloned so today keeps the current time for the birthday and moon phase lookups below.
        Calendar dayStart = (Calendar) today.clone();
        dayStart.set(Calendar.HOUR_OF_DAY, 0);
        dayStart.set(Calendar.MINUTE, 0);
        dayStart.set(Calendar.SECOND, 0);
        dayStart.set(Calendar.MILLISECOND, 0);
        // today's events until 23:59:59, also on a day of 23 or 25 hours
        Calendar nextDay = (Calendar) dayStart.clone();
        nextDay.add(Calendar.DATE, 1);
        List<CalendarEvent> events = CalendarEvent.queryVisibleEvents(this,
                dayStart.getTimeInMillis(), nextDay.getTimeInMillis() - DateUtils.SECOND_IN_MILLIS);
        ArrayList<Integer> eventColors = new ArrayList<>();
        // Colors keep the events' order, so index i of the list matches event i.
        for (int i = 0; i < events.size(); i++) {
            eventColors.add(events.get(i).color);
        }
        // Only the size of this list is sent.
        List<?> secondaryEvents = loadBirthdays(this, today);
        int moonPhaseIndex = MoonPhases.getMoonPhaseIndex(new DispatchHolder(today).getMoonIllumination());

        Bundle bundle = new Bundle();
        bundle.putInt("LUNAR_DATE", CalendarType.dayOf(lunarDate));
        // monthOf is zero-based; the lunar month is sent as counted, 1 to 12
        bundle.putInt("LUNAR_MONTH", CalendarType.monthOf(lunarDate) + 1);

        bundle.putInt("EVENT_COUNT", events.size());
        bundle.putIntegerArrayList("EVENT_COLORS", eventColors);
        bundle.putInt("SECONDARY_EVENT_COUNT", secondaryEvents.size());
        bundle.putInt("MOONP_PHASE_INDEX", moonPhaseIndex);

        new SendMessageTask(this, bundle, "/month/calendar").start();
        // Cleared once the task is started, not once the message is delivered.
        sendPending = false;
    }

    // The contacts' birthdays on the date's month and day.
    static List<Birthday> loadBirthdays(Context context, Calendar date) {
        List<Birthday> birthdays = new ArrayList<>();
        for (Birthday birthday : ContactEvents.loadContacts(context)) {
            // The year is ignored, so a birthday from any year matches. A 29 February birthday
            // matches only in leap years.
            if (birthday.date.get(Calendar.MONTH) == date.get(Calendar.MONTH)
                    && birthday.date.get(Calendar.DAY_OF_MONTH) == date.get(Calendar.DAY_OF_MONTH)) {
                birthdays.add(birthday);
            }
        }
        return birthdays;
    }

    // Blocks until the connected wearable nodes are known; returns their ids.
    static List<String> getConnectedNodeIds(WearableConnectingService service) {
        List<String> nodeIds = new ArrayList<>();
        NodeApi.GetConnectedNodesResult result =
                Wearable.NodeApi.getConnectedNodes(service.googleApiClient).await();
        // With no wearable connected this yields an empty list.
        for (Node node : result.getNodes()) {
            nodeIds.add(node.getId());
        }
        return nodeIds;
    }
}
