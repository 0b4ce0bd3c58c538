/*
 * Runs a shop dialog button's action, chosen by kind, and starts the purchase from the fragment's
 * current activity. Kinds other than 1 fall through the switch and do nothing.
 */
package app.chronos.screen;

import dialog.Action;
import promo.ads.ThemePackage;

/**
 * A shop dialog's button. Kind 1: "remove ads anyway" buys REMOVEADS.
 */
public final class DialogClickListener implements Action {
    public final ShopFragment fragment;
    public final int kind;

    public DialogClickListener(ShopFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                fragment.billingManager.purchase(fragment.getActivity(), ThemePackage.REMOVEADS.getProductId());
                break;
        }
    }
}
