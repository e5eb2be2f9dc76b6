/*
 * Implements RewardsApi with empty request methods and false for every readiness and pending
 * check. No ad or reward request ever leads to a reward.
 */
package scheduling;

import app.gameservices.RewardsApi;

/**
 * The rewards service while ads are off: no ad is ever ready or pending.
 */
public class NoAdsRewards implements RewardsApi {
    @Override
    public int getIntervalSeconds() {
        // Reports 3600 seconds, one hour, although no ad ever becomes ready.
        return 60 * 60;
    }

    @Override
    public boolean isAdReady() {
        return false;
    }

    @Override
    public void requestRewardType1() {
    }

    @Override
    public void requestRewardType2() {
    }

    @Override
    public void requestRewardType3() {
    }

    @Override
    public void requestGoldReward() {
    }

    @Override
    public boolean isRewardPending() {
        return false;
    }

    @Override
    public void clearRewardPending() {
    }

    @Override
    public void showInterstitial() {
    }

    @Override
    public void syncMusicVolume() {
    }
}
