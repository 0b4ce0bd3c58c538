/*
 * Overrides AbstractColorfulTheme with a fixed name, the green ocean background drawable and a
 * fully opaque text colour.
 */
package app.widget.theme;

import com.selvetor.chronos.R;

public final class OceanGreenTheme extends AbstractColorfulTheme {
    @Override
    public final String getName() {
        return "OceanGreen";
    }

    @Override
    public final int getBackgroundRes() {
        return R.drawable.bg_ocean_green;
    }

    @Override
    public final int getTextColor() {
        return 0xFF2E7D32;
    }
}
