// Stand-in for the ad SDK: what a bidder token is asked for, an ad type with parameters and, for a
// banner, its size.
package com.yandex.mobile.ads.common;

import com.yandex.mobile.ads.banner.BannerAdSize;

import java.util.Map;

public final class BidderTokenRequestConfiguration {
    final AdType adType;
    final Map<String, String> parameters;
    final BannerAdSize bannerAdSize;

    private BidderTokenRequestConfiguration(Builder builder) {
        adType = builder.adType;
        parameters = builder.parameters;
        bannerAdSize = builder.bannerAdSize;
    }

    public static final class Builder {
        private final AdType adType;
        private Map<String, String> parameters;
        private BannerAdSize bannerAdSize;

        public Builder(AdType adType) {
            this.adType = adType;
        }

        public Builder setParameters(Map<String, String> parameters) {
            this.parameters = parameters;
            return this;
        }

        public Builder setBannerAdSize(BannerAdSize bannerAdSize) {
            this.bannerAdSize = bannerAdSize;
            return this;
        }

        public BidderTokenRequestConfiguration build() {
            return new BidderTokenRequestConfiguration(this);
        }
    }
}
