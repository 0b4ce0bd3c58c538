/*
 * Purple heat map that supplies its own seven-entry color ramp through getColors. HeatMapRedTheme
 * paints the header with entry 0 and each week row with the entry after the current colorIndex, so
 * the ramp needs one more entry than the number of week rows built.
 */
package app.widget.theme;

import util.ColorMath;

public final class HeatMapPurpleTheme extends ColorfulHeatMapTheme {
    // Each entry is the previous one blended further toward the dark base color
    public static final int[] heatColors = {
            -6027400,
            ColorMath.darken(-6027400, -15658735),
            ColorMath.darken(ColorMath.darken(-6027400, -15658735), -15658735),
            ColorMath.darken(ColorMath.darken(ColorMath.darken(-6027400, -15658735), -15658735), -15658735),
            ColorMath.darken(ColorMath.darken(ColorMath.darken(ColorMath.darken(-6027400, -15658735), -15658735), -15658735), -15658735),
            ColorMath.darken(ColorMath.darken(ColorMath.darken(ColorMath.darken(ColorMath.darken(-6027400, -15658735), -15658735), -15658735), -15658735), -15658735),
            ColorMath.darken(ColorMath.darken(ColorMath.darken(ColorMath.darken(ColorMath.darken(ColorMath.darken(-6027400, -15658735), -15658735), -15658735), -15658735), -15658735), -15658735)};

    @Override
    public final String getName() {
        return "HeatMapPurple";
    }

    /**
     * Returns the shared static array itself, so any caller that writes into it changes the colors
     * for every instance.
     */
    @Override
    public final int[] getColors() {
        return heatColors;
    }
}
