package app.chronos.core.store;

import android.content.Context;

import app.chronos.core.holder.InstanceHolder;
import app.chronos.core.theme.ThemeOption;
import promo.ads.PurchaseManager;

/**
 * Tells whether a theme may be applied: a free theme always, a theme of a pack once the shop's
 * purchase state says the pack is bought.
 */
public final class UnlockManager {

    public static UnlockManager getInstance(Context context) {
        synchronized (InstanceHolder.class) {
            if (InstanceHolder.instance == null) {
                InstanceHolder.instance = new UnlockManager();
            }
            return InstanceHolder.instance;
        }
    }

    public boolean isUnlocked(Context context, ThemeOption option) {
        return PurchaseManager.isUnlocked(context, option.theme.getStyleLevel());
    }
}
