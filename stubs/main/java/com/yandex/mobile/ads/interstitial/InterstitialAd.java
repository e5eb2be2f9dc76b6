// Stand-in for Yandex Mobile Ads' InterstitialAd: show() reports shown, then dismissed; shows are counted.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

public class InterstitialAd {
    public static int shown;
    private InterstitialAdEventListener listener;

    InterstitialAd() {
    }

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Shown and then dismissed at once, with no impression, unlike real ads.
     */
    public void show(Activity activity) {
        shown++;
        InterstitialAdEventListener l = listener;
        if (l != null) {
            l.onAdShown();
            l.onAdDismissed();
        }
    }
}
