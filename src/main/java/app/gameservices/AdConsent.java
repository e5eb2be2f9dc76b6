/*
 * Contract for checking, refreshing and requesting the user's ad consent.
 */
package app.gameservices;

public interface AdConsent {
    public boolean isConsentNeeded();

    public boolean hasConsent();

    public void updateConsentInfo();

    public void requestConsent();
}
