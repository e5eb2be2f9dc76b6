// Stand-in for Google Mobile Ads InterstitialAdLoadCallback (not served).
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {
}
