/*
 * Supplies the name GoogleNowMedium7 and the drawable bg_gg_now_7; everything else is inherited
 * from AbstractGoogleNowTheme.
 */
package app.widget.theme;

import com.selvetor.chronos.R;

public final class GoogleNowMedium7Theme extends AbstractGoogleNowTheme {
    @Override
    public final String getName() {
        return "GoogleNowMedium7";
    }

    @Override
    public final int getBgHolderId() {
        return R.drawable.bg_gg_now_7;
    }
}
