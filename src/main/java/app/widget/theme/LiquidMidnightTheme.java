/*
 * Overrides AbstractLiquidTheme with a fixed name, the midnight liquid background drawable and a
 * fully opaque accent colour, and reports MINIMAL as its style level.
 */
package app.widget.theme;

import com.selvetor.chronos.R;
import promo.ads.ThemePackage;

public final class LiquidMidnightTheme extends AbstractLiquidTheme {
    @Override
    public final String getName() {
        return "LiquidMidnight";
    }

    @Override
    public final int getBackgroundResId() {
        return R.drawable.bg_liquid_midnight;
    }

    @Override
    public final int getAccentColor() {
        return 0xFF283593;
    }

    @Override
    public final ThemePackage getStyleLevel() {
        return ThemePackage.MINIMAL;
    }
}
