package app.chronos.screen;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selvetor.chronos.TourActivity;

import java.util.List;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Serves two pagers. Mode 0 gives one sticker grid per category; any other mode gives the tour's
 * prebuilt pages. The owner must match the mode, or the casts fail.
 */
public final class StickerPagerAdapter extends PagerAdapter {
    public final int mode;
    public final Object owner;

    public StickerPagerAdapter(Object obj, int i) {
        this.mode = i;
        this.owner = obj;
    }

    private void clearPage(ViewPager viewPager, int i, Object obj) {
    }

    @Override
    public final void destroyItem(ViewGroup viewPager, int i, Object obj) {
        switch (this.mode) {
            case 0:
                // Only the grid pages are removed; tour pages are left where they are.
                viewPager.removeView((View) obj);
                return;
            default:
                return;
        }
    }

    @Override
    public final int getCount() {
        switch (this.mode) {
            case 0:
                return StickerPickerFragment.categories.size();
            default:
                // The count follows the tour's pages container, so adding a child there adds a
                // page.
                return ((TourActivity) this.owner).pager.getChildCount();
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup viewPager, int i) {
        switch (this.mode) {
            case 0:
                StickerPickerFragment stickerPickerFragment = ((StickerPickerFragment) this.owner);
                RecyclerView recyclerView = new RecyclerView(stickerPickerFragment.getActivity());
                // -1 is MATCH_PARENT, so each grid fills the page.
                recyclerView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                recyclerView.setLayoutManager(new GridLayoutManager(stickerPickerFragment.getActivity(), 5));
                recyclerView.setHasFixedSize(true);
                viewPager.addView(recyclerView);
                recyclerView.setAdapter(new StickerAdapter(stickerPickerFragment, (List) StickerPickerFragment.categories.get(i)));
                return recyclerView;
            default:
                TourActivity tourActivity = (TourActivity) this.owner;
                View childAt = tourActivity.pager.getChildAt(i);
                // Only the first three pages get tags; later ones keep whatever tag they already
                // had.
                if (i == 0) {
                    childAt.setTag(tourActivity.widgetTransformer);
                } else if (i == 1) {
                    childAt.setTag(tourActivity.themeTransformer);
                } else if (i == 2) {
                    childAt.setTag(tourActivity.agendaTransformer);
                }
                return childAt;
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // Both modes match a view to its object by identity.
        switch (this.mode) {
            case 0:
                if (view == obj) {
                    return true;
                }
                return false;
            default:
                if (view == obj) {
                    return true;
                }
                return false;
        }
    }
}
