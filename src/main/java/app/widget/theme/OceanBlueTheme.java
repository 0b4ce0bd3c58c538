/*
 * Overrides AbstractColorfulTheme with a fixed name, the blue ocean background drawable and a
 * fully opaque text colour.
 */
package app.widget.theme;

import com.selvetor.chronos.R;

public final class OceanBlueTheme extends AbstractColorfulTheme {
    @Override
    public final String getName() {
        return "OceanBlue";
    }

    @Override
    public final int getBackgroundRes() {
        return R.drawable.bg_ocean_blue;
    }

    @Override
    public final int getTextColor() {
        return 0xFF0277BD;
    }
}
