package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play services' wearable NodeApi (not served by Maven Central): the connected nodes
 * are the ones a test adds to {@link #connectedNodes}, none by default.
 */
public class NodeApi {
    public final List<Node> connectedNodes = new ArrayList<>();

    public PendingResult<GetConnectedNodesResult> getConnectedNodes(GoogleApiClient client) {
        final List<Node> nodes = new ArrayList<>(connectedNodes);
        return new PendingResult<GetConnectedNodesResult>(() -> nodes);
    }

    public interface GetConnectedNodesResult {
        List<Node> getNodes();
    }
}
