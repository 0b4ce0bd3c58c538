/*
 * Overrides AbstractColorfulTheme with a fixed name, the teal ocean background drawable and a
 * fully opaque text colour.
 */
package app.widget.theme;

import com.selvetor.chronos.R;

public final class OceanTealTheme extends AbstractColorfulTheme {
    @Override
    public final String getName() {
        return "OceanTeal";
    }

    @Override
    public final int getBackgroundRes() {
        return R.drawable.bg_ocean_teal;
    }

    @Override
    public final int getTextColor() {
        return 0xFF00695C;
    }
}
