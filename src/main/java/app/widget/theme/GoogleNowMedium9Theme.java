/*
 * Theme variant named GoogleNowMedium9 that overrides only its name and its background drawable,
 * bg_gg_now_9.
 */
package app.widget.theme;

import com.selvetor.chronos.R;

public final class GoogleNowMedium9Theme extends AbstractGoogleNowTheme {
    @Override
    public final String getName() {
        return "GoogleNowMedium9";
    }

    @Override
    public final int getBgHolderId() {
        return R.drawable.bg_gg_now_9;
    }
}
