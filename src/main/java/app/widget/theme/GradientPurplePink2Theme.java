/*
 * Overrides GradientBaseTheme with a fixed name, the second purple-pink gradient drawable for any
 * settings, and a fully opaque primary colour.
 */
package app.widget.theme;

import com.selvetor.chronos.R;

public final class GradientPurplePink2Theme extends GradientBaseTheme {
    @Override
    public final String getName() {
        return "GradientPurplePink2";
    }

    @Override
    public final int getBackgroundId(WidgetSettings settings) {
        return R.drawable.bg_gradient_purple_pink_2;
    }

    @Override
    public final int getPrimaryColor() {
        return 0xFF4A148C;
    }
}
