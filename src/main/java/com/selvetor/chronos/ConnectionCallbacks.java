package com.selvetor.chronos;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Wearable;

/**
 * Marks the service connected, listens for the watch's messages and sends a send that waited for
 * the connection.
 */
final class ConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {
    private final WearableConnectingService service;

    ConnectionCallbacks(WearableConnectingService service) {
        this.service = service;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        service.connected = true;
        Wearable.MessageApi.addListener(service.googleApiClient, service);
        if (service.sendPending) {
            service.sendCalendarData();
        }
    }
}
