package com.selvetor.chronos;

import android.view.View;

/**
 * Returns no sticker for the date, which removes the one it had.
 */
public final class RemoveClickListener implements View.OnClickListener {
    public final StickerPickerActivity activity;

    public RemoveClickListener(StickerPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickSticker(null);
    }
}
