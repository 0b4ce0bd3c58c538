// Stand-in for Play Billing's BillingClient (not served by any registry). It connects at once,
// tells of it on the main thread's next turn as the real client tells later, and answers unpaid:
// a purchase flow ends with "user canceled" and no purchase. Only a test can mark a product
// bought, through markNextPurchaseBought.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    private static String nextBought;
    /** The last purchase this client reported bought. */
    public static h_2 lastPurchase;

    private final i_2 listener;
    private boolean ready;

    public b_2(Context context, i_2 listener) {
        this.listener = listener;
    }

    /** Test hook: the next purchase flow reports this product bought. */
    public static void markNextPurchaseBought(String productId) {
        nextBought = productId;
    }

    public void startConnection(Runnable onReady) {
        ready = true;
        new Handler(Looper.getMainLooper()).post(onReady);
    }

    /** isReady */
    public boolean c() {
        return ready;
    }

    /** endConnection */
    public void b() {
        ready = false;
    }

    public void launchBillingFlow(Activity activity, String productId) {
        if (productId.equals(nextBought)) {
            nextBought = null;
            lastPurchase = new h_2(productId);
            List<h_2> purchases = new ArrayList<>();
            purchases.add(lastPurchase);
            listener.k(new f_2(0), purchases);
        } else {
            listener.k(new f_2(1), null);
        }
    }

    public void acknowledgePurchase(h_2 purchase) {
        purchase.acknowledged = true;
    }
}
