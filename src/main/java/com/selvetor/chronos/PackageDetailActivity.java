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

import app.chronos.core.BaseActivity;
import app.chronos.core.PackageDetailLoader;
import app.chronos.core.ThemePreviewCallback;
import app.chronos.core.UiUtils;
import app.chronos.core.billing.BillingManager;
import app.chronos.core.billing.ShopPackage;
import app.chronos.core.calendar.CalendarCache;
import app.chronos.core.widget.WidgetTheme;
import app.ui.kit.dialog.Dialogs;
import app.ui.kit.pager.BasePagerAdapter;
import c.a.a.a.g;
import c.a.a.a.i;
import c.a.a.a.j;

import java.util.List;

public class PackageDetailActivity extends BaseActivity implements View.OnClickListener, j {

    public ShopPackage packageInfo;

    public BillingManager billing;

    public boolean destroyed = false;

    public static void open(Context context, ShopPackage packageInfo) {
        Intent intent = new Intent(context, PackageDetailActivity.class);
        // The enum-style name stored here must match what ShopPackage.valueOf accepts in onCreate.
        intent.putExtra("pkg", packageInfo.name());
        context.startActivity(intent);
        // Only an Activity can override its transition; other contexts get the default animation.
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
        // Routed through finish so the reverse pop_back transition plays.
        finish();
    }

    @Override
    public void onClick(View v) {
        billing.purchase(this, packageInfo.getSku());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assigned before the lookup can fail, so onDestroy can still end the connection after an
        // early finish.
        billing = BillingManager.getInstance(this);

        setContentView(R.layout.activity_package_detail);

        try {
            // Any exception from the lookup, including a missing or unknown "pkg" extra, closes
            // the screen before the click listener and loader are set up. Code past this point can
            // rely on packageInfo being set.
            packageInfo = ShopPackage.valueOf(getIntent().getStringExtra("pkg"));
        } catch (Exception e) {
            Toast.makeText(this, "Cannot retreiving package info", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        findViewById(R.id.btn_get_package).setOnClickListener(this);

        new Handler().postDelayed(new PackageDetailLoader(this), 450L);
    }

    @Override
    public void onDestroy() {
        billing.endConnection();
        billing.listeners.remove(this);
        destroyed = true;
        // Drop the shared cached instance
        synchronized (CalendarCache.class) {
            CalendarCache.instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void d(g result, List<i> list) {
        // Items are marked purchased and acknowledged only when result.a is 0 and the list is
        // non-null.
        if (result.a == 0 && list != null) {
            Dialogs.showMessage(this, getString(R.string.purchased_success_msg),
                    getString(R.string.purchased_success));
            for (i purchase : list) {
                BillingManager.markPurchased(this, ShopPackage.fromSku(purchase.a()));
                billing.acknowledge(purchase);
            }
        }
    }

    public class ThemePagerAdapter extends BasePagerAdapter implements ViewPager.i {

        public final o0Holder unused = null;
    }

}
