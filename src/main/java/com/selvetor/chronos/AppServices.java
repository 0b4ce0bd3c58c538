package com.selvetor.chronos;

import android.content.Context;
import android.provider.Settings;

import promo.ads.PurchaseManager;
import promo.ads.ThemePackage;

/**
 * The app's services: the ad layer, with the purchase state that decides what it shows, and the
 * event log. Ad services are not rebuilt: the listeners are kept and nothing loads an ad.
 */
public final class AppServices {

    public static final Ads ads = new Ads();
    public static final Events events = new Events();

    private AppServices() {
    }

    public static final class Ads {
        private final AdState state = new AdState();
        private AdStateListener listener;

        /** Registers the listener of the ad state. */
        public void setListener(AdStateListener listener) {
            this.listener = listener;
        }

        /** The state the ads depend on. */
        public AdState b() {
            return state;
        }
    }

    public static final class AdState {
        /** The device id the licence check is bound to. */
        public String a(Context context) {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        /** Whether ads and offers show: until the ads are removed. */
        public boolean c(Context context) {
            return !a(context, ThemePackage.REMOVEADS);
        }

        /** Whether the product is bought, as the shop's billing layer keeps it. */
        public boolean a(Context context, ThemePackage product) {
            return PurchaseManager.isUnlocked(context, product);
        }
    }

    public static final class Events {
        private EventListener listener;

        /** Registers the listener of the event log. */
        public void setListener(EventListener listener) {
            this.listener = listener;
        }
    }
}
