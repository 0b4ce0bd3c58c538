// Stand-in for Play Billing's Purchase (not served by any registry): its product ids and whether
// it was acknowledged.
package com.android.billingclient.api;

import java.util.ArrayList;

public final class h_2 {
    private final ArrayList<String> productIds = new ArrayList<>();
    public boolean acknowledged;

    public h_2(String productId) {
        productIds.add(productId);
    }

    /** The product ids this purchase carries. */
    public ArrayList<String> a() {
        return productIds;
    }
}
