/*
 * Overrides AbstractLiquidTheme with a fixed name, the gray liquid background drawable and a fully
 * opaque accent colour.
 */
package app.widget.theme;

import com.selvetor.chronos.R;

public final class LiquidGrayTheme extends AbstractLiquidTheme {
    @Override
    public final String getName() {
        return "LiquidGray";
    }

    @Override
    public final int getBackgroundResId() {
        return R.drawable.bg_liquid_gray;
    }

    @Override
    public final int getAccentColor() {
        return 0xFF616161;
    }
}
