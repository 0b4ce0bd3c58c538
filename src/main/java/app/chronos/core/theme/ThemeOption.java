package app.chronos.core.theme;

import java.util.Locale;

import app.widget.theme.ThemeRegistry;

/**
 * A widget theme as the theme screen offers it. Its id is the theme's name, the value of
 * PREF_THEME that the widgets read.
 */
public final class ThemeOption {
    public final ThemeRegistry theme;

    public ThemeOption(ThemeRegistry theme) {
        this.theme = theme;
    }

    public String getId() {
        return theme.getName();
    }

    /** The see-through themes (Trans..., ...Transparent...), whose background opacity can be set. */
    public boolean isTransparent() {
        return theme.getName().toLowerCase(Locale.US).contains("trans");
    }

    /** The medium layouts (...Medium...); the others fill the full widget. */
    public boolean isMedium() {
        return theme.getName().contains("Medium");
    }
}
