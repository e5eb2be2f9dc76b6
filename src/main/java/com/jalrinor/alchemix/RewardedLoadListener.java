/*
 * Records the outcome of a rewarded load on MainActivity, where isRewardedReady and showRewardedAd
 * read rewardedAd. rewardedLoaded is also set on failure, so it marks that an attempt ended rather
 * than that an ad exists.
 */
package com.jalrinor.alchemix;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener;

class RewardedLoadListener implements RewardedAdLoadListener {
    final AdLoaderTask task;

    RewardedLoadListener(AdLoaderTask task) {
        this.task = task;
    }

    @Override
    public void onAdFailedToLoad(AdRequestError error) {
        task.listener.activity.rewardedLoaded = true;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        System.out.println("Loaded yandex rewarded");
        task.listener.activity.rewardedAd = ad;
        task.listener.activity.rewardedLoaded = true;
    }
}
