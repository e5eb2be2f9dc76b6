// Stand-in for Google Mobile Ads AdFormat (not served).
package com.google.android.gms.ads;

public enum AdFormat { BANNER, INTERSTITIAL, REWARDED, UNKNOWN }
