// Stand-in for the ad SDK: a loaded rewarded ad. A show on a live activity reports it shown, its
// impression, the inventory's reward and its dismissal, in that order; on a finishing activity it
// fails to show.
package com.yandex.mobile.ads.rewarded;

import android.app.Activity;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;

import org.json.JSONObject;

public class RewardedAd {
    private final JSONObject content;
    private RewardedAdEventListener listener;

    RewardedAd(JSONObject content) {
        this.content = content;
    }

    public void setAdEventListener(RewardedAdEventListener listener) {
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
        listener.onRewarded(new Reward(content.optInt("reward_amount"), content.optString("reward_type")));
        listener.onAdDismissed();
    }
}
