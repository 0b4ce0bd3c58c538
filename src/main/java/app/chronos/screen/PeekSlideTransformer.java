/*
 * Adds a sideways shift to the base pager transform so that neighbouring theme pages peek in at
 * the edges. It uses the same peek dimension as the date pager.
 */
package app.chronos.screen;

import android.view.View;

import com.selvetor.chronos.PackageDetailActivity;
import com.selvetor.chronos.R;

import transform.BasePageTransformer;

public final class PeekSlideTransformer extends BasePageTransformer {
    public PeekSlideTransformer(PackageDetailActivity packageDetailActivity) {
        super(15);
        this.peekSize = packageDetailActivity.getResources().getDimension(R.dimen.date_pager_peek_size);
    }

    public final float peekSize;

    @Override
    public final void transformPage(View view, float position) {
        super.transformPage(view, position);
        // Position 1 moves a page one peek width to the left.
        view.setTranslationX(-position * this.peekSize);
    }
}
