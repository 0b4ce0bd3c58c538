// Stands in for the app's full-screen ad helper that the sticker picker calls under this shrunk
// name: h(activity) prepares an ad when the picker opens, o(activity) shows it after a pick. Ads
// get no rebuild, so it does nothing.
package androidx.appcompat.app;

import android.app.Activity;

public final class u0_2 {

    public u0_2(Activity activity) {
    }

    public void h(Activity activity) {
    }

    public void o(Activity activity) {
    }
}
