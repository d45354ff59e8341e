// Stand-in for the ad SDK: loads a native ad from the ad inventory.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;

import com.yandex.mobile.ads.common.AdInventory;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

/**
 * Answers before loadAd returns and ignores the context; the SDK loads asynchronously over the
 * network.
 */
public class NativeAdLoader {
    private NativeAdLoadListener listener;

    public NativeAdLoader(Context context) {
    }

    public void setNativeAdLoadListener(NativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        try {
            NativeAd ad = new NativeAd(AdInventory.find(configuration.getAdUnitId()));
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
