/*
 * Records the outcome of an interstitial load on MainActivity. Both callbacks set
 * interstitialLoaded, so the flag means an attempt ended, not that an ad is held; only onAdLoaded
 * stores the ad that showInterstitial later consumes.
 */
package com.jalrinor.alchemix;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;

class InterstitialLoadListener implements InterstitialAdLoadListener {
    final AdLoaderTask task;

    InterstitialLoadListener(AdLoaderTask task) {
        this.task = task;
    }

    @Override
    public void onAdFailedToLoad(AdRequestError error) {
        task.listener.activity.interstitialLoaded = true;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        System.out.println("Loaded yandex interstitial");
        task.listener.activity.interstitialAd = ad;
        task.listener.activity.interstitialLoaded = true;
    }
}
