package app.widget.theme;

/**
 * Reuses LightYellowTheme and changes only the primary and secondary colors.
 */
public final class LightBlueTheme extends LightYellowTheme {
    @Override
    public final String getName() {
        return "LightBlue";
    }

    @Override
    public final int getPrimaryColor() {
        return 0xFF2196F3;
    }

    @Override
    public final int getSecondaryColor() {
        return 0xFF1565C0;
    }
}
