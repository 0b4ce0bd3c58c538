// Stand-in for Play Billing's PurchasesUpdatedListener (not served by any registry).
package com.android.billingclient.api;

import java.util.List;

public interface i_2 {
    /** A purchase flow ended: the result, and the purchases (null when nothing was bought). */
    void k(f_2 result, List list);
}
