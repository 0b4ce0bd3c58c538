/*
 * A gradient theme passing its name, soft gradient drawable and indigo primary colour to
 * GradientBaseTheme.
 */
package theme;

import com.selvetor.chronos.R;
import app.widget.theme.GradientBaseTheme;
import app.widget.theme.WidgetSettings;

/**
 * A package-preview theme of the Gradient family.
 */
public final class GradientSoftTheme extends GradientBaseTheme {
    @Override
    public final String getName() {
        return "GradientSoft";
    }

    /**
     * Returns the same drawable whatever the widget settings.
     */
    @Override
    public final int getBackgroundId(WidgetSettings settings) {
        return R.drawable.bg_gradient_soft;
    }

    @Override
    public final int getPrimaryColor() {
        return 0xFF5C6BC0;
    }
}
