/*
 * Supplies the name GoogleNowMedium5 and the drawable bg_gg_now_5; everything else is inherited
 * from AbstractGoogleNowTheme.
 */
package app.widget.theme;

import com.selvetor.chronos.R;

public final class GoogleNowMedium5Theme extends AbstractGoogleNowTheme {
    @Override
    public final String getName() {
        return "GoogleNowMedium5";
    }

    @Override
    public final int getBgHolderId() {
        return R.drawable.bg_gg_now_5;
    }
}
