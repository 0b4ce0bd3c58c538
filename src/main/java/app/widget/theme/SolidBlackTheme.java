/*
 * Solid theme with the bg_solid_black background and 0xFF222222 text; extending
 * AbstractColorfulTheme fixes its style level at COLORFUL.
 */
package app.widget.theme;

import com.selvetor.chronos.R;

public final class SolidBlackTheme extends AbstractColorfulTheme {
    @Override
    public final String getName() {
        return "SolidBlack";
    }

    @Override
    public final int getBackgroundRes() {
        return R.drawable.bg_solid_black;
    }

    @Override
    public final int getTextColor() {
        return 0xFF222222;
    }
}
