/*
 * Shows the date passed in "extra_date", a paged grid of sticker categories with a page indicator,
 * and any sticker already stored for that day. Picking a sticker returns its id to the caller
 * under "extra_sticker" with RESULT_OK and closes the screen. The shared static stickers list is
 * built once when the class loads and holds one list of drawable names per category.
 */
package com.selvetor.chronos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.selvetor.chronos.analytics.Analytics;
import com.pixelcan.inkpageindicator.InkPageIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Calendar;
import java.util.List;

import app.catalog.DrawableCatalog;
import app.multi.DispatchHolder;
import lib.shared.ui.DateFormatter;

public class StickerPickerActivity extends AppCompatActivity {

    /**
     * One ArrayList of drawable names per category, in the order the static block adds them; all
     * instances share it.
     */
    final static List stickers = new ArrayList<>();

    static {
        stickers.add(toArrayList(DrawableCatalog.emotionNames));
        stickers.add(toArrayList(DrawableCatalog.peopleNames));
        stickers.add(toArrayList(DrawableCatalog.lifestyleNames));
        stickers.add(toArrayList(DrawableCatalog.travelNames));
        stickers.add(toArrayList(DrawableCatalog.natureNames));
        stickers.add(toArrayList(DrawableCatalog.foodNames));
        stickers.add(toArrayList(DrawableCatalog.businessNames));
    }

    /**
     * Copies the catalog array into a new mutable ArrayList and keeps the element order.
     */
    private static ArrayList toArrayList(Object[] names) {
        ArrayList list = new ArrayList<>();
        Collections.addAll(list, names);
        return list;
    }

    /**
     * Reuses the launching intent as the result, so its extras, including the date, go back with
     * the chosen id; finish closes the picker right after.
     */
    void pickSticker(String id) {
        Analytics.getInstance().trackEvent(this, "USAGE", "PICK STICKER");

        Intent result = getIntent();
        result.putExtra("extra_sticker", id);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_picker);

        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new StickerGridPagerAdapter(this));
        pager.addOnPageChangeListener(new PageChangeListener(this));

        Intent intent = getIntent();
        // If no date was passed this defaults to 0, which is the epoch, and both the title and the
        // sticker lookup use that day.
        long time = intent.getLongExtra("extra_date", 0);

        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(time);
        ((TextView) findViewById(R.id.text_date)).setText(DateFormatter.format(this, "MMMM d", date));

        // The lookup key is the time divided by one day in milliseconds and cast to int; for
        // example, two days plus five hours in milliseconds gives key 2.
        ImageView imageSticker = findViewById(R.id.img_sticker);
        // stickers are stored by day index since the epoch
        String currentId = ((SparseArray<String>) DispatchHolder.loadStickers(this).payload).get((int) (time / DateUtils.DAY_IN_MILLIS));

        // When a sticker is stored for the day its drawable is shown and the remove button gets a
        // listener; otherwise the remove button is hidden.
        if (!TextUtils.isEmpty(currentId)) {
            imageSticker.setImageResource((Integer) DrawableCatalog.drawableNames.get(currentId));
            findViewById(R.id.btn_remove).setOnClickListener(new RemoveClickListener(this));
        } else {
            findViewById(R.id.btn_remove).setVisibility(View.GONE);
        }


        InkPageIndicator indicator = findViewById(R.id.indicator);
        indicator.setViewPager(pager);

        findViewById(R.id.filler).setOnClickListener(new FillerClickListener(this));
    }

}
