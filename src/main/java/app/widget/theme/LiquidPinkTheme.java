/*
 * Overrides AbstractLiquidTheme with a fixed name, the pink liquid background drawable and a fully
 * opaque accent colour, and reports MINIMAL as its style level.
 */
package app.widget.theme;

import com.selvetor.chronos.R;
import promo.ads.ThemePackage;

public final class LiquidPinkTheme extends AbstractLiquidTheme {
    @Override
    public final String getName() {
        return "LiquidPink";
    }

    @Override
    public final int getBackgroundResId() {
        return R.drawable.bg_liquid_pink;
    }

    @Override
    public final int getAccentColor() {
        return 0xFFD81B60;
    }

    @Override
    public final ThemePackage getStyleLevel() {
        return ThemePackage.MINIMAL;
    }
}
