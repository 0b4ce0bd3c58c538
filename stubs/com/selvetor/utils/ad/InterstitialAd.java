// Stand-in for the ad library's full-screen ad (com.selvetor.utils.ad). Ad services are not
// rebuilt: no ad is ever loaded.
package com.selvetor.utils.ad;

public final class InterstitialAd {

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
