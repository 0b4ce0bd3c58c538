package app.widget.theme;

/**
 * Reuses LightYellowTheme entirely and changes only the name and the two colors; its parent's
 * buildBaseView applies the primary color to the header.
 */
public final class LightTealTheme extends LightYellowTheme {

    @Override
    public final String getName() {
        return "LightTeal";
    }

    @Override
    public final int getPrimaryColor() {
        return 0xff009688;
    }

    @Override
    public final int getSecondaryColor() {
        return 0xff00695c;
    }
}
