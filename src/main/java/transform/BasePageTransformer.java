package transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Shrinks pages as they leave the centre: one page away they are shrinkPercent smaller.
 */
public class BasePageTransformer implements ViewPager.PageTransformer {
    public final int shrinkPercent;

    public BasePageTransformer(int shrinkPercent) {
        this.shrinkPercent = shrinkPercent;
    }

    @Override
    public void transformPage(View view, float position) {
        float scale = Math.max(1.0f - shrinkPercent / 100.0f, 1.0f - Math.abs(position));
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
