// Stand-in for the ad SDK: what a loader is asked for, an ad unit with parameters and bidding data.
package com.yandex.mobile.ads.common;

import java.util.Map;

public final class AdRequestConfiguration {
    private final String adUnitId;
    private final Map<String, String> parameters;
    private final String biddingData;

    private AdRequestConfiguration(Builder builder) {
        adUnitId = builder.adUnitId;
        parameters = builder.parameters;
        biddingData = builder.biddingData;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public String getBiddingData() {
        return biddingData;
    }

    public static final class Builder {
        private final String adUnitId;
        private Map<String, String> parameters;
        private String biddingData;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder setParameters(Map<String, String> parameters) {
            this.parameters = parameters;
            return this;
        }

        public Builder setBiddingData(String biddingData) {
            this.biddingData = biddingData;
            return this;
        }

        public AdRequestConfiguration build() {
            return new AdRequestConfiguration(this);
        }
    }
}
