/*
 * Fills the AbstractColorfulTheme hooks with constants: the name "OceanDeep", the bg_ocean_deep
 * drawable and a fixed text colour.
 */
package theme;

import com.selvetor.chronos.R;
import app.widget.theme.AbstractColorfulTheme;

/**
 * A package-preview theme of the Colorful family.
 */
public final class OceanDeepTheme extends AbstractColorfulTheme {
    @Override
    public final String getName() {
        return "OceanDeep";
    }

    @Override
    public final int getBackgroundRes() {
        return R.drawable.bg_ocean_deep;
    }

    @Override
    public final int getTextColor() {
        return 0xFF01579B;
    }
}
