/*
 * Handles the two sticker picker actions by mode. Mode 0 clears the sticker for the picked date by
 * saving null. Any other mode backs out of the picker.
 */
package app.chronos.screen;

import android.view.View;

import com.selvetor.chronos.DateInfoActivity;

public final class PickerClickListener implements View.OnClickListener {
    public final StickerPickerFragment fragment;
    public final int mode;

    public PickerClickListener(StickerPickerFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((DateInfoActivity) fragment.getActivity()).saveSticker(null, fragment.getArguments().getLong("extra_date"));
                return;
            default:
                fragment.getActivity().onBackPressed();
                return;
        }
    }
}
