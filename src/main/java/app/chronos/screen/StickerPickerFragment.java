/*
 * Picker for the sticker of one date, passed in milliseconds as the "extra_date" argument.
 * onCreateView builds a pager of category grids and shows the date. It shows the current sticker
 * with a remove button, or hides that button, and makes the filler view go back. onActivityCreated
 * prepares an interstitial ad, which StickerViewHolder shows after a pick. Picks and removals are
 * saved through DateInfoActivity, so the host activity must be one.
 */
package app.chronos.screen;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvetor.utils.ad.InterstitialAdHelper;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.selvetor.chronos.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Calendar;

import app.catalog.DrawableCatalog;
import app.multi.DispatchHolder;
import app.chronos.core.AppUtils;
import lib.shared.ui.DateFormatter;

public class StickerPickerFragment extends Fragment {
    /**
     * Seven category lists, one per catalog group, in a fixed order. The pager takes its page
     * count and page contents from here, so a page position maps to a category by this order.
     */
    public static final ArrayList categories = new ArrayList();
    public InterstitialAdHelper helper;

    static {
        categories.add(toArrayList(DrawableCatalog.emotionNames));
        categories.add(toArrayList(DrawableCatalog.peopleNames));
        categories.add(toArrayList(DrawableCatalog.lifestyleNames));
        categories.add(toArrayList(DrawableCatalog.travelNames));
        categories.add(toArrayList(DrawableCatalog.natureNames));
        categories.add(toArrayList(DrawableCatalog.foodNames));
        categories.add(toArrayList(DrawableCatalog.businessNames));
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.helper = new InterstitialAdHelper(getActivity());
        this.helper.prepare(getActivity());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View root = inflater.inflate(R.layout.activity_sticker_picker, container, false);
        ViewPager viewPager = (ViewPager) root.findViewById(R.id.pager);
        viewPager.setAdapter(new StickerPagerAdapter(this, 0));
        // A missing date falls back to 0, the epoch.
        long dateMillis = getArguments().getLong("extra_date", 0);
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(dateMillis);
        ((TextView) root.findViewById(R.id.text_date)).setText(DateFormatter.format(getActivity(), "MMMM d", date));
        ImageView imageView = (ImageView) root.findViewById(R.id.img_sticker);
        // Stickers are stored per day since the epoch.
        String sticker = (String) ((SparseArray) DispatchHolder.loadStickers(getActivity()).payload).get((int) (dateMillis / DateUtils.DAY_IN_MILLIS));
        // A null or empty entry means no sticker, and the remove button is hidden.
        if (!TextUtils.isEmpty(sticker)) {
            // A stored sticker name must be a key of drawableNames, because the looked-up value is
            // unboxed directly.
            imageView.setImageResource(((Integer) DrawableCatalog.drawableNames.get(sticker)).intValue());
            root.findViewById(R.id.btn_remove).setOnClickListener(new PickerClickListener(this, 0));
        } else {
            root.findViewById(R.id.btn_remove).setVisibility(View.GONE);
        }
        root.findViewById(R.id.filler).setOnClickListener(new PickerClickListener(this, 1));
        AppUtils.attachCallback(root, new PickerEnterAnimation(this, root), false);
        return root;
    }

    /**
     * Copies an array into a new mutable list; an empty array gives an empty list.
     */
    public static ArrayList toArrayList(Object[] array) {
        ArrayList list = new ArrayList();
        Collections.addAll(list, array);
        return list;
    }
}
