/*
 * Pager adapter with two modes, fixed at construction. Mode 0 serves the sticker picker: one page
 * per category, each a five-column grid built on demand and removed when the pager drops it. Any
 * other mode serves the tour screen. Its pages already exist as children of its pager, so they are
 * handed out as they are, tagged, and never removed.
 */
package app.chronos.screen;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selvetor.chronos.TourActivity;

import java.util.List;

import androidx.viewpager.widget.PagerAdapter;

public final class StickerPagerAdapter extends PagerAdapter {
    public final int mode;
    public final Object owner;

    public StickerPagerAdapter(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    private void clearPage(ViewPager viewPager, int position, Object object) {
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        switch (this.mode) {
            case 0:
                container.removeView((View) object);
                return;
            // Tour pages stay attached, because they belong to the pager's layout and
            // instantiateItem hands the same views back.
            default:
                return;
        }
    }

    @Override
    public final int getCount() {
        switch (this.mode) {
            case 0:
                // The count follows the static categories list, which StickerPickerFragment fills
                // with seven entries.
                return StickerPickerFragment.categories.size();
            default:
                // Tour pages are counted from the pager's own children, so the layout decides how
                // many there are.
                return ((TourActivity) this.owner).pager.getChildCount();
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        switch (this.mode) {
            case 0:
                StickerPickerFragment stickerPickerFragment = ((StickerPickerFragment) this.owner);
                RecyclerView recyclerView = new RecyclerView(stickerPickerFragment.getActivity());
                // Each grid fills the page.
                recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                recyclerView.setLayoutManager(new GridLayoutManager(stickerPickerFragment.getActivity(), 5));
                // Fixed size holds because the grid's size comes from the page and not from its
                // contents.
                recyclerView.setHasFixedSize(true);
                container.addView(recyclerView);
                recyclerView.setAdapter(new StickerAdapter(stickerPickerFragment, (List) StickerPickerFragment.categories.get(position)));
                return recyclerView;
            default:
                TourActivity tourActivity = (TourActivity) this.owner;
                View page = tourActivity.pager.getChildAt(position);
                // Only the first three positions get a transformer tag; any further child is
                // returned untagged.
                if (position == 0) {
                    page.setTag(tourActivity.widgetTransformer);
                } else if (position == 1) {
                    page.setTag(tourActivity.themeTransformer);
                } else if (position == 2) {
                    page.setTag(tourActivity.agendaTransformer);
                }
                return page;
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        switch (this.mode) {
            case 0:
                if (view == object) {
                    return true;
                }
                return false;
            default:
                if (view == object) {
                    return true;
                }
                return false;
        }
    }
}
