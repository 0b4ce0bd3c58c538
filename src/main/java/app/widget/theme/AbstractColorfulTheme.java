/*
 * Fixes the style level at COLORFUL for every SolidBaseTheme subclass that extends it.
 */
package app.widget.theme;

import promo.ads.ThemePackage;

public abstract class AbstractColorfulTheme extends SolidBaseTheme {
    @Override
    public final ThemePackage getStyleLevel() {
        return ThemePackage.COLORFUL;
    }
}
