/*
 * Heat-map theme named HeatMapBlueGreen whose getColors hands back a fixed palette of seven opaque
 * ARGB colours.
 */
package app.widget.theme;

public final class HeatMapBlueGreenTheme extends ColorfulHeatMapTheme {
    @Override
    public final String getName() {
        return "HeatMapBlueGreen";
    }

    /**
     * Every entry has alpha 0xFF. getColors returns this same public array itself, not a new one.
     */
    public static final int[] palette = new int[]{
            0xFF94C2B7,
            0xFF67B3B4,
            0xFF18A6B1,
            0xFF2B8EA6,
            0xFF3E7BA8,
            0xFF416A9B,
            0xFF495A95,
    };

    @Override
    public final int[] getColors() {
        return palette;
    }
}
