// Stand-in for Google Mobile Ads InterstitialAd (not served).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public abstract class InterstitialAd {
    /**
     * Never calls the callback, unlike Mobile Ads.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {}

    public abstract void show(Activity activity);
}
