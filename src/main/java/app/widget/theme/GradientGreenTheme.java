/*
 * Overrides GradientBaseTheme with a fixed name, the green gradient drawable for any settings, and
 * a fully opaque primary colour.
 */
package app.widget.theme;

import com.selvetor.chronos.R;

public final class GradientGreenTheme extends GradientBaseTheme {
    @Override
    public final String getName() {
        return "GradientGreen";
    }

    @Override
    public final int getBackgroundId(WidgetSettings settings) {
        return R.drawable.bg_gradient_green;
    }

    @Override
    public final int getPrimaryColor() {
        return 0xFF1B5E20;
    }
}
