// Stand-in for Yandex Mobile Ads' AdError (no details).
package com.yandex.mobile.ads.common;

public class AdError {
}
