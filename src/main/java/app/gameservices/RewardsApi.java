/*
 * Contract for rewarded videos that grant turns, lives, spins or gold, for interstitials, and for
 * a pending-reward flag that the game can read and clear.
 */
package app.gameservices;

/**
 * Rewarded and interstitial ads (AdController; NoAdsRewards when ads are off).
 */
public interface RewardsApi {
    int getIntervalSeconds();

    boolean isAdReady();

    /** Video for +4 turns (game/screen/OutOfTurnsScreen). */
    void requestRewardType1();

    /** Video for +1 life (OfferScreen). */
    void requestRewardType2();

    /** Video for a wheel spin (WheelScreen). */
    void requestRewardType3();

    /** Video for +100 gold, granted at once. */
    void requestGoldReward();

    boolean isRewardPending();

    void clearRewardPending();

    void showInterstitial();

    void syncMusicVolume();
}
