/*
 * Names this GoogleNow theme GoogleNow2 and gives it the bg_gg_now_2 background drawable.
 */
package app.widget.theme;

import com.selvetor.chronos.R;

public final class GoogleNow2Theme extends GoogleNowTheme {
    @Override
    public final String getName() {
        return "GoogleNow2";
    }

    @Override
    public final int getBgHolderId() {
        return R.drawable.bg_gg_now_2;
    }
}
