/*
 * Shows ShopFragment on a first start and then runs DeferredAction 11. The tip button goes
 * straight to the fragment's billing manager; any other click falls through to BaseActivity's
 * routing.
 */
package com.selvetor.chronos;

import android.os.Bundle;
import android.view.View;

import app.chronos.core.DeferredAction;
import app.chronos.screen.ShopFragment;
import promo.ads.ThemePackage;

/**
 * The shop screen: hosts ShopFragment, which lists the packs and offers.
 */
public class ShopActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        // With a saved state the fragment manager restores the fragment itself, so only a first
        // start adds one.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(R.id.view_fragment_holder, new ShopFragment()).commit();
            // Runs the commit now, so the fragment is already in the holder when later code looks
            // it up.
            getFragmentManager().executePendingTransactions();
        }
        new DeferredAction(this, 11).run();
    }

    /** The shop's tip button buys the support product. */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_tip) {
            // The cast needs the holder to hold the ShopFragment added in onCreate.
            ShopFragment shopFragment = (ShopFragment) getFragmentManager().findFragmentById(R.id.view_fragment_holder);
            shopFragment.billingManager.purchase(this, ThemePackage.SUPPORT_DEVELOPER.getProductId());
            return;
        }
        super.onClick(v);
    }
}
