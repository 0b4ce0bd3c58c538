/*
 * Supplies the name GoogleNowMedium2 and the drawable bg_gg_now_2; everything else is inherited
 * from AbstractGoogleNowTheme.
 */
package app.widget.theme;

import com.selvetor.chronos.R;

public final class GoogleNowMedium2Theme extends AbstractGoogleNowTheme {
    @Override
    public final String getName() {
        return "GoogleNowMedium2";
    }

    @Override
    public final int getBgHolderId() {
        return R.drawable.bg_gg_now_2;
    }
}
