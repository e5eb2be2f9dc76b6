// Stand-in for Yandex Mobile Ads' AdRequestError (no details).
package com.yandex.mobile.ads.common;

public class AdRequestError {
}
