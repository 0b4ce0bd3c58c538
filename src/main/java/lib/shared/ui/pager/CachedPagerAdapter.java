package lib.shared.ui.pager;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.SoftReference;

/**
 * Pager adapter that keeps the pages it built, softly, and builds a page again only once its
 * cached view is gone. Also follows the selected page, so the current page's view can be read.
 */
public abstract class CachedPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
    public final Context context;
    public final SparseArray<SoftReference<View>> viewCache = new SparseArray<>();
    public int currentPosition;

    public CachedPagerAdapter(Context context) {
        this.context = context;
    }

    /** Builds the page, adds it to the container and puts it in viewCache. */
    public abstract View createView(ViewGroup container, int position);

    public View getCachedView(int position) {
        SoftReference<View> reference = viewCache.get(position);
        return reference != null ? reference.get() : null;
    }

    public View getCurrentView() {
        return getCachedView(currentPosition);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getCachedView(position);
        if (view == null) {
            return createView(container, position);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
