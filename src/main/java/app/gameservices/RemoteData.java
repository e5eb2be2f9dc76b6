/*
 * Contract for per-user remote data: load and fetch config, read level turns and ad delay, and
 * record purchases and stars.
 */
package app.gameservices;

public interface RemoteData {
    public void setUserId(String userId);

    public void load();

    public void fetchConfig();

    public boolean isConfigFetched();

    public void uploadProgress();

    public int getLevelTurns(int levelId);

    public int getAdDelay();

    public void countPurchase(String productId);

    public void setLevelStars(int packId, int levelId, int stars);
}
