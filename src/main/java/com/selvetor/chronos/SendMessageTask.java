/*
 * A thread that flattens a Bundle into parcel bytes and sends them on one message path to each
 * node the service reports as connected, using the service's Google API client.
 */
package com.selvetor.chronos;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.wearable.Wearable;

/**
 * Sends a bundle, as parcel bytes, on a path to every connected node.
 */
final class SendMessageTask extends Thread {
    private final WearableConnectingService service;
    private final Bundle bundle;
    private final String path;

    SendMessageTask(WearableConnectingService service, Bundle bundle, String path) {
        this.service = service;
        this.bundle = bundle;
        this.path = path;
    }

    @Override
    public void run() {
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        byte[] data = parcel.marshall();
        // The marshalled bytes are kept in data, so the parcel can go back to the pool before any
        // message is sent.
        parcel.recycle();
        // With no connected node the loop runs zero times and nothing is sent.
        for (String nodeId : WearableConnectingService.getConnectedNodeIds(service)) {
            Wearable.MessageApi.sendMessage(service.googleApiClient, nodeId, path, data);
        }
    }
}
