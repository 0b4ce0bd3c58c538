/*
 * Overrides GradientBaseTheme with a fixed name, the sun-rise gradient drawable for any settings,
 * and a fully opaque primary colour.
 */
package app.widget.theme;

import com.selvetor.chronos.R;

public final class GradientSunRiseTheme extends GradientBaseTheme {
    @Override
    public final String getName() {
        return "GradientSunRise";
    }

    @Override
    public final int getBackgroundId(WidgetSettings settings) {
        return R.drawable.bg_gradient_sun_rise;
    }

    @Override
    public final int getPrimaryColor() {
        return 0xFFBF360C;
    }
}
