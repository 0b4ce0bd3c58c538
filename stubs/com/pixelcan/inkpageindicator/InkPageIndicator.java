// Stands in for com.pixelcan.inkpageindicator.InkPageIndicator (not served by any registry):
// a row of dots, one per page of the attached pager, the current page's dot marked.
package com.pixelcan.inkpageindicator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public class InkPageIndicator extends LinearLayout {
    private static final int DOT_DP = 8;

    public InkPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Shows one dot per page of the pager's adapter and marks the page it shows.
     */
    public void setViewPager(final ViewPager pager) {
        removeAllViews();
        final float density = getResources().getDisplayMetrics().density;
        final int size = (int) (DOT_DP * density);
        final int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The current page's dot is opaque white, the others a translucent white.
            dot.setColor(new ColorStateList(
                    new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{0xFFFFFFFF, 0x8AFFFFFF}));
            View view = new View(getContext());
            view.setBackground(dot);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            addView(view, lp);
        }
        select(pager.getCurrentItem());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                select(position);
            }
        });
    }

    private void select(final int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
