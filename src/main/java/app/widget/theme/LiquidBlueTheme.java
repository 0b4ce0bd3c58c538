/*
 * Overrides AbstractLiquidTheme with a fixed name, the blue liquid background drawable and a fully
 * opaque accent colour.
 */
package app.widget.theme;

import com.selvetor.chronos.R;

public final class LiquidBlueTheme extends AbstractLiquidTheme {
    @Override
    public final String getName() {
        return "LiquidBlue";
    }

    @Override
    public final int getBackgroundResId() {
        return R.drawable.bg_liquid_blue;
    }

    @Override
    public final int getAccentColor() {
        return 0xFF1E88E5;
    }
}
