package app.gameservices;

/**
 * Rewarded and interstitial ads (AdController; AdsReadyEvent when ads are off). The screens call
 * the same actions by their own names, given below as defaults.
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

    default int nextDelay() { return getIntervalSeconds(); }

    default void consume() { showInterstitial(); }

    default boolean isAvailable() { return isAdReady(); }

    default boolean isReady() { return isAdReady(); }

    default boolean isRewardReady() { return isAdReady(); }

    default boolean canClaim() { return isAdReady(); }

    default void claim() { requestRewardType3(); }

    default void requestAd() { requestRewardType2(); }

    default void grantRewards() { requestGoldReward(); }

    default boolean isPending() { return isRewardPending(); }

    default boolean canCollect() { return isRewardPending(); }

    default boolean hasPendingClaim() { return isRewardPending(); }

    /** Clears a pending reward once seen (WheelScreen). */
    default void acknowledge() { clearRewardPending(); }

    default void collect() { clearRewardPending(); }

    default void claimPending() { clearRewardPending(); }

    default void syncRewards() { syncMusicVolume(); }
}
