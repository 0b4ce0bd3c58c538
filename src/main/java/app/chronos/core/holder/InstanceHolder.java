package app.chronos.core.holder;

import app.chronos.core.store.UnlockManager;

/**
 * The shared UnlockManager; the theme screen releases it when it closes. Guarded by the class.
 */
public final class InstanceHolder {
    public static UnlockManager instance;

    private InstanceHolder() {
    }
}
