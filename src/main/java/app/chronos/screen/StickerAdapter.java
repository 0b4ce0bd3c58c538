/*
 * Shows one sticker category as images. Each item is a sticker name that is looked up in
 * DrawableCatalog.drawableNames to get its drawable. StickerViewHolder handles taps using this
 * adapter's fragment and item list.
 */
package app.chronos.screen;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvetor.chronos.R;

import app.catalog.DrawableCatalog;

import java.util.ArrayList;
import java.util.List;

public final class StickerAdapter extends RecyclerView.Adapter {
    public final StickerPickerFragment fragment;
    public final ArrayList<String> items;

    public StickerAdapter(StickerPickerFragment fragment, List<String> names) {
        this.fragment = fragment;
        // The names are copied, so later changes to the shared category list do not reach this
        // adapter.
        this.items = new ArrayList<>(names);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(((Integer) DrawableCatalog.drawableNames.get(this.items.get(position))).intValue());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerViewHolder(this, this.fragment.getLayoutInflater().inflate(R.layout.view_sticker_picker_item, parent, false));
    }
}
