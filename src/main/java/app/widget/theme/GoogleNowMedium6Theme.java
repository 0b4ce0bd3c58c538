/*
 * Supplies the name GoogleNowMedium6 and the drawable bg_gg_now_6; everything else is inherited
 * from AbstractGoogleNowTheme.
 */
package app.widget.theme;

import com.selvetor.chronos.R;

public final class GoogleNowMedium6Theme extends AbstractGoogleNowTheme {
    @Override
    public final String getName() {
        return "GoogleNowMedium6";
    }

    @Override
    public final int getBgHolderId() {
        return R.drawable.bg_gg_now_6;
    }
}
