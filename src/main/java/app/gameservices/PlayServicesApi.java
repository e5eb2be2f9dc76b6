/*
 * Abstracts platform game services behind one contract: player sign-in and identity, achievement
 * unlocking, progress and display, and in-app store setup, pricing, purchasing, restoring and
 * disposal.
 */
package app.gameservices;

public interface PlayServicesApi {
    void unlockAchievement(int id);
    boolean isSigningIn();
    void showAchievements();
    String getPrice(String sku);
    void silentSignIn();
    void dispose();
    void restorePurchases();
    boolean isSignedIn();
    void setAchievementProgress(int id, int value);
    void signIn();
    boolean isAchievementUnlocked(int id);
    String getPlayerId();
    void purchaseItem(String sku);
    void initPurchases();
}
