// Stand-in for Yandex Mobile Ads' rewarded Reward (no details).
package com.yandex.mobile.ads.rewarded;

public interface Reward {
}
