/*
 * Names this GoogleNow theme GoogleNow1 and gives it the bg_gg_now_1 background drawable.
 */
package app.widget.theme;

import com.selvetor.chronos.R;

public class GoogleNow1Theme extends GoogleNowTheme {
    @Override
    public String getName() {
        return "GoogleNow1";
    }

    @Override
    public int getBgHolderId() {
        return R.drawable.bg_gg_now_1;
    }
}
