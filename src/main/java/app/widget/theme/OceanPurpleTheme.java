/*
 * Overrides AbstractColorfulTheme with a fixed name, the purple ocean background drawable and a
 * fully opaque text colour.
 */
package app.widget.theme;

import com.selvetor.chronos.R;

public final class OceanPurpleTheme extends AbstractColorfulTheme {
    @Override
    public final String getName() {
        return "OceanPurple";
    }

    @Override
    public final int getBackgroundRes() {
        return R.drawable.bg_ocean_purple;
    }

    @Override
    public final int getTextColor() {
        return 0xFF6A1B9A;
    }
}
