/*
 * Variant of LightYellowTheme that overrides only its name and the primary and secondary colors it
 * returns.
 */
package app.widget.theme;

public final class LightBlueTheme extends LightYellowTheme {
    @Override
    public final String getName() {
        return "LightBlue";
    }

    @Override
    public final int getPrimaryColor() {
        return -14575885;
    }

    @Override
    public final int getSecondaryColor() {
        return -15374912;
    }
}
