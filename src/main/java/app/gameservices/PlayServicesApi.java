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

    // The callers' names for the same calls.
    default void flush() { silentSignIn(); }
    default String getLanguage() { return getPlayerId(); }
    default boolean isReady() { return isSignedIn(); }
    default boolean hasOffer() { return isSignedIn(); }
    default boolean isBusy() { return isSigningIn(); }
    default void showOffer() { showAchievements(); }
    default void requestPurchase() { signIn(); }
    default void buy(String sku) { purchaseItem(sku); }
    default void grantItem(String sku) { purchaseItem(sku); }
}
