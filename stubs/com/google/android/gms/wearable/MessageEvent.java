package com.google.android.gms.wearable;

/**
 * Stand-in for Play services' wearable MessageEvent (not served by Maven Central): a message from
 * a connected device.
 */
public interface MessageEvent {
}
