package promo.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.b_2;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.i_2;

import java.util.ArrayList;
import java.util.List;

import app.chronos.core.AppUtils;
import webview.ConnectionListener;

/**
 * The shop's billing layer: one billing client for the app, the screens that listen for purchase
 * results, and the products bought, kept in the default preferences.
 */
public final class PurchaseManager implements i_2 {
    private static PurchaseManager instance;

    public b_2 billingClient;
    public final ArrayList<i_2> listeners = new ArrayList<>();

    /** A screen that listens for purchase results is told of them until it removes itself. */
    public static synchronized PurchaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new PurchaseManager();
        }
        if (context instanceof i_2 && !instance.listeners.contains(context)) {
            instance.listeners.add((i_2) context);
        }
        return instance;
    }

    /**
     * A theme pack is unlocked when it or one of the master offers is bought; any other product
     * only when it is bought. A theme with no pack (null) is free.
     */
    public static boolean isUnlocked(Context context, ThemePackage themePackage) {
        if (themePackage == null) {
            return true;
        }
        List<ThemePackage> purchases = loadPurchases(context);
        if (purchases.contains(themePackage)) {
            return true;
        }
        return themePackage.ordinal() <= ThemePackage.COLORFUL.ordinal()
                && (purchases.contains(ThemePackage.MASTER) || purchases.contains(ThemePackage.MASTER_SALES)
                || purchases.contains(ThemePackage.MASTER_PROMOTION));
    }

    public static boolean hasPurchases(Context context) {
        return !loadPurchases(context).isEmpty();
    }

    public static List<ThemePackage> loadPurchases(Context context) {
        List<ThemePackage> purchases = new ArrayList<>();
        for (ThemePackage themePackage : ThemePackage.values()) {
            if (AppUtils.getBoolean(context, "PURCHASED_" + themePackage.getProductId(), false)) {
                purchases.add(themePackage);
            }
        }
        return purchases;
    }

    public static void savePurchases(Context context, ThemePackage themePackage) {
        AppUtils.putBoolean(context, "PURCHASED_" + themePackage.getProductId(), true);
    }

    /** Connects the client if needed; the listener runs once it is ready. */
    public void connect(Context context, ConnectionListener onConnected) {
        if (onConnected.owner instanceof i_2 && !listeners.contains(onConnected.owner)) {
            listeners.add((i_2) onConnected.owner);
        }
        // A client already connected answers later too, so a screen can disable its button first.
        if (billingClient != null && billingClient.c()) {
            new Handler(Looper.getMainLooper()).post(onConnected);
            return;
        }
        billingClient = new b_2(context.getApplicationContext(), this);
        billingClient.startConnection(onConnected);
    }

    public void purchase(Activity activity, String productId) {
        if (billingClient == null) {
            billingClient = new b_2(activity.getApplicationContext(), this);
        }
        billingClient.launchBillingFlow(activity, productId);
    }

    public void acknowledgePurchase(h_2 purchase) {
        billingClient.acknowledgePurchase(purchase);
    }

    public void endConnection() {
        if (billingClient != null && billingClient.c()) {
            billingClient.b();
        }
    }

    @Override
    public void k(f_2 result, List list) {
        for (i_2 listener : new ArrayList<>(listeners)) {
            listener.k(result, list);
        }
    }
}
