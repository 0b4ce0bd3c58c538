/*
 * Overrides AbstractLiquidTheme with a fixed name, the teal liquid background drawable and a fully
 * opaque accent colour.
 */
package app.widget.theme;

import com.selvetor.chronos.R;

public final class LiquidTealTheme extends AbstractLiquidTheme {
    @Override
    public final String getName() {
        return "LiquidTeal";
    }

    @Override
    public final int getBackgroundResId() {
        return R.drawable.bg_liquid_teal;
    }

    @Override
    public final int getAccentColor() {
        return 0xFF00897B;
    }
}
