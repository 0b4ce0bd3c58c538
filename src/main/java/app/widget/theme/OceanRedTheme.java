/*
 * Overrides AbstractColorfulTheme with a fixed name, the red ocean background drawable and a fully
 * opaque text colour.
 */
package app.widget.theme;

import com.selvetor.chronos.R;

public final class OceanRedTheme extends AbstractColorfulTheme {
    @Override
    public final String getName() {
        return "OceanRed";
    }

    @Override
    public final int getBackgroundRes() {
        return R.drawable.bg_ocean_red;
    }

    @Override
    public final int getTextColor() {
        return 0xFFC62828;
    }
}
