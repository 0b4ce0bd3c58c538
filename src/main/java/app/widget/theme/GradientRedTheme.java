/*
 * Overrides GradientBaseTheme with a fixed name, the red gradient drawable for any settings, and a
 * fully opaque primary colour.
 */
package app.widget.theme;

import com.selvetor.chronos.R;

public final class GradientRedTheme extends GradientBaseTheme {
    @Override
    public final String getName() {
        return "GradientRed";
    }

    @Override
    public final int getBackgroundId(WidgetSettings settings) {
        return R.drawable.bg_gradient_red;
    }

    @Override
    public final int getPrimaryColor() {
        return 0xFFB71C1C;
    }
}
