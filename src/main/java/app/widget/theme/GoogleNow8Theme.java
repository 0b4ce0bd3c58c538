/*
 * Variant of GoogleNow1Theme that changes only its name and background drawable id.
 */
package app.widget.theme;

import com.selvetor.chronos.R;

public final class GoogleNow8Theme extends GoogleNow1Theme {

    @Override
    public final String getName() {
        return "GoogleNow8";
    }

    @Override
    public final int getBgHolderId() {
        return R.drawable.bg_gg_now_8;
    }

}
