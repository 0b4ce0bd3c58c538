/*
 * Solid green colorful theme, named SolidGreen, that gives AbstractColorfulTheme the
 * bg_solid_green background drawable and a fixed text color.
 */
package app.widget.theme;

import com.selvetor.chronos.R;

public final class SolidGreenTheme extends AbstractColorfulTheme {
    @Override
    public final String getName() {
        return "SolidGreen";
    }

    @Override
    public final int getBackgroundRes() {
        return R.drawable.bg_solid_green;
    }

    @Override
    public final int getTextColor() {
        return -10053376;
    }
}
