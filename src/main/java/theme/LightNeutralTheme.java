/*
 * Fills the LightBaseTheme hooks with constants: the name "LightNeutral" plus fixed primary and
 * secondary colour values, whose use the base class decides.
 */
package theme;

import app.widget.theme.LightBaseTheme;

/**
 * A package-preview theme of the Light family.
 */
public final class LightNeutralTheme extends LightBaseTheme {
    @Override
    public final String getName() {
        return "LightNeutral";
    }

    @Override
    public final int getPrimaryColor() {
        return 0xFF9E9E9E;
    }

    @Override
    public final int getSecondaryColor() {
        return 0xFF424242;
    }
}
