package lib.core.main;

import android.graphics.Color;

import androidx.fragment.app.Fragment;

import com.selvetor.chronos.DateInfoActivity;
import com.selvetor.chronos.R;

/**
 * Removes the sticker picker once it has faded out, and clears the black the ad slot took on
 * while it was open.
 */
public final class StickerFragmentRemover implements Runnable {
    public final DateInfoActivity activity;
    public final Fragment fragment;

    public StickerFragmentRemover(DateInfoActivity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        activity.findViewById(R.id.layout_ad_container).setBackgroundColor(Color.TRANSPARENT);
    }
}
