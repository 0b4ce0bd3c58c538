/*
 * Application startup: after base setup it sets the ad and event listeners, initializes ads
 * through AdInitializer, then registers activity lifecycle callbacks.
 */
package com.selvetor.chronos;

public class MonthPlayStoreApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();

        // Always injects first!
        AppServices.ads.setListener(new AdStateListener(this));
        AppServices.events.setListener(new EventListener());

        com.selvetor.utils.ad.AdInitializer.getInstance().initialize(this);

        registerActivityLifecycleCallbacks(new ActivityCallbacks(this));
    }
}
