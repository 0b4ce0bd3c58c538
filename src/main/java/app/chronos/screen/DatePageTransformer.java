package app.chronos.screen;

import android.view.View;

import com.selvetor.chronos.DateInfoActivity;
import com.selvetor.chronos.R;

import androidx.viewpager.widget.ViewPager;

/**
 * Scales and slides pager pages so that neighbours peek in at the edges. When the activity's
 * hasEventEditor is set, it also turns the new-event button with the scroll position.
 */
public final class DatePageTransformer implements ViewPager.PageTransformer {
    public final DateInfoActivity activity;
    public final float peekSize;
    public final View fab;

    public DatePageTransformer(DateInfoActivity dateInfoActivity) {
        this.activity = dateInfoActivity;
        this.peekSize = dateInfoActivity.getResources().getDimension(R.dimen.date_pager_peek_size);
        this.fab = dateInfoActivity.findViewById(R.id.fab_new_event);
    }

    @Override
    public final void transformPage(View view, float position) {
        int width = view.getWidth();
        int height = view.getHeight();
        // Pages further than 1.5 positions away keep whatever scale and translation they last had.
        if (position >= -1.5f && position <= 1.5f) {
            // Neighbouring pages shrink and are pulled in so that they peek at the edges.
            float scale = Math.max(0.85f, 1.0f - Math.abs(position));
            // Scale never drops below 0.85. From |position| 0.15 outward each vertical margin is
            // 0.15 * height * 0.5, i.e. 7.5% of the height.
            float verticalMargin = (1.0f - scale) * height * 0.5f;
            float horizontalMargin = 0.5f * (1.0f - scale) * width;
            float offset;
            if (position < 0.0f) {
                offset = horizontalMargin - (verticalMargin / 2.0f);
            } else {
                offset = (-horizontalMargin) + (verticalMargin / 2.0f);
            }
            // Position 1 shifts the page left by one peekSize on top of the margin offset;
            // position -1 shifts it right.
            float translation = offset - (position * this.peekSize);
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setTranslationX(translation);
        }
        if (this.activity.hasEventEditor) {
            // Every transformed page overwrites the rotation, so the last call wins; position 1
            // gives 90 degrees.
            this.fab.setRotation(position * 90.0f);
        }
    }
}
