/*
 * Solid pink colorful theme, named SolidPink, that gives AbstractColorfulTheme the bg_solid_pink
 * background drawable and a fixed text color.
 */
package app.widget.theme;

import com.selvetor.chronos.R;

public final class SolidPinkTheme extends AbstractColorfulTheme {
    @Override
    public final String getName() {
        return "SolidPink";
    }

    @Override
    public final int getBackgroundRes() {
        return R.drawable.bg_solid_pink;
    }

    @Override
    public final int getTextColor() {
        return -1499549;
    }
}
