/*
 * Shows a detail screen for one ThemePackage, passed by its name through the launching intent, and
 * starts a purchase of that package's product when the get-package button is pressed. open builds
 * the intent and plays the pop-in transition, while finish plays the reverse one, and back presses
 * go through finish. onCreate must resolve the package before wiring the button, since onClick
 * reads packageInfo. onDestroy closes the PurchaseManager connection and removes this activity
 * from its listeners.
 */
package com.selvetor.chronos;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.chronos.core.DeferredAction;
import app.chronos.core.holder.InstanceHolder;
import dialog.Dialogs;
import promo.ads.PurchaseManager;
import promo.ads.ThemePackage;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.i_2;

import java.util.List;

public class PackageDetailActivity extends BaseActivity implements View.OnClickListener, i_2 {

    public ThemePackage packageInfo;

    public PurchaseManager billing;

    /**
     * Set only in onDestroy, after the billing connection has been ended.
     */
    public boolean destroyed = false;

    public static void open(Context context, ThemePackage packageInfo) {
        Intent intent = new Intent(context, PackageDetailActivity.class);
        // The enum-style name stored here must match what ThemePackage.valueOf accepts in onCreate.
        intent.putExtra("pkg", packageInfo.name());
        context.startActivity(intent);
        // Only an Activity context can override the transition; other contexts launch with the
        // default animation.
        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(R.anim.pop_in, R.anim.fade_out);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.pop_back);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        billing.purchase(this, packageInfo.getProductId());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        billing = PurchaseManager.getInstance(this);

        setContentView(R.layout.activity_package_detail);

        try {
            // valueOf throws for a missing extra (null) or an unknown name, and the catch then
            // closes the screen before the button listener is set.
            packageInfo = ThemePackage.valueOf(getIntent().getStringExtra("pkg"));
        } catch (Exception e) {
            Toast.makeText(this, "Cannot retreiving package info", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        findViewById(R.id.btn_get_package).setOnClickListener(this);

        // The delay is 450 ms, and the Handler posts to the looper of the thread running onCreate.
        new Handler().postDelayed(new DeferredAction(this, 9), 450L);
    }

    @Override
    public void onDestroy() {
        billing.endConnection();
        billing.listeners.remove(this);
        destroyed = true;
        // Drop the shared cached instance
        synchronized (InstanceHolder.class) {
            InstanceHolder.instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void k(f_2 result, List list) {
        // Only a result whose a field is 0 with a non-null list is handled; any other case does
        // nothing.
        if (result.a == 0 && list != null) {
            Dialogs.showMessage(this, getString(R.string.purchased_success_msg),
                    getString(R.string.purchased_success));
            // Every product id of a purchase is saved through ThemePackage.fromKey, then the
            // purchase is acknowledged once, even when it carries several ids.
            for (h_2 purchase : (List<h_2>) list) {
                for (String productId : purchase.a()) {
                    PurchaseManager.savePurchases(this, ThemePackage.fromKey(productId));
                }
                billing.acknowledgePurchase(purchase);
            }
        }
    }

}
