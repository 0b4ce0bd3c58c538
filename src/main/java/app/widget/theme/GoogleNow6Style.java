/*
 * A GoogleNowTheme variant that changes only its name and the drawable returned as its background
 * holder.
 */
package app.widget.theme;

import com.selvetor.chronos.R;

public final class GoogleNow6Style extends GoogleNowTheme {

    @Override
    public final String getName() {
        return "GoogleNow6";
    }

    @Override
    public final int getBgHolderId() {
        return R.drawable.bg_gg_now_6;
    }
}
