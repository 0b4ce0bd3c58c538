/*
 * Robolectric tests of the sticker picker. The first test opens the picker for a fixed date, picks
 * the third sticker on the second page, and checks the result intent: it must carry RESULT_OK,
 * that sticker's name and the same date. The second test checks that every name in
 * DrawableCatalog.drawableNames appears in at least one group of StickerPickerActivity.stickers.
 */
package com.selvetor.chronos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.catalog.DrawableCatalog;
import app.multi.DispatchHolder;

@RunWith(RobolectricTestRunner.class)
public class StickerPickerActivityTest {

    @Test
    public void returnsThePickedStickerForTheDate() {
        // The static cache is shared by every test in the JVM, so it is reset before the activity
        // is built.
        DispatchHolder.stickerCache = null;
        // The value is 20000 days at 86,400,000 ms each, which is 1,728,000,000,000 ms. The L
        // suffix makes the product a long, because as an int it would overflow.
        long date = 20000 * 86400000L;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickerPickerActivity.class).putExtra("extra_date", date);
        StickerPickerActivity activity = Robolectric.buildActivity(StickerPickerActivity.class, intent).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.btn_remove).getVisibility());

        ViewPager pager = activity.findViewById(R.id.pager);
        pager.setCurrentItem(1, false);
        RecyclerView grid = (RecyclerView) pager.getChildAt(1);
        // Without a measure and layout pass the RecyclerView binds no item views. A 1000 x 1000
        // pass gives it room to create the child at index 2 that is clicked next.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1000, 1000);
        grid.getChildAt(2).performClick();

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The third child on the second page is expected to be peopleNames[2].
        assertEquals(DrawableCatalog.peopleNames[2], result.getStringExtra("extra_sticker"));
        assertEquals(date, result.getLongExtra("extra_date", 0));
    }

    @Test
    public void everyStickerIsOfferedInAGroup() {
        // The set starts with every catalog key, and each group's entries are removed from it.
        // Whatever is left is a name that no group offers.
        java.util.Set<Object> notOffered = new java.util.HashSet<Object>(DrawableCatalog.drawableNames.keySet());
        for (Object group : StickerPickerActivity.stickers) {
            notOffered.removeAll((java.util.List<?>) group);
        }
        assertEquals(java.util.Collections.emptySet(), notOffered);
    }
}
