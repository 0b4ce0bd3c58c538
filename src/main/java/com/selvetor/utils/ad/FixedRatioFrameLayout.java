/*
 * The width comes from the parent's spec, and the height is forced to exactly the width divided by
 * the ratio, which starts at 1 for a square.
 */
package com.selvetor.utils.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame whose height follows its width by a fixed width:height ratio.
 */
public class FixedRatioFrameLayout extends FrameLayout {
    private float ratio = 1f;

    public FixedRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        // A new ratio changes the height, so a fresh measure pass is needed.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // For example 320 px wide at ratio 1.6 gives (int) 200.0, a height of 200 px.
        super.onMeasure(widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec((int) (width / ratio), View.MeasureSpec.EXACTLY));
    }
}
