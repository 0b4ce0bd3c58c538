/*
 * Holds a shared Random and a per-instance list of in-house app promotions. The instance
 * initializer fills the list with three PromoApp entries, each pairing a package name with its
 * install-button, icon, headline and message-array resources. Every new instance builds its own
 * copy of the list.
 */
package app.ads;

import com.selvetor.chronos.R;

import java.util.ArrayList;
import java.util.Random;

public abstract class PromoAdProvider extends AdUnitBase {
    public static final Random random = new Random();
    public final ArrayList promoApps = new ArrayList();

    {
        // Each entry starts from a fresh PromoApp, so subtitleResId and intent stay at their
        // defaults of 0 and null.
        PromoApp promoApp = new PromoApp();
        promoApp.packageName = "com.selvetor.chronos";
        promoApp.buttonResId = R.string.install_ad;
        promoApp.iconResId = R.mipmap.ic_launcher_month;
        promoApp.headlineResId = R.string.ads_headline_month;
        promoApp.messagesResId = R.array.ads_msg_month;
        this.promoApps.add(promoApp);

        promoApp = new PromoApp();
        promoApp.packageName = "com.selvetor.auge";
        promoApp.buttonResId = R.string.install_ad;
        promoApp.iconResId = R.mipmap.ic_launcher_agenda;
        promoApp.headlineResId = R.string.ads_headline_agenda;
        promoApp.messagesResId = R.array.ads_msg_agenda;
        this.promoApps.add(promoApp);

        promoApp = new PromoApp();
        promoApp.packageName = "com.selvetor.atlas";
        promoApp.buttonResId = R.string.install_ad;
        promoApp.iconResId = R.mipmap.ic_launcher_globe;
        promoApp.headlineResId = R.string.ads_headline_globe;
        promoApp.messagesResId = R.array.ads_msg_globe;

        this.promoApps.add(promoApp);
    }
}
