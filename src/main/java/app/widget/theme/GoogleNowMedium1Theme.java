/*
 * Supplies the name GoogleNowMedium1 and the drawable bg_gg_now_1; everything else is inherited
 * from AbstractGoogleNowTheme.
 */
package app.widget.theme;

import com.selvetor.chronos.R;

public final class GoogleNowMedium1Theme extends AbstractGoogleNowTheme {
    @Override
    public final String getName() {
        return "GoogleNowMedium1";
    }

    @Override
    public final int getBgHolderId() {
        return R.drawable.bg_gg_now_1;
    }
}
