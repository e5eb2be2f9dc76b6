// Stand-in for Yandex Mobile Ads' MobileAds: initialization calls back at once; the consent given is recorded.
package com.yandex.mobile.ads.common;

import android.content.Context;

public class MobileAds {
    public static Boolean userConsent;

    public static void initialize(Context context, InitializationListener listener) {
        // Called at once here; real initialization completes asynchronously.
        listener.onInitializationCompleted();
    }

    public static void setUserConsent(boolean consent) {
        userConsent = consent;
    }
}
