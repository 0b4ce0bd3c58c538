/*
 * Overrides GradientBaseTheme with a fixed name, the midnight gradient drawable for any settings,
 * and a fully opaque primary colour.
 */
package app.widget.theme;

import com.selvetor.chronos.R;

public final class GradientMidnightTheme extends GradientBaseTheme {
    @Override
    public final String getName() {
        return "GradientMidnight";
    }

    @Override
    public final int getBackgroundId(WidgetSettings settings) {
        return R.drawable.bg_gradient_midnight;
    }

    @Override
    public final int getPrimaryColor() {
        return 0xFF1A237E;
    }
}
