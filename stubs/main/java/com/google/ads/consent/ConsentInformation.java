// Stand-in for the Consent SDK's ConsentInformation: a stored status; outside the EEA unless set.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    private static ConsentInformation instance;
    private ConsentStatus status = ConsentStatus.UNKNOWN;
    private DebugGeography geography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED;

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    public synchronized ConsentStatus getConsentStatus() {
        return status;
    }

    public synchronized void setConsentStatus(ConsentStatus status) {
        this.status = status;
    }

    public synchronized void setDebugGeography(DebugGeography geography) {
        this.geography = geography;
    }

    public synchronized boolean isRequestLocationInEeaOrUnknown() {
        return geography == DebugGeography.DEBUG_GEOGRAPHY_EEA;
    }

    /**
     * Reports the stored status at once, with no network request, unlike the Consent SDK.
     */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.onConsentInfoUpdated(getConsentStatus());
    }
}
