/*
 * Overrides GradientBaseTheme with a fixed name, the orange gradient drawable for any settings,
 * and a fully opaque primary colour.
 */
package app.widget.theme;

import com.selvetor.chronos.R;

public final class GradientOrangeTheme extends GradientBaseTheme {
    @Override
    public final String getName() {
        return "GradientOrange";
    }

    @Override
    public final int getBackgroundId(WidgetSettings settings) {
        return R.drawable.bg_gradient_orange;
    }

    @Override
    public final int getPrimaryColor() {
        return 0xFFE65100;
    }
}
