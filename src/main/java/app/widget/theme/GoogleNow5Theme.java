/*
 * Google Now variant that changes only its reported name and the background drawable, bg_gg_now_5.
 */
package app.widget.theme;

import com.selvetor.chronos.R;

public final class GoogleNow5Theme extends GoogleNowTheme {
    @Override
    public final String getName() {
        return "GoogleNow5";
    }

    @Override
    public final int getBgHolderId() {
        return R.drawable.bg_gg_now_5;
    }
}
