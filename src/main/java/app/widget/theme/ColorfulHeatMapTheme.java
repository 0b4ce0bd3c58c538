/*
 * Puts the heat-map theme in the COLORFUL style level and otherwise keeps all of HeatMapRedTheme's
 * behaviour.
 */
package app.widget.theme;

import promo.ads.ThemePackage;

public abstract class ColorfulHeatMapTheme extends HeatMapRedTheme {
    @Override
    public final ThemePackage getStyleLevel() {
        return ThemePackage.COLORFUL;
    }
}
