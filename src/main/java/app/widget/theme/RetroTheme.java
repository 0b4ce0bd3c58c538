/*
 * Overrides AbstractColorfulTheme with a fixed name, the retro background drawable and a fully
 * opaque text colour.
 */
package app.widget.theme;

import com.selvetor.chronos.R;

public final class RetroTheme extends AbstractColorfulTheme {
    @Override
    public final String getName() {
        return "Retro";
    }

    @Override
    public final int getBackgroundRes() {
        return R.drawable.bg_retro;
    }

    @Override
    public final int getTextColor() {
        return 0xFF795548;
    }
}
