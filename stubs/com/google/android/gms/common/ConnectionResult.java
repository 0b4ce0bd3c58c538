package com.google.android.gms.common;

/**
 * Stand-in for Play services' ConnectionResult (not served by Maven Central): the stand-in client
 * never fails, so no result is ever made.
 */
public final class ConnectionResult {
}
