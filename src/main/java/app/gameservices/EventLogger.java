/*
 * Contract for analytics events on level wins and fails, item conversions, rewarded ads and
 * continues, mostly keyed by pack and level ids.
 */
package app.gameservices;

public interface EventLogger {
    /**
     * The caller supplies firstTime and continueCount; nothing here derives them.
     */
    void logLevelCompleted(int packId,
                           int levelId,
                           boolean usedBonuses,
                           boolean canContinue,
                           int turnsMade,
                           boolean firstTime,
                           int continueCount);

    void logLevelFail(int packId,
                      int levelId,
                      boolean canContinue,
                      int continueCount);

    void logConversion(int itemId,
                       int packId,
                       int levelId);

    void logRewarded(int type);

    void logContinue(boolean bought,
                     int packId,
                     int levelId);
}
