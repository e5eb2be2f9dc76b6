/*
 * Holds one shared instance that carries the game's service implementations, each set and read
 * through plain accessors. getInstance creates the instance on first call, and every service
 * getter returns null until its setter has run. resetInstance discards the instance, so the next
 * getInstance returns an empty locator whose services must be set again.
 */
package app.gameservices;

/**
 * Description: Provides interaction with game services
 */

public class ServiceLocator {
    private static ServiceLocator instance;
    private PlayServicesApi store;
    private RemoteData remoteData;
    private AdConsent consent;
    private EventLogger eventLogger;
    private RewardsApi rewards;
    private ProgressTracker progressTracker;

    /**
     * Callers still holding the old instance keep its services; only later getInstance calls see
     * the new empty locator.
     */
    public static void resetInstance() {
        instance = null;
    }

    public static ServiceLocator getInstance() {
        if (instance == null) {
            instance = new ServiceLocator();
        }
        return instance;
    }

    public ProgressTracker getProgressTracker() {
        return progressTracker;
    }

    public RewardsApi getRewards() {
        return rewards;
    }

    public EventLogger getEventLogger() {
        return eventLogger;
    }

    public AdConsent getConsent() {
        return consent;
    }

    public RemoteData getRemoteData() {
        return remoteData;
    }

    public PlayServicesApi getStore() {
        return store;
    }

    public void setProgressTracker(ProgressTracker progressTracker) {
        this.progressTracker = progressTracker;
    }

    public void setRewards(RewardsApi rewards) {
        this.rewards = rewards;
    }

    public void setEventLogger(EventLogger eventLogger) {
        this.eventLogger = eventLogger;
    }

    public void setConsent(AdConsent consent) {
        this.consent = consent;
    }

    public void setRemoteData(RemoteData remoteData) {
        this.remoteData = remoteData;
    }

    public void setStore(PlayServicesApi store) {
        this.store = store;
    }
}
