/*
 * Fills the AbstractLiquidTheme hooks with constants: the name "LiquidSoft", the bg_liquid_soft
 * drawable as background, a fixed accent colour and ThemePackage.MINIMAL as style level, which
 * LiquidClassicTheme shares.
 */
package theme;

import com.selvetor.chronos.R;
import app.widget.theme.AbstractLiquidTheme;
import promo.ads.ThemePackage;

/**
 * A package-preview theme of the Liquid family.
 */
public final class LiquidSoftTheme extends AbstractLiquidTheme {
    @Override
    public final String getName() {
        return "LiquidSoft";
    }

    @Override
    public final int getBackgroundResId() {
        return R.drawable.bg_liquid_soft;
    }

    @Override
    public final int getAccentColor() {
        return 0xFF7986CB;
    }

    @Override
    public final ThemePackage getStyleLevel() {
        return ThemePackage.MINIMAL;
    }
}
