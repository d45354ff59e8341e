// Stand-in for the ad SDK: a loaded interstitial. A show on a live activity reports it shown, its
// impression and its dismissal, in that order; on a finishing activity it fails to show.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;

import org.json.JSONObject;

public class InterstitialAd {
    private final JSONObject content;
    private InterstitialAdEventListener listener;

    InterstitialAd(JSONObject content) {
        this.content = content;
    }

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (listener == null) {
            return;
        }
        if (activity == null || activity.isFinishing()) {
            listener.onAdFailedToShow(new AdError("activity is finishing: " + content.optString("title")));
            return;
        }
        listener.onAdShown();
        listener.onAdImpression(new ImpressionData());
        listener.onAdDismissed();
    }
}
