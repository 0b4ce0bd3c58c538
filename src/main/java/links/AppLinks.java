package links;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Links out of the app.
 */
public final class AppLinks {

    private AppLinks() {
    }

    /** Opens the store page of an app. */
    public static void openPackage(Context context, String packageName) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
