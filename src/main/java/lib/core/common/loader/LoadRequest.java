package lib.core.common.loader;

/**
 * Asks for one native ad sized for the day page's ad slot.
 */
public final class LoadRequest {
    public final int adSlots;

    public LoadRequest(int adSlots) {
        this.adSlots = adSlots;
    }
}
