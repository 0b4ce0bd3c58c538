package app.chronos.screen;

import android.view.View;

import com.selvetor.chronos.R;

/**
 * Brings the sticker picker in before its first draw: it fades in while its panel rises 48dp,
 * the reverse of its exit in DateInfoActivity.onBackPressed.
 */
public final class PickerEnterAnimation implements Runnable {
    public final StickerPickerFragment fragment;
    public final View view;

    public PickerEnterAnimation(StickerPickerFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        View container = view.findViewById(R.id.view_sticker_picker_container);
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(250);
        container.setTranslationY(48 * fragment.getResources().getDisplayMetrics().density);
        container.animate().translationY(0).setDuration(250);
    }
}
