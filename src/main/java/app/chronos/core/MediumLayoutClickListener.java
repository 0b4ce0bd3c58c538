/*
 * Moves the given pager to the first medium layout page that the activity's theme pager adapter
 * reports when clicked.
 */
package app.chronos.core;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.selvetor.chronos.ThemeSettingActivity;

/**
 * Turns the theme pager to the first page of the medium layouts.
 */
public final class MediumLayoutClickListener implements View.OnClickListener {
    public final ThemeSettingActivity activity;
    public final ViewPager pager;

    public MediumLayoutClickListener(ThemeSettingActivity activity, ViewPager pager) {
        this.activity = activity;
        this.pager = pager;
    }

    @Override
    public void onClick(View v) {
        // When no page starts with a medium option, firstPageOf returns 0 and the pager goes to
        // the first page.
        pager.setCurrentItem(activity.themePagerAdapter.firstPageOf(true));
    }
}
