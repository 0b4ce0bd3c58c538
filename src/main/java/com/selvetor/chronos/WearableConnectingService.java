package com.selvetor.chronos;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.selvetor.chronos.a.CalendarEvent;
import com.selvetor.chronos.a.LunarConverter;
import com.selvetor.chronos.a.LunarDate;
import com.selvetor.chronos.a.MoonPhase;
import com.selvetor.chronos.a.SecondaryEventProvider;
import com.selvetor.chronos.e.MoonPhaseUtils;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.MessageApi.MessageListener;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/*
 A simple helper service to establish an API connection when data needs to be sent.
 */

public class WearableConnectingService extends Service implements MessageListener {

    GoogleApiClient googleApiClient;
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
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(new ConnectionCallbacks(this))
                .addOnConnectionFailedListener(new ConnectionFailedListener(this))
                .addApi(Wearable.API).build();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            if ("WearableConnectingService.ACTION_SEND_DATA".equals(action)) {
                if (connected) {
                    sendCalendarData();
                } else {
                    // A send requested before the client has connected is only flagged here; it is
                    // not sent on this call.
                    sendPending = true;
                }
            }
        }
        // Every start command, whatever its action, retries the connection while the client is not
        // connected.
        if (!connected) {
            googleApiClient.connect();
        }
        // START_STICKY makes the system restart the service after it is killed, and that restart
        // delivers a null intent, which the check above allows for.
        return START_STICKY;
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        // Any incoming message triggers a full resend, whatever its path or payload.
        sendCalendarData();
    }

    final void sendCalendarData() {
        Calendar today = Calendar.getInstance();
        LunarDate lunarDate = LunarConverter.convert(today);
        List<CalendarEvent> events = CalendarEvent.loadEvents(this, today);
        ArrayList<Integer> eventColors = new ArrayList<>();
        for (int i = 0; i < events.size(); i++) {
            eventColors.add(events.get(i).getColor());
        }
        List<?> secondaryEvents = SecondaryEventProvider.loadEvents(this, today);
        int moonPhaseIndex = MoonPhaseUtils.getPhaseIndex(new MoonPhase(today).getPhase());

        Bundle bundle = new Bundle();
        bundle.putInt("LUNAR_DATE", lunarDate.day);
        bundle.putInt("LUNAR_MONTH", lunarDate.month);

        bundle.putInt("EVENT_COUNT", events.size());
        // Colors are in the same order as the loaded events.
        bundle.putIntegerArrayList("EVENT_COLORS", eventColors);
        bundle.putInt("EVENT_COUNT", secondaryEvents.size());
        bundle.putInt("MOONP_PHASE_INDEX", moonPhaseIndex);

        // The send runs on its own thread because getConnectedNodeIds blocks on await(), which
        // Play services does not allow on the main thread.
        Thread counterThread = new SendMessageTask(this, bundle, "/month/calendar");
        counterThread.start();
        sendPending = true;
    }

    // Blocks until the connected wearable nodes are known; returns their ids.
    static List<String> getConnectedNodeIds(WearableConnectingService service) {
        List<String> nodeIds = new ArrayList<>();
        NodeApi.GetConnectedNodesResult result =
                Wearable.NodeApi.getConnectedNodes(service.googleApiClient).await();
        // When no wearable is connected, the returned list is empty.
        for (Node node : result.getNodes()) {
            nodeIds.add(node.getId());
        }
        return nodeIds;
    }
}
