/*
 * Overrides AbstractLiquidTheme with a fixed name, the orange liquid background drawable and a
 * fully opaque accent colour.
 */
package app.widget.theme;

import com.selvetor.chronos.R;

public final class LiquidOrangeTheme extends AbstractLiquidTheme {
    @Override
    public final String getName() {
        return "LiquidOrange";
    }

    @Override
    public final int getBackgroundResId() {
        return R.drawable.bg_liquid_orange;
    }

    @Override
    public final int getAccentColor() {
        return 0xFFEF6C00;
    }
}
