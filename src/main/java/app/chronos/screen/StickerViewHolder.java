/*
 * Makes each sticker cell clickable. A tap saves the tapped sticker name for the fragment's date
 * through DateInfoActivity, then shows the interstitial ad prepared by the fragment.
 */
package app.chronos.screen;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvetor.chronos.DateInfoActivity;

public final class StickerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final StickerAdapter adapter;

    public StickerViewHolder(StickerAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        StickerPickerFragment fragment = this.adapter.fragment;
        // getAdapterPosition gives the item's current place in the adapter's list at the moment of
        // the tap.
        String sticker = this.adapter.items.get(getAdapterPosition());
        ((DateInfoActivity) fragment.getActivity()).saveSticker(sticker, fragment.getArguments().getLong("extra_date"));
        fragment.helper.show(fragment.getActivity());
    }
}
