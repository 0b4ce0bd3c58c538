// Stand-in for the ad library's initializer (com.selvetor.utils.ad). Ad services are not rebuilt:
// initializing does nothing.
package com.selvetor.utils.ad;

import android.content.Context;

public final class AdInitializer {

    private static final AdInitializer INSTANCE = new AdInitializer();

    public static AdInitializer getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }
}
