// Stand-in for the licence-server check (c.d.a). The licence server is not rebuilt: this check
// always refuses.
package c.d.a;

import android.app.Activity;

public final class LicenseChecker {

    private LicenseChecker() {
    }

    /** Always false: the licence is refused. */
    public static boolean check(Activity activity, String deviceId) {
        return false;
    }
}
