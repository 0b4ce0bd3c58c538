/*
 * Solid theme with the bg_solid_blue background and 0xFF2196F3 text; its style level is whatever
 * SolidBaseTheme provides.
 */
package app.widget.theme;

import com.selvetor.chronos.R;

public final class SolidBlueTheme extends SolidBaseTheme {
    @Override
    public final String getName() {
        return "SolidBlue";
    }

    @Override
    public final int getBackgroundRes() {
        return R.drawable.bg_solid_blue;
    }

    @Override
    public final int getTextColor() {
        return 0xFF2196F3;
    }
}
