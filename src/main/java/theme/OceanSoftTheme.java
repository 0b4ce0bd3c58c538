/*
 * Fills the AbstractColorfulTheme hooks with constants: the name "OceanSoft", the bg_ocean_soft
 * drawable and a fixed text colour.
 */
package theme;

import com.selvetor.chronos.R;
import app.widget.theme.AbstractColorfulTheme;

/**
 * A package-preview theme of the Colorful family.
 */
public final class OceanSoftTheme extends AbstractColorfulTheme {
    @Override
    public final String getName() {
        return "OceanSoft";
    }

    @Override
    public final int getBackgroundRes() {
        return R.drawable.bg_ocean_soft;
    }

    @Override
    public final int getTextColor() {
        return 0xFF4FC3F7;
    }
}
