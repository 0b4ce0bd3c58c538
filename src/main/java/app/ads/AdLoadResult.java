/*
 * Holds one loaded ad with its type code and the epoch milliseconds at which it was stored.
 */
package app.ads;

public final class AdLoadResult {
    public long timestamp;
    public Object ad;

    public final int type;

    public AdLoadResult(int type) {
        this.type = type;
    }
}
