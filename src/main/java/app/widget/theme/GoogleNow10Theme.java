/*
 * GoogleNowTheme variant named GoogleNow10 that supplies bg_gg_now_10 as its background holder
 * drawable.
 */
package app.widget.theme;

import com.selvetor.chronos.R;

public final class GoogleNow10Theme extends GoogleNowTheme {
    @Override
    public final String getName() {
        return "GoogleNow10";
    }

    @Override
    public final int getBgHolderId() {
        return R.drawable.bg_gg_now_10;
    }
}
