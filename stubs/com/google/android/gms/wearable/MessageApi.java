package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Play services' wearable MessageApi (not served by Maven Central): nothing leaves the
 * device; every message sent is recorded in {@link #sent}.
 */
public class MessageApi {
    public final List<SentMessage> sent = Collections.synchronizedList(new ArrayList<SentMessage>());
    public final List<MessageListener> listeners = new ArrayList<>();

    public void sendMessage(GoogleApiClient client, String nodeId, String path, byte[] data) {
        sent.add(new SentMessage(nodeId, path, data));
    }

    public void addListener(GoogleApiClient client, MessageListener listener) {
        listeners.add(listener);
    }

    public interface MessageListener {
        void onMessageReceived(MessageEvent messageEvent);
    }

    public static final class SentMessage {
        public final String nodeId;
        public final String path;
        public final byte[] data;

        SentMessage(String nodeId, String path, byte[] data) {
            this.nodeId = nodeId;
            this.path = path;
            this.data = data;
        }
    }
}
