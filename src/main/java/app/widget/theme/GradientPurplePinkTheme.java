/*
 * Overrides GradientBaseTheme with a fixed name, the purple-pink gradient drawable for any
 * settings, and a fully opaque primary colour.
 */
package app.widget.theme;

import com.selvetor.chronos.R;

public final class GradientPurplePinkTheme extends GradientBaseTheme {
    @Override
    public final String getName() {
        return "GradientPurplePink";
    }

    @Override
    public final int getBackgroundId(WidgetSettings settings) {
        return R.drawable.bg_gradient_purple_pink;
    }

    @Override
    public final int getPrimaryColor() {
        return 0xFF880E4F;
    }
}
