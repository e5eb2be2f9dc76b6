// Stand-in for Google Mobile Ads QueryInfoGenerationCallback (not served).
package com.google.android.gms.ads.query;

public abstract class QueryInfoGenerationCallback {
}
