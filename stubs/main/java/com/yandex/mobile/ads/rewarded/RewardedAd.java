// Stand-in for Yandex Mobile Ads' RewardedAd: show() reports shown, rewarded (unless closed early), then dismissed.
package com.yandex.mobile.ads.rewarded;

import android.app.Activity;

public class RewardedAd {
    /** Set by a test: the viewer closes the videos before their end, so no reward is earned. */
    public static boolean closedEarly;
    private RewardedAdEventListener listener;

    RewardedAd() {
    }

    public void setAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Shown, rewarded and dismissed at once, without onAdImpression, unlike a real ad.
     */
    public void show(Activity activity) {
        RewardedAdEventListener l = listener;
        if (l != null) {
            l.onAdShown();
            if (!closedEarly) {
                l.onRewarded(new Reward() { });
            }
            l.onAdDismissed();
        }
    }
}
