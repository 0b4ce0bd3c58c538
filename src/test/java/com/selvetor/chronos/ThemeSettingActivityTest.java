/*
 * Robolectric tests of the theme settings screen. They cover the preview pager and its page
 * indicator, applying a free theme, and how a locked theme is handled before and after its pack is
 * bought. They also cover the opacity seek bar. Each test starts the activity through start(),
 * which keeps the controller so that tearDown can pause, stop and destroy it. tearDown also resets
 * the remote "ads_to_unlock_theme" default to false, because one test turns it on.
 */
package com.selvetor.chronos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import app.chronos.core.AppConfig;
import app.chronos.core.AppUtils;
import app.chronos.core.theme.ThemeOption;
import com.selvetor.chronos.widget.MonthWidgetProvider;
import promo.ads.PurchaseManager;
import promo.ads.ThemePackage;

@RunWith(RobolectricTestRunner.class)
public class ThemeSettingActivityTest {
    private Context context;
    /**
     * The controller is set by start() and stays null in a test that never starts the activity,
     * which is why tearDown checks it before destroying.
     */
    private ActivityController<ThemeSettingActivity> controller;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Remote config defaults are static, so the flag set to true in the locked-theme test
        // would otherwise carry into later tests.
        AppConfig.remoteConfig.setDefaults(Collections.<String, Object>singletonMap("ads_to_unlock_theme", false));
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private ThemeSettingActivity start() {
        controller = Robolectric.buildActivity(ThemeSettingActivity.class).setup();
        return controller.get();
    }

    private static ViewPager pager(ThemeSettingActivity activity) {
        return activity.findViewById(R.id.pager_theme_preview);
    }

    private static String text(ThemeSettingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first page whose theme matches; locked: of a theme pack. */
    private static int pageOf(ThemeSettingActivity activity, boolean locked, boolean transparent) {
        // A theme counts as locked when getStyleLevel() is non-null. The loop returns the first
        // page whose first option matches both flags, and it throws an AssertionError if no page
        // matches, so a missing kind of theme fails the test.
        for (int i = 0; i < activity.themePagerAdapter.pages.size(); i++) {
            ThemeOption option = activity.themePagerAdapter.pages.get(i)[0];
            if ((option.theme.getStyleLevel() != null) == locked && option.isTransparent() == transparent) {
                return i;
            }
        }
        throw new AssertionError();
    }

    /** Turns to the page and taps its first option's preview. */
    private static void tapTheme(ThemeSettingActivity activity, int page) {
        ViewPager pager = pager(activity);
        pager.setCurrentItem(page, false);
        // Idling the main looper runs the pager's pending page creation, so the page's ListView
        // exists before the children are searched.
        shadowOf(Looper.getMainLooper()).idle();
        ThemeOption option = activity.themePagerAdapter.pages.get(page)[0];
        // The pager holds only some of its pages as children, and their order is not their page
        // index. The right list is therefore found by comparing its first item, by identity, with
        // the option on that page.
        for (int i = 0; i < pager.getChildCount(); i++) {
            ListView list = (ListView) pager.getChildAt(i);
            if (list.getAdapter().getItem(0) == option) {
                list.getChildAt(0).performClick();
                return;
            }
        }
        throw new AssertionError("page not shown");
    }

    @Test
    public void opensOnTheCurrentThemesPageAndTheLayoutButtonsTurnPages() {
        AppUtils.putString(context, "PREF_THEME", "TransparentBlack");
        ThemeSettingActivity activity = start();
        int page = pager(activity).getCurrentItem();
        assertEquals("TransparentBlack", activity.themePagerAdapter.pages.get(page)[0].getId());
        // The indicator is one-based. For example, page 0 of 12 reads "1 / 12".
        assertEquals((page + 1) + " / " + activity.themePagerAdapter.getCount(), text(activity, R.id.text_pager_indic));

        activity.findViewById(R.id.btn_medium_layout).performClick();
        assertTrue(activity.themePagerAdapter.pages.get(pager(activity).getCurrentItem())[0].isMedium());
        activity.findViewById(R.id.btn_full_layout).performClick();
        // The full-layout button returns to page 0, while the medium-layout button jumps to a page
        // whose first option is medium.
        assertEquals(0, pager(activity).getCurrentItem());
        assertEquals("1 / " + activity.themePagerAdapter.getCount(), text(activity, R.id.text_pager_indic));
    }

    @Test
    public void applyingAFreeThemeSavesItRedrawsTheWidgetsAndShowsTheClosablePanel() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        // With views recreated on every update, a redraw gives a new View object, so assertNotSame
        // can detect it.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        int widgetId = widgets.createWidget(MonthWidgetProvider.class, R.layout.widget_hacked);
        View before = widgets.getViewFor(widgetId);
        ThemeSettingActivity activity = start();
        // The test uses the first free, transparent theme.
        int page = pageOf(activity, false, true);

        tapTheme(activity, page);
        assertEquals(activity.themePagerAdapter.pages.get(page)[0].getId(), AppUtils.getString(context, "PREF_THEME", null));
        assertNotSame(before, widgets.getViewFor(widgetId));
        Dialog panel = ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.theme_applied), ((TextView) panel.findViewById(R.id.txt_msg)).getText().toString());
        panel.findViewById(R.id.btn_close).performClick();
        assertFalse(panel.isShowing());
    }

    @Test
    public void aLockedThemeLeadsToTheShopOrTheUnlockDialogUntilItsPackIsBought() {
        ThemeSettingActivity activity = start();
        int page = pageOf(activity, true, false);
        ThemeOption locked = activity.themePagerAdapter.pages.get(page)[0];

        tapTheme(activity, page);
        // With the ads flag off, tapping a locked theme opens the shop and saves no theme.
        assertEquals(ShopActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(AppUtils.getString(context, "PREF_THEME", null));

        AppConfig.remoteConfig.setDefaults(Collections.<String, Object>singletonMap("ads_to_unlock_theme", true));
        tapTheme(activity, page);
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertNotNull(unlock.findViewById(R.id.btn_unlock));
        // With the ads flag on, the tap shows an unlock dialog instead of starting an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        unlock.findViewById(R.id.btn_unlock).performClick();
        // Clicking unlock does not save the theme by itself.
        assertNull(AppUtils.getString(context, "PREF_THEME", null));
        tapTheme(activity, page);
        // The dialog's premium button leads to the shop, and still no theme is saved.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_premium).performClick();
        assertEquals(ShopActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(AppUtils.getString(context, "PREF_THEME", null));

        // Once the theme's pack is recorded as bought, the same tap applies the theme.
        PurchaseManager.savePurchases(context, locked.theme.getStyleLevel());
        tapTheme(activity, page);
        assertEquals(locked.getId(), AppUtils.getString(context, "PREF_THEME", null));
    }

    @Test
    public void theSeekBarSavesTheOpacityOfTransparentThemes() {
        ThemeSettingActivity activity = start();
        SeekBar seekBar = activity.findViewById(R.id.seekbar_opacity);
        assertEquals("0%", text(activity, R.id.text_opacity));
        // The screen opens on a page where the label reads 0% and the seek bar is disabled.
        assertFalse(seekBar.isEnabled());

        pager(activity).setCurrentItem(pageOf(activity, false, true), false);
        assertTrue(seekBar.isEnabled());
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        // The listener's start and stop calls surround setProgress to act like a drag. The value
        // is expected to be saved after the stop call.
        listener.onStartTrackingTouch(seekBar);
        seekBar.setProgress(13);
        listener.onStopTrackingTouch(seekBar);
        // The labels fit a midpoint of 10 with 10% per step: (13 − 10) × 10 gives +30%, and (7 −
        // 10) × 10 gives −30%.
        assertEquals("+30%", text(activity, R.id.text_opacity));
        assertEquals(13, AppUtils.getInt(context, "PREF_BG_OPACITY", 10));
        seekBar.setProgress(7);
        // A setProgress without the tracking calls still updates the label. Only the label is
        // checked here.
        assertEquals("-30%", text(activity, R.id.text_opacity));
    }
}
