/*
 * A gradient theme passing its name, deep gradient drawable and dark teal primary colour to
 * GradientBaseTheme.
 */
package theme;

import com.selvetor.chronos.R;
import app.widget.theme.GradientBaseTheme;
import app.widget.theme.WidgetSettings;

/**
 * A package-preview theme of the Gradient family.
 */
public final class GradientDeepTheme extends GradientBaseTheme {
    @Override
    public final String getName() {
        return "GradientDeep";
    }

    /**
     * Returns the same drawable whatever the widget settings.
     */
    @Override
    public final int getBackgroundId(WidgetSettings settings) {
        return R.drawable.bg_gradient_deep;
    }

    @Override
    public final int getPrimaryColor() {
        return 0xFF004D40;
    }
}
