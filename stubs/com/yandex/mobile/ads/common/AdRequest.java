// Stand-in for the ad SDK (an ad service, not to be had here): a request's parameters and bidding
// data.
package com.yandex.mobile.ads.common;

import java.util.Map;

public final class AdRequest {
    private final Map<String, String> parameters;
    private final String biddingData;

    private AdRequest(Builder builder) {
        parameters = builder.parameters;
        biddingData = builder.biddingData;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public String getBiddingData() {
        return biddingData;
    }

    public static final class Builder {
        private Map<String, String> parameters;
        private String biddingData;

        public Builder setParameters(Map<String, String> parameters) {
            this.parameters = parameters;
            return this;
        }

        public Builder setBiddingData(String biddingData) {
            this.biddingData = biddingData;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
