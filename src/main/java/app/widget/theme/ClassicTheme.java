/*
 * Supplies the name Classic and fixed primary and secondary colours; everything else comes from
 * LightBaseTheme.
 */
package app.widget.theme;

public final class ClassicTheme extends LightBaseTheme {
    @Override
    public final String getName() {
        return "Classic";
    }

    @Override
    public final int getPrimaryColor() {
        return 0xFF8D6E63;
    }

    @Override
    public final int getSecondaryColor() {
        return 0xFFB71C1C;
    }
}
