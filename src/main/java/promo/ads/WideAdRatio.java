package promo.ads;

/**
 * The width:height ratio of a day page's ad media: the more ad slots, the taller the media.
 * With a width of 13, one slot gives 13:5, two 13:7, three 13:9.
 */
public final class WideAdRatio {
    public final int width;

    public WideAdRatio(int width) {
        this.width = width;
    }

    public float getRatio(int adSlots) {
        return width / (2f * adSlots + 3f);
    }
}
