// Stand-in for Yandex Mobile Ads' AdRequestConfiguration (an ad request for one ad unit).
package com.yandex.mobile.ads.common;

public class AdRequestConfiguration {
    public static class Builder {
        /**
         * The ad unit id is dropped here; the real builder keeps it.
         */
        public Builder(String adUnitId) {
        }

        public AdRequestConfiguration build() {
            return new AdRequestConfiguration();
        }
    }
}
