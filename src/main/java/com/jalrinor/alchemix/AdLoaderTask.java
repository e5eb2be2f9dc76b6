/*
 * Builds the rewarded and interstitial loaders on the activity and attaches listeners that write
 * load results back into its fields. It then requests one ad of each kind through the activity's
 * load methods with the ten-second cooldown on.
 */
package com.jalrinor.alchemix;

import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

class AdLoaderTask implements Runnable {
    final AdInitListener listener;

    AdLoaderTask(AdInitListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.rewardedLoader = new RewardedAdLoader(listener.context);
        listener.activity.rewardedLoader.setAdLoadListener(new RewardedLoadListener(this));
        // Each loader is assigned before its load call, because the load methods skip the request
        // while the loader field is null.
        listener.activity.loadRewarded(true);
        listener.activity.interstitialLoader = new InterstitialAdLoader(listener.context);
        listener.activity.interstitialLoader.setAdLoadListener(new InterstitialLoadListener(this));
        listener.activity.loadInterstitial(true);
    }
}
