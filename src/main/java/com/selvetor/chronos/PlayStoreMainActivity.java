/*
 * Main screen that leaves for EmptyActivity unless LicenseChecker.check passes. Each start
 * launches the wearable service and shows one prompt: a one-time rating dialog after more than
 * three launches, or else, when AppServices.ads.b().c(this) is true, either a 30% sale banner
 * while the launch count is below one or a button for another app whose package is missing. Each
 * resume shows a loaded interstitial once and sets the shop button's visibility.
 */
package com.selvetor.chronos;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import c.d.a.LicenseChecker;
import com.selvetor.utils.ad.InterstitialAd;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.chronos.core.AppUtils;
import promo.ads.ThemePackage;

import java.util.Locale;
import java.util.Random;

public class PlayStoreMainActivity extends BaseActivity {

    private InterstitialAd interstitialAd;

    /**
     * Shop clicks open ShopActivity and return early so BaseActivity.onClick does not also handle
     * them; other views fall through to it.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_shop) {
            startActivity(new Intent(this, ShopActivity.class));
            overridePendingTransition(R.anim.activity_pop_up, R.anim.activity_still);
            return;
        }
        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // NEW_TASK with CLEAR_TASK removes this task's activities so back cannot return here; the
        // return skips the rest of setup.
        if (!LicenseChecker.check(this, AppServices.ads.b().a(this))) {
            finish();
            startActivity(new Intent(this, EmptyActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            return;
        }


        // nextInt() % 8 lies in -7..7, so rand is 0..7; e.g. -13 % 8 is -5, giving 5, which fails
        // rand <= 3.
        int rand = Math.abs(new Random().nextInt() % 8);
        if (rand <= 3 && AppServices.ads.b().c(this) && hasPermission(Manifest.permission.READ_CALENDAR)) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            prefs.getLong("LAST_TIME_SHOW_FULL_AD", 0L);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Nulling the field keeps the same ad from showing on a later resume; the show time is
        // saved under LAST_TIME_SHOW_FULL_AD.
        if(interstitialAd != null && interstitialAd.isLoaded() ) {
            interstitialAd.show();
            interstitialAd = null;
            long currentTime = System.currentTimeMillis();
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putLong("LAST_TIME_SHOW_FULL_AD", currentTime).commit();
        }

        // Checked on every resume, so returning from ShopActivity refreshes the button.
        if (AppServices.ads.b().a(this, ThemePackage.SUPPORT_DEVELOPER)) {
            findViewById(R.id.btn_shop).setVisibility(View.GONE);
        } else {
            findViewById(R.id.btn_shop).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sends today's data to a connected watch and keeps listening for its requests.
        startService(new Intent(this, WearableConnectingService.class)
                .setAction("WearableConnectingService.ACTION_SEND_DATA"));

        int launchCount = LaunchCounter.getLaunchCount(this);
        // Setting RATE_ME_MAYBE right after showing makes the dialog one-time; a count of 3 falls
        // through to the next branch.
        if(launchCount > 3 && !AppUtils.getBoolean(this, "RATE_ME_MAYBE", false)) {
            showDialog(R.string.rating_msg, 0, new RatingDialogListener(this));
            AppUtils.putBoolean(this, "RATE_ME_MAYBE", true);
        } else if(AppServices.ads.b().c(this) ) {
            if(LaunchCounter.getLaunchCount(this) < 1) {
                String message = String.format(Locale.US, getString(R.string.sale_msg), "30%");
                TextView msg = (TextView) findViewById(R.id.text_notif_msg);
                msg.setText(message);
                msg.setVisibility(View.VISIBLE);

                ShimmerFrameLayout shimmer = (ShimmerFrameLayout) findViewById(R.id.shimmer);
                shimmer.startShimmer();
                shimmer.setOnClickListener(new PromoClickListener(this));
            } else {
                PackageManager pm = getPackageManager();

                boolean augeInstalled;
                try {
                    // getPackageInfo throws NameNotFoundException when the package is absent, the
                    // only case that reveals btn_get_agenda.
                    pm.getPackageInfo("com.selvetor.auge", 0);
                    augeInstalled = true;
                } catch (PackageManager.NameNotFoundException e) {
                    augeInstalled = false;
                }

                if(!augeInstalled) {
                    findViewById(R.id.btn_get_agenda).setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
