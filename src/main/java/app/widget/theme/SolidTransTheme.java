/*
 * Names the SolidTrans theme and supplies its background resource id and a near-black text colour,
 * 0xFF222222.
 */
package app.widget.theme;

public final class SolidTransTheme extends AbstractColorfulTheme {
    @Override
    public final String getName() {
        return "SolidTrans";
    }

    @Override
    public final int getBackgroundRes() {
        return 0;
    }

    @Override
    public final int getTextColor() {
        return 0xFF222222;
    }
}
