package app.widget.theme;

import util.ColorMath;

public final class HeatMapBlueTheme extends ColorfulHeatMapTheme {
    /**
     * Seven shades; getColors returns this same array, so writing to it changes the palette for
     * every caller.
     */
    public static final int[] palette;

    static {
        int[] colors = new int[7];
        colors[0] = 0xFF01579B;
        // Each shade is ColorMath.darken of the previous one with the same colour, so changing
        // colors[0] shifts all seven.
        colors[1] = ColorMath.darken(colors[0], 0xFF101010);
        colors[2] = ColorMath.darken(colors[1], 0xFF101010);
        colors[3] = ColorMath.darken(colors[2], 0xFF101010);
        colors[4] = ColorMath.darken(colors[3], 0xFF101010);
        colors[5] = ColorMath.darken(colors[4], 0xFF101010);
        colors[6] = ColorMath.darken(colors[5], 0xFF101010);
        palette = colors;
    }

    @Override
    public final String getName() {
        return "HeatMapBlue";
    }

    @Override
    public final int[] getColors() {
        return palette;
    }
}
