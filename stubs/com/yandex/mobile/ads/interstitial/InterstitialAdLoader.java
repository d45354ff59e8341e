// Stand-in for the ad SDK: loads an interstitial from the ad inventory.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdInventory;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

/**
 * Answers the listener before loadAd returns and ignores the context, unlike the SDK's
 * asynchronous network load.
 */
public class InterstitialAdLoader {
    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        try {
            InterstitialAd ad = new InterstitialAd(AdInventory.find(configuration.getAdUnitId()));
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
        } catch (AdRequestError error) {
            if (listener != null) {
                listener.onAdFailedToLoad(error);
            }
        }
    }
}
