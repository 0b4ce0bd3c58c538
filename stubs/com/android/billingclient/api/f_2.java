// Stand-in for Play Billing's BillingResult (not served by any registry): the response code only.
package com.android.billingclient.api;

public final class f_2 {
    /** The response code: 0 is OK, 1 is "user canceled". */
    public final int a;

    public f_2(int responseCode) {
        this.a = responseCode;
    }
}
