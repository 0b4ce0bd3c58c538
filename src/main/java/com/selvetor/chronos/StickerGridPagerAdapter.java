/*
 * Builds each pager page on demand as a five-column RecyclerView grid, fed one group of names from
 * the activity's static stickers list. The page view is itself the pager's key object, so
 * isViewFromObject compares by identity and destroyItem only detaches it. A tapped cell sends its
 * name to activity.pickSticker, and each cell's image is looked up by name in
 * DrawableCatalog.drawableNames.
 */
package com.selvetor.chronos;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import app.catalog.DrawableCatalog;

/**
 * The sticker picker screen's pages: one grid per group of StickerPickerActivity.stickers; a tap
 * on a sticker picks it.
 */
public final class StickerGridPagerAdapter extends PagerAdapter {
    public final StickerPickerActivity activity;

    public StickerGridPagerAdapter(StickerPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return StickerPickerActivity.stickers.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        grid.setLayoutManager(new GridLayoutManager(activity, 5));
        // Each element of stickers is cast to a List of names; the page at position shows the
        // group at the same index.
        grid.setAdapter(new GridAdapter((List<String>) StickerPickerActivity.stickers.get(position)));
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    final class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<String> names;

        GridAdapter(List<String> names) {
            this.names = names;
        }

        @Override
        public int getItemCount() {
            return names.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = activity.getLayoutInflater().inflate(R.layout.view_sticker_picker_item, parent, false);
            // An empty anonymous subclass, since ViewHolder is abstract and needs no fields here.
            final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(item) {
            };
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, not at creation, so a recycled holder
                    // picks the name it shows now.
                    activity.pickSticker(names.get(holder.getAdapterPosition()));
                }
            });
            return holder;
        }

        /**
         * The item layout's root must be an ImageView, and the map must give an Integer resource
         * id for every name shown.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView).setImageResource((Integer) DrawableCatalog.drawableNames.get(names.get(position)));
        }
    }
}
