package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' PendingResult (not served by Maven Central): the result is ready at
 * once.
 */
public class PendingResult<R> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public R await() {
        return result;
    }
}
