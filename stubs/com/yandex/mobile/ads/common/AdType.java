// Stand-in for the ad SDK: the ad formats a bidder token is asked for.
package com.yandex.mobile.ads.common;

public enum AdType {
    BANNER, INTERSTITIAL, REWARDED, NATIVE
}
