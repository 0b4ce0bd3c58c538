package com.selvetor.chronos;

import android.view.View;

/**
 * A tap outside the picker closes it with no result.
 */
public final class FillerClickListener implements View.OnClickListener {
    public final StickerPickerActivity activity;

    public FillerClickListener(StickerPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
