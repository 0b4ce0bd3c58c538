package com.selvetor.chronos;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Leaves the service unconnected, so its next start command tries again.
 */
final class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    private final WearableConnectingService service;

    ConnectionFailedListener(WearableConnectingService service) {
        this.service = service;
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        service.connected = false;
    }
}
