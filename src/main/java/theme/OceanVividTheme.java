/*
 * Fills the AbstractColorfulTheme hooks with constants: the name "OceanVivid", the bg_ocean_vivid
 * drawable and a fixed text colour.
 */
package theme;

import com.selvetor.chronos.R;
import app.widget.theme.AbstractColorfulTheme;

/**
 * A package-preview theme of the Colorful family.
 */
public final class OceanVividTheme extends AbstractColorfulTheme {
    @Override
    public final String getName() {
        return "OceanVivid";
    }

    @Override
    public final int getBackgroundRes() {
        return R.drawable.bg_ocean_vivid;
    }

    @Override
    public final int getTextColor() {
        return 0xFF0091EA;
    }
}
