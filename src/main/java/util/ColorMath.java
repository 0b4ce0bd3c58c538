package util;

import android.graphics.Color;

/**
 * Colour arithmetic for the theme palettes.
 */
public final class ColorMath {

    private ColorMath() {
    }

    /** Darkens color by shade, channel by channel (red, green, blue), keeping color's alpha. */
    public static int darken(int color, int shade) {
        return Color.argb(Color.alpha(color),
                Math.max(0, Color.red(color) - Color.red(shade)),
                Math.max(0, Color.green(color) - Color.green(shade)),
                Math.max(0, Color.blue(color) - Color.blue(shade)));
    }
}
