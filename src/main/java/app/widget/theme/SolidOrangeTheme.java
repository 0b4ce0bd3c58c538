/*
 * Solid orange colorful theme, named SolidOrange, that gives AbstractColorfulTheme the
 * bg_solid_orange background drawable and a fixed text color.
 */
package app.widget.theme;

import com.selvetor.chronos.R;

public final class SolidOrangeTheme extends AbstractColorfulTheme {
    @Override
    public final String getName() {
        return "SolidOrange";
    }

    @Override
    public final int getBackgroundRes() {
        return R.drawable.bg_solid_orange;
    }

    @Override
    public final int getTextColor() {
        return -26624;
    }
}
