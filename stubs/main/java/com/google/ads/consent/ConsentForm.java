// Stand-in for the Consent SDK's ConsentForm: loads, shows, and closes with the status chosen beforehand.
package com.google.ads.consent;

import android.content.Context;

import java.net.URL;

public class ConsentForm {
    /** The answer the user gives on the next form shown. */
    public static ConsentStatus choice = ConsentStatus.NON_PERSONALIZED;
    private final Context context;
    private final ConsentFormListener listener;
    private boolean showing;

    private ConsentForm(Builder builder) {
        this.context = builder.context;
        this.listener = builder.listener;
    }

    public void load() {
        listener.onConsentFormLoaded();
    }

    /**
     * Shows nothing: the form opens and closes at once with the static choice, which is also
     * stored as the consent status.
     */
    public void show() {
        showing = true;
        listener.onConsentFormOpened();
        ConsentStatus chosen = choice;
        ConsentInformation.getInstance(context).setConsentStatus(chosen);
        showing = false;
        listener.onConsentFormClosed(chosen, false);
    }

    public boolean isShowing() {
        return showing;
    }

    public static class Builder {
        private final Context context;
        private ConsentFormListener listener = new ConsentFormListener() { };

        public Builder(Context context, URL privacyPolicyUrl) {
            this.context = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
