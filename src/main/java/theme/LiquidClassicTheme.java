/*
 * Fills the AbstractLiquidTheme hooks with constants: the name "LiquidClassic", the
 * bg_liquid_classic drawable as background, a fixed accent colour and ThemePackage.MINIMAL as
 * style level, which LiquidSoftTheme shares.
 */
package theme;

import com.selvetor.chronos.R;
import app.widget.theme.AbstractLiquidTheme;
import promo.ads.ThemePackage;

/**
 * A package-preview theme of the Liquid family.
 */
public final class LiquidClassicTheme extends AbstractLiquidTheme {
    @Override
    public final String getName() {
        return "LiquidClassic";
    }

    @Override
    public final int getBackgroundResId() {
        return R.drawable.bg_liquid_classic;
    }

    @Override
    public final int getAccentColor() {
        return 0xFF5D4037;
    }

    @Override
    public final ThemePackage getStyleLevel() {
        return ThemePackage.MINIMAL;
    }
}
