/*
 * Overrides AbstractLiquidTheme with a fixed name, the green liquid background drawable and a
 * fully opaque accent colour, and reports MINIMAL as its style level.
 */
package app.widget.theme;

import com.selvetor.chronos.R;
import promo.ads.ThemePackage;

public final class LiquidGreenTheme extends AbstractLiquidTheme {
    @Override
    public final String getName() {
        return "LiquidGreen";
    }

    @Override
    public final int getBackgroundResId() {
        return R.drawable.bg_liquid_green;
    }

    @Override
    public final int getAccentColor() {
        return 0xFF43A047;
    }

    @Override
    public final ThemePackage getStyleLevel() {
        return ThemePackage.MINIMAL;
    }
}
