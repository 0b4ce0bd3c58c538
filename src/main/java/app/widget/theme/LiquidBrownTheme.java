/*
 * Overrides AbstractLiquidTheme with a fixed name, the brown liquid background drawable and a
 * fully opaque accent colour.
 */
package app.widget.theme;

import com.selvetor.chronos.R;

public final class LiquidBrownTheme extends AbstractLiquidTheme {
    @Override
    public final String getName() {
        return "LiquidBrown";
    }

    @Override
    public final int getBackgroundResId() {
        return R.drawable.bg_liquid_brown;
    }

    @Override
    public final int getAccentColor() {
        return 0xFF6D4C41;
    }
}
