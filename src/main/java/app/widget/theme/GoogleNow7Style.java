/*
 * Same as the other GoogleNowTheme variants except for its name and the bg_gg_now_7
 * background-holder drawable.
 */
package app.widget.theme;

import com.selvetor.chronos.R;

public final class GoogleNow7Style extends GoogleNowTheme {

    @Override
    public final String getName() {
        return "GoogleNow7";
    }

    @Override
    public final int getBgHolderId() {
        return R.drawable.bg_gg_now_7;
    }
}
