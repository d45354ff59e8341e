// Stand-in for the ad SDK: the kinds of native ad.
package com.yandex.mobile.ads.nativeads;

public enum NativeAdType {
    APP_INSTALL, CONTENT, MEDIA
}
