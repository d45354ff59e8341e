// Stand-in for the ad SDK: loads a rewarded ad from the ad inventory.
package com.yandex.mobile.ads.rewarded;

import android.content.Context;

import com.yandex.mobile.ads.common.AdInventory;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

/**
 * Answers before loadAd returns, ignoring the context, where the SDK loads asynchronously over the
 * network.
 */
public class RewardedAdLoader {
    private RewardedAdLoadListener listener;

    public RewardedAdLoader(Context context) {
    }

    public void setAdLoadListener(RewardedAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        try {
            RewardedAd ad = new RewardedAd(AdInventory.find(configuration.getAdUnitId()));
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
