// Stand-in for Google Mobile Ads AdInfo (not served).
package com.google.android.gms.ads.query;

public class AdInfo {
    public AdInfo(QueryInfo queryInfo, String adString) {}
}
