/*
 * A gradient theme passing its name, classic gradient drawable and dark brown primary colour to
 * GradientBaseTheme.
 */
package theme;

import com.selvetor.chronos.R;
import app.widget.theme.GradientBaseTheme;
import app.widget.theme.WidgetSettings;

/**
 * A package-preview theme of the Gradient family.
 */
public final class GradientClassicTheme extends GradientBaseTheme {
    @Override
    public final String getName() {
        return "GradientClassic";
    }

    /**
     * Returns the same drawable whatever the widget settings.
     */
    @Override
    public final int getBackgroundId(WidgetSettings settings) {
        return R.drawable.bg_gradient_classic;
    }

    @Override
    public final int getPrimaryColor() {
        return 0xFF4E342E;
    }
}
