package com.selvetor.chronos;

import androidx.viewpager.widget.ViewPager;

/**
 * The sticker picker's page listener. A page change needs no work of its own: the indicator
 * follows the pager by itself.
 */
public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final StickerPickerActivity activity;

    public PageChangeListener(StickerPickerActivity activity) {
        this.activity = activity;
    }
}
