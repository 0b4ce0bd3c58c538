package com.google.android.gms.wearable;

/**
 * Stand-in for Play services' wearable Node (not served by Maven Central): a connected device.
 */
public interface Node {
    String getId();
}
