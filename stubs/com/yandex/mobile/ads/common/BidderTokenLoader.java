// Stand-in for the ad SDK: bidder tokens. A token is the Base64 of the request it answers: the ad
// type, the sorted parameters and, for a banner, WIDTHxHEIGHT, joined by ';'.
package com.yandex.mobile.ads.common;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.TreeMap;

public final class BidderTokenLoader {
    private BidderTokenLoader() {
    }

    public static void loadBidderToken(Context context, BidderTokenRequestConfiguration configuration, BidderTokenLoadListener listener) {
        String request = configuration.adType + ";"
                + (configuration.parameters == null ? "{}" : new TreeMap<>(configuration.parameters));
        if (configuration.bannerAdSize != null) {
            request += ";" + configuration.bannerAdSize.getWidth() + "x" + configuration.bannerAdSize.getHeight();
        }
        listener.onBidderTokenLoaded(Base64.getEncoder().encodeToString(request.getBytes(StandardCharsets.UTF_8)));
    }
}
