/*
 * Checks the main screen's start paths. When its check is refused, as it is here, it finishes and
 * sends the user to EmptyActivity in a new task. The prompts, offers and buttons are reached by
 * driving onStart and onResume past that refusal. started() seeds LAUNCH_COUNT before building the
 * activity, since the count picks which prompt or offer appears, and keeps the controller so a
 * test can pause and resume it. Purchases saved through PurchaseManager carry over to the
 * activities built later in the same test.
 */
package com.selvetor.chronos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.chronos.core.AppUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import promo.ads.PurchaseManager;
import promo.ads.ThemePackage;

@RunWith(RobolectricTestRunner.class)
public class PlayStoreMainActivityTest {

    /**
     * Replaced on every started() call, so it always drives the activity built last.
     */
    private ActivityController<PlayStoreMainActivity> controller;

    /** Runs onStart and onResume after the refused check, as the paths behind it. */
    private PlayStoreMainActivity started(int launches) {
        // Written before building, so the activity reads the count during create, start and
        // resume.
        AppUtils.putInt(RuntimeEnvironment.getApplication(), "LAUNCH_COUNT", launches);
        controller = Robolectric.buildActivity(PlayStoreMainActivity.class).create().start().resume();
        // Drops the EmptyActivity intent that the refused check queued, so nextStarted() sees the
        // one a later click starts.
        shadowOf(controller.get()).getNextStartedActivity(); // the refusal's EmptyActivity
        return controller.get();
    }

    private static String nextStarted(PlayStoreMainActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // An intent to a screen carries a component; a store link carries only a data URI, so that
        // is returned instead.
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
    }

    @Test
    public void refusedLicenceGoesToEmptyActivityInANewTask() {
        // Only create runs, which is enough for the check to finish the activity.
        PlayStoreMainActivity activity = Robolectric.buildActivity(PlayStoreMainActivity.class).create().get();
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EmptyActivity.class.getName(), next.getComponent().getClassName());
        int task = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masked so that other flags on the intent do not matter; both of these flags must be set.
        assertEquals(task, next.getFlags() & task);
    }

    @Test
    public void ratingPromptAfterThreeLaunchesOpensTheStorePage() {
        // Four stored launches are enough to bring up the rating prompt.
        PlayStoreMainActivity activity = started(4);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.rating_msg),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.selvetor.chronos", nextStarted(activity));
        // Accepting the prompt also records RATE_ME_MAYBE as true.
        assertTrue(AppUtils.getBoolean(activity, "RATE_ME_MAYBE", false));
    }

    @Test
    public void offersShowUntilTheAdsAreRemoved() {
        // First launch: the sale message, which leads to the shop.
        PlayStoreMainActivity activity = started(0);
        TextView msg = activity.findViewById(R.id.text_notif_msg);
        assertEquals(View.VISIBLE, msg.getVisibility());
        assertTrue(msg.getText().toString().contains("30%"));
        activity.findViewById(R.id.shimmer).performClick();
        assertEquals("com.selvetor.chronos.ShopActivity", nextStarted(activity));
        // Later launches: the other app's button, to its store page.
        activity = started(2);
        View other = activity.findViewById(R.id.btn_get_agenda);
        assertEquals(View.VISIBLE, other.getVisibility());
        other.performClick();
        assertEquals("market://details?id=com.selvetor.auge", nextStarted(activity));
        // Ads removed: neither.
        PurchaseManager.savePurchases(activity, ThemePackage.REMOVEADS);
        activity = started(0);
        assertEquals(View.GONE, activity.findViewById(R.id.text_notif_msg).getVisibility());
        activity = started(2);
        assertEquals(View.GONE, activity.findViewById(R.id.btn_get_agenda).getVisibility());
    }

    @Test
    public void buttonsOpenTheirScreensAndTheShopHidesOnceTheDeveloperIsSupported() {
        PlayStoreMainActivity activity = started(1);
        activity.findViewById(R.id.btn_shop).performClick();
        assertEquals("com.selvetor.chronos.ShopActivity", nextStarted(activity));
        activity.findViewById(R.id.btn_theme).performClick();
        assertEquals("com.selvetor.chronos.ThemeSettingActivity", nextStarted(activity));
        activity.findViewById(R.id.btn_settings).performClick();
        assertEquals("com.selvetor.chronos.FragmentsActivity", nextStarted(activity));

        PurchaseManager.savePurchases(activity, ThemePackage.SUPPORT_DEVELOPER);
        // A pause and resume make the activity decide the shop button's visibility again, now with
        // the purchase saved.
        controller.pause().resume();
        assertEquals(View.GONE, activity.findViewById(R.id.btn_shop).getVisibility());
    }
}
