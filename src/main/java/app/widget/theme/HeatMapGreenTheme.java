package app.widget.theme;

import util.ColorMath;

public final class HeatMapGreenTheme extends ColorfulHeatMapTheme {
    /**
     * Seven shades; getColors returns this same array, so writing to it changes the palette for
     * every caller.
     */
    public static final int[] palette;

    static {
        int[] colors = new int[7];
        colors[0] = 0xFF0D5302;
        // Each shade is ColorMath.blend of the previous one with the same colour, so changing
        // colors[0] shifts all seven.
        colors[1] = ColorMath.blend(colors[0], 0xFF080808);
        colors[2] = ColorMath.blend(colors[1], 0xFF080808);
        colors[3] = ColorMath.blend(colors[2], 0xFF080808);
        colors[4] = ColorMath.blend(colors[3], 0xFF080808);
        colors[5] = ColorMath.blend(colors[4], 0xFF080808);
        colors[6] = ColorMath.blend(colors[5], 0xFF080808);
        palette = colors;
    }

    @Override
    public final String getName() {
        return "HeatMapGreen";
    }

    @Override
    public final int[] getColors() {
        return palette;
    }
}
