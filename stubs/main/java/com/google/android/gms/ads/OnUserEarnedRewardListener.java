// Stand-in for Google Mobile Ads OnUserEarnedRewardListener (not served).
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
}
