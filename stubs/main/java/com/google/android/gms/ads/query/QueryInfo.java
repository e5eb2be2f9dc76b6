// Stand-in for Google Mobile Ads QueryInfo (not served).
package com.google.android.gms.ads.query;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

public class QueryInfo {
    /**
     * Never calls the callback, unlike Mobile Ads.
     */
    public static void generate(Context context, AdFormat format, AdRequest request, QueryInfoGenerationCallback callback) {}
}
