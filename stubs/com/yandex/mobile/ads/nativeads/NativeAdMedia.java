// Stand-in for the ad SDK: marks a native ad that carries media (the adapters read nothing of it).
package com.yandex.mobile.ads.nativeads;

public final class NativeAdMedia {
    NativeAdMedia() {
    }
}
