/*
 * Checks the shop list, the pack detail screen and the purchase flow. start() builds and sets up
 * each activity and records its controller so that @After can end every one; shop() opens
 * ShopActivity and finds its ShopFragment in the holder view. The list is read back through
 * items() and compared with ThemePackage values, showing how install age, a promotion ticket and
 * owned packs change what is offered. Purchases are written with PurchaseManager.savePurchases, or
 * completed through the detail screen's buy button after b_2.markNextPurchaseBought. Their outcome
 * is read with PurchaseManager.isUnlocked and the latest dialog's message.
 */
package com.selvetor.chronos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.b_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.chronos.screen.ShopFragment;
import promo.ads.PurchaseManager;
import promo.ads.ThemePackage;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /**
     * Every controller built in a test, kept so destroyScreens can end their lifecycles.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void destroyScreens() {
        for (ActivityController<?> controller : started) {
            // Pause, stop and destroy run in the order a real shutdown uses.
            controller.pause().stop().destroy();
        }
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    private ShopFragment shop() {
        ShopActivity activity = start(ShopActivity.class, null);
        return (ShopFragment) activity.getFragmentManager().findFragmentById(R.id.view_fragment_holder);
    }

    /**
     * Copies the adapter's items in order, so that whole lists can be compared with assertEquals.
     */
    private static List<Object> items(ListView list) {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.add(list.getAdapter().getItem(i));
        }
        return items;
    }

    private PackageDetailActivity detail(ThemePackage pkg) {
        // The pack is passed by its enum name under the "pkg" extra; unknownPackageClosesTheDetail
        // shows that an unknown name closes the screen.
        Intent intent = new Intent().putExtra("pkg", pkg.name());
        return start(PackageDetailActivity.class, intent);
    }

    private static String latestMessage() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Returns null when no dialog has been shown, so a test can tell no dialog apart from an
        // empty message.
        return dialog == null ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void shopListsOneMasterOfferAndThePacksNotOwned() {
        // The first day after install offers the sale, later days the plain master pack.
        assertEquals(Arrays.asList(ThemePackage.MASTER_SALES, ThemePackage.MINIMAL, ThemePackage.EXTREME,
                ThemePackage.COLORFUL), items(shop().listView));
        // Backdating the install by two days gets past the first day, so the plain MASTER offer
        // replaces MASTER_SALES. commit() writes at once, before the next shop reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putLong("PREF_INSTALLED_DATE_2", System.currentTimeMillis() - 2 * 86400000L).commit();
        assertEquals(ThemePackage.MASTER, items(shop().listView).get(0));
    }

    @Test
    public void listFollowsTicketPurchasesAndMasterOffers() {
        Activity context = Robolectric.setupActivity(Activity.class);
        PurchaseManager.savePurchases(context, ThemePackage.PROMOTION_TICKET);
        PurchaseManager.savePurchases(context, ThemePackage.EXTREME);
        // The ticket brings the promotion offer; having bought, REMOVEADS is offered; owned packs go.
        assertEquals(Arrays.asList(ThemePackage.MASTER_PROMOTION, ThemePackage.MINIMAL,
                ThemePackage.COLORFUL, ThemePackage.REMOVEADS), items(shop().listView));
        PurchaseManager.savePurchases(context, ThemePackage.MASTER_PROMOTION);
        // Owning a master offer leaves nothing to sell, not even REMOVEADS.
        assertEquals(0, shop().listView.getAdapter().getCount());
    }

    @Test
    public void masterOfferUnlocksEveryPackButNotTheOtherProducts() {
        Activity context = Robolectric.setupActivity(Activity.class);
        // A null package counts as unlocked.
        assertTrue(PurchaseManager.isUnlocked(context, null));
        assertFalse(PurchaseManager.isUnlocked(context, ThemePackage.COLORFUL));
        PurchaseManager.savePurchases(context, ThemePackage.MASTER_SALES);
        assertTrue(PurchaseManager.isUnlocked(context, ThemePackage.COLORFUL));
        assertTrue(PurchaseManager.isUnlocked(context, ThemePackage.MASTER));
        // The master offer covers the theme packs and MASTER itself, but not the support product.
        assertFalse(PurchaseManager.isUnlocked(context, ThemePackage.SUPPORT_DEVELOPER));
    }

    @Test
    public void tappingAPackOpensItsDetail() {
        ShopFragment shop = shop();
        // Position 1 in the default list is MINIMAL, after the master offer at 0.
        shop.listView.performItemClick(null, 1, 1);
        Intent next = shadowOf(shop.getActivity()).getNextStartedActivity();
        assertEquals(PackageDetailActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is replayed into a real detail activity to read which pack it
        // resolved.
        assertEquals(ThemePackage.MINIMAL, start(PackageDetailActivity.class, next).packageInfo);
    }

    @Test
    public void theShopShowsItsTitle() {
        ShopFragment shop = shop();
        assertEquals(shop.getString(R.string.shop), shop.getActivity().getTitle().toString());
    }

    @Test
    public void aPackDetailShowsThePacksPreviews() {
        // Runs AsyncTask work on the calling thread, so the previews load without a background
        // executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PackageDetailActivity activity = detail(ThemePackage.MINIMAL);
        // Idles the main looper through 450 ms of virtual time so that delayed posts run before
        // the pager is read.
        shadowOf(Looper.getMainLooper()).idleFor(450, TimeUnit.MILLISECONDS);
        ViewPager pager = activity.findViewById(R.id.pager_theme_preview);
        assertEquals(30, pager.getAdapter().getCount());
        FrameLayout page = pager.getChildAt(0).findViewById(R.id.container);
        // With a preview loaded, the first page's progress view is gone and its container holds a
        // single child.
        assertNull(page.findViewById(R.id.progress));
        assertEquals(1, page.getChildCount());
    }

    @Test
    public void theBuyButtonIsEnabledOnceBillingConnects() {
        View buy = detail(ThemePackage.EXTREME).findViewById(R.id.btn_get_package);
        // The same wait as above, this time for the billing connection to enable the button.
        shadowOf(Looper.getMainLooper()).idleFor(450, TimeUnit.MILLISECONDS);
        assertTrue(buy.isEnabled());
    }

    @Test
    public void unknownPackageClosesTheDetail() {
        Intent intent = new Intent().putExtra("pkg", "NO_SUCH_PACK");
        assertTrue(start(PackageDetailActivity.class, intent).isFinishing());
    }

    @Test
    public void buyingAnswersUnpaid() {
        PackageDetailActivity activity = detail(ThemePackage.MINIMAL);
        activity.findViewById(R.id.btn_get_package).performClick();
        // Without b_2.markNextPurchaseBought, the click shows no dialog and unlocks nothing.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(PurchaseManager.isUnlocked(activity, ThemePackage.MINIMAL));
    }

    @Test
    public void aPackBoughtIsAcknowledgedAndUnlocksItsThemes() {
        PackageDetailActivity activity = detail(ThemePackage.COLORFUL);
        // Called before the click so that this purchase comes back as bought.
        b_2.markNextPurchaseBought("colorful");
        activity.findViewById(R.id.btn_get_package).performClick();
        assertEquals(activity.getString(R.string.purchased_success_msg), latestMessage());
        assertTrue(b_2.lastPurchase.acknowledged);
        // The purchase is acknowledged and unlocks only its own pack, as the next line checks.
        assertTrue(PurchaseManager.isUnlocked(activity, ThemePackage.COLORFUL));
        assertFalse(PurchaseManager.isUnlocked(activity, ThemePackage.MINIMAL));
    }

    @Test
    public void removeAdsDialogBuysAndTheListDropsIt() {
        Activity context = Robolectric.setupActivity(Activity.class);
        PurchaseManager.savePurchases(context, ThemePackage.MINIMAL);
        ShopFragment shop = shop();
        // With MINIMAL owned, the list is MASTER_SALES, EXTREME, COLORFUL, REMOVEADS, so position
        // 3 is REMOVEADS.
        shop.listView.performItemClick(null, 3, 3);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(shop.getString(R.string.buy_theme_to_remove_ads), latestMessage());
        b_2.markNextPurchaseBought("remove_ads");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The result arrives through the main looper, so the looper is idled before the success
        // dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shop.getString(R.string.purchased_success_msg), latestMessage());
        assertTrue(b_2.lastPurchase.acknowledged);
        // After the purchase the same list no longer holds REMOVEADS.
        assertEquals(Arrays.asList(ThemePackage.MASTER_SALES, ThemePackage.EXTREME, ThemePackage.COLORFUL),
                items(shop.listView));
    }
}
