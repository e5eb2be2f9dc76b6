/*
 * Tracks whether the user must give ad consent and what they chose, and shows the consent form
 * through the Google ads consent library. The constructor reads the stored status and whether the
 * request location is in the EEA or unknown. updateConsentInfo asks the library for a fresh
 * status. When consent is needed but still unknown, it calls requestConsent, which builds and
 * loads the form on the UI thread. Closing the form stores the new status and tells MainActivity
 * to refresh its consent UI. State lives in fields that the library callbacks write and hasConsent
 * reads.
 */
package app.gameservices;

import com.jalrinor.alchemix.MainActivity;

import java.net.MalformedURLException;
import java.net.URL;

/*
    Ads consent status and form.
 */
public class ConsentManager implements AdConsent {
    private MainActivity activity;
    private com.google.ads.consent.ConsentInformation consentInfo;
    private com.google.ads.consent.ConsentForm consentForm;
    /**
     * Starts true, so if initialization throws, consent is still treated as required and
     * hasConsent stays false until a status arrives.
     */
    private boolean consentNeeded = true;
    private com.google.ads.consent.ConsentStatus consentStatus = com.google.ads.consent.ConsentStatus.UNKNOWN;

    public ConsentManager(MainActivity activity) {
        initConsent(activity);
    }
    private void initConsent(MainActivity activity) {
        try {
            this.activity = activity;
            consentInfo  = com.google.ads.consent.ConsentInformation.getInstance(activity.getContext());
            consentStatus = consentInfo.getConsentStatus();
            consentNeeded = consentInfo.isRequestLocationInEeaOrUnknown();
            System.out.println("CONSENT ON INIT: " + consentStatus);
            System.out.println("CONSENT NEEDED ON INIT: " + consentNeeded);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isConsentNeeded() {
        return consentNeeded;
    }

    @Override
    public boolean hasConsent() {
        // When the location is known to be outside the EEA no consent is required, so ads count as
        // allowed.
        if(!consentNeeded) return true;
        // Only PERSONALIZED counts; a NON_PERSONALIZED or UNKNOWN status returns false.
        return consentStatus == com.google.ads.consent.ConsentStatus.PERSONALIZED;
    }

    @Override
    public void requestConsent() {
        try {
            if(!consentNeeded) return;
            if(consentForm != null) {
                System.out.println("CONSENT SHOWING: " + consentForm.isShowing());
            }
            // Only a form already on screen stops a new one being built; a form that is still
            // loading does not.
            if(consentForm != null && consentForm.isShowing()) {
                return;
            }

            // The form is created and loaded on the UI thread, and the listener below shows it
            // once loading finishes.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    URL privacyUrl = null;
                    try {
                        privacyUrl = new URL("http://www.game-studio.example/privacy_policy/" +
                                "privacy_policy_alchemix.html");
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    try {
                        consentForm = new com.google.ads.consent.ConsentForm
                                .Builder(activity.getContext(), privacyUrl)
                                .withListener(new com.google.ads.consent.ConsentFormListener() {
                                    @Override
                                    public void onConsentFormLoaded() {
                                        try {
                                            // Shows the form as soon as load() completes, unless
                                            // it is already visible.
                                            if(!consentForm.isShowing()) consentForm.show();
                                        } catch(Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onConsentFormOpened() {}

                                    @Override
                                    public void onConsentFormClosed(
                                            com.google.ads.consent.ConsentStatus consentStatus,
                                            Boolean userPrefersAdFree) {
                                        try {
                                            // Overwrites the status read at init or update, so
                                            // hasConsent reflects the latest choice before the
                                            // activity refreshes its UI.
                                            ConsentManager.this.consentStatus = consentStatus;
                                            System.out.println("CONSENT ON CLOSE: " +
                                                    ConsentManager.this.consentStatus);
                                            activity.updateUserConsentOnUi();
                                        } catch(Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onConsentFormError(String errorDescription) {}

                                })
                                .withPersonalizedAdsOption()
                                .withNonPersonalizedAdsOption()
                                .build();
                        consentForm.load();
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateConsentInfo() {
        // Uses the value from init or the last successful update, so a user judged outside the EEA
        // is not re-queried here.
        if(!consentNeeded) return;
        try {
            String[] publisherIds = {"pub-0000000000000000"};
            // The update runs asynchronously and fields change only inside the listener; a failed
            // update leaves the previous status and consentNeeded as they were.
            consentInfo.requestConsentInfoUpdate(publisherIds, new
                    com.google.ads.consent.ConsentInfoUpdateListener() {
                        @Override
                        public void onConsentInfoUpdated(
                                com.google.ads.consent.ConsentStatus consentStatus) {
                            try {
                                //User's consent status successfully updated.
                                ConsentManager.this.consentStatus = consentStatus;
                                // Re-reads the location check because the update can settle
                                // whether the user is in the EEA.
                                consentNeeded = consentInfo.isRequestLocationInEeaOrUnknown();
                                System.out.println("CONSENT NEEDED ON UPDATE: " + consentNeeded);
                                System.out.println("CONSENT ON UPD: " + ConsentManager.this.consentStatus);
                                // Only an unanswered request inside the EEA or from an unknown
                                // location brings up the form; a stored choice is kept without
                                // asking again.
                                if(consentNeeded && ConsentManager.this.consentStatus == com.google.ads.consent
                                        .ConsentStatus.UNKNOWN) {
                                    ConsentManager.this.requestConsent();
                                }
                            } catch(Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailedToUpdateConsentInfo(String errorDescription) {}
                    });
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
