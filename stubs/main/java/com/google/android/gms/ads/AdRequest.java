// Stand-in for Google Mobile Ads AdRequest (not served).
package com.google.android.gms.ads;

import com.google.android.gms.ads.query.AdInfo;

public class AdRequest {
    public static class Builder {
        public Builder setAdInfo(AdInfo info) { return this; }

        public AdRequest build() { return new AdRequest(); }
    }
}
