/*
 * Overrides GradientBaseTheme with a fixed name, the black gradient drawable for any settings, and
 * a fully opaque primary colour.
 */
package app.widget.theme;

import com.selvetor.chronos.R;

public final class GradientBlackTheme extends GradientBaseTheme {
    @Override
    public final String getName() {
        return "GradientBlack";
    }

    @Override
    public final int getBackgroundId(WidgetSettings settings) {
        return R.drawable.bg_gradient_black;
    }

    @Override
    public final int getPrimaryColor() {
        return 0xFF212121;
    }
}
