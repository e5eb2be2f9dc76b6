// Stand-in for Yandex Mobile Ads' ImpressionData (no details).
package com.yandex.mobile.ads.common;

public interface ImpressionData {
}
