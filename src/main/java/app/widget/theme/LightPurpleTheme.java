package app.widget.theme;

/**
 * Reuses LightYellowTheme entirely and changes only the name and the two colors; its parent's
 * buildBaseView applies the primary color to the header.
 */
public final class LightPurpleTheme extends LightYellowTheme {

    @Override
    public final String getName() {
        return "LightPurple";
    }

    @Override
    public final int getPrimaryColor() {
        return 0xff9c27b0;
    }

    @Override
    public final int getSecondaryColor() {
        return 0xff6a1b9a;
    }
}
