/*
 * Mutable record for one promoted app: package name, UI resource IDs and an Intent.
 */
package app.ads;

import android.content.Intent;

public final class PromoApp {
    public String packageName;
    public int buttonResId;
    public int iconResId;
    public int headlineResId;
    public int subtitleResId;
    public int messagesResId;
    public Intent intent;
}
