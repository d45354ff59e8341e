/*
 * Adapts a Yandex rewarded ad to the CustomRewardVideoAdapter contract. Loading reads the unit id
 * and payload from the server map and initialises the SDK through the shared YandexATInitManager.
 * It then builds a RewardedAdLoader whose callback stores the ad and reports it cached. show
 * attaches an event listener that turns SDK show, click, reward and dismiss events into
 * impression-listener calls and records reward details in networkInfo. adLoaded and rewardedAd
 * together gate readiness, and destory detaches both listeners on the main thread.
 */
package com.anythink.network.yandex;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATBidRequestInfoListener;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

import java.util.HashMap;
import java.util.Map;

public class YandexATRewardedVideoAdapter extends CustomRewardVideoAdapter {

    private static final String logTag = YandexATRewardedVideoAdapter.class.getSimpleName();

    /**
     * Set by both the bid and load paths and returned as the placement id; it stays empty until
     * one of them runs.
     */
    String unitId = "";

    /**
     * True from a successful load until show is called. It is volatile so that a write in the load
     * callback is seen by isAdReady on any thread.
     */
    private volatile boolean adLoaded;
    /**
     * Null until a reward arrives; after that it holds the reward details under "at_reward_info".
     */
    private Map<String, Object> networkInfo;

    RewardedAdLoader rewardedAdLoader;

    RewardedAd rewardedAd;
    /**
     * Latches after the first impression, so play start is reported once for this adapter even if
     * the SDK reports more impressions.
     */
    boolean playStarted = false;
    private String payload = "";


    @Override
    public void getBidRequestInfo(Context context, Map<String, Object> serverInfoMap, Map<String, Object> localInfoMap, ATBidRequestInfoListener listener) {
        // Records the unit id so getNetworkPlacementId works after a bid-only call; the token
        // request itself is delegated to the init manager with the rewarded type.
        unitId = ATInitMediation.getStringFromMap(serverInfoMap, "unit_id");
        YandexATInitManager.getInstance().requestBidToken(context, serverInfoMap, localInfoMap, YandexATInitManager.REWARD_VIDEO_TYPE, listener);
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverInfoMap, Map<String, Object> localInfoMap) {

        // Only the application context is captured by the callbacks below.
        final Context appContext = context.getApplicationContext();

        unitId = ATInitMediation.getStringFromMap(serverInfoMap, "unit_id");
        // An empty or missing unit id fails the load at once, before any SDK initialisation.
        if (TextUtils.isEmpty(unitId)) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", " adunitid is empty");
            }
            return;
        }

        // The payload, possibly empty, goes into the request configuration together with the unit
        // id.
        payload = ATInitMediation.getStringFromMap(serverInfoMap, "payload");
        YandexATInitManager.getInstance().initSDK(appContext, serverInfoMap, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                try {
                    // A new loader is created for every load and replaces any earlier one.
                    rewardedAdLoader = new RewardedAdLoader(appContext);
                    rewardedAdLoader.setAdLoadListener(new RewardedAdLoadListener() {
                        @Override
                        public void onAdFailedToLoad(AdRequestError adRequestError) {
                            if (mLoadListener != null) {
                                // The SDK's numeric error code is turned into a string for the
                                // listener.
                                mLoadListener.onAdLoadError(adRequestError.getCode() + "", adRequestError.getDescription());
                            }
                        }

                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            // Both fields are set before onAdCacheLoaded, so isAdReady is already
                            // true when the listener hears of the load.
                            adLoaded = true;
                            rewardedAd = ad;
                            if (mLoadListener != null) {
                                mLoadListener.onAdCacheLoaded();
                            }

                        }
                    });
                    rewardedAdLoader.loadAd(YandexATInitManager.getInstance().createAdRequestConfiguration(unitId, payload));
                } catch (Throwable e) {
                    if (mLoadListener != null) {
                        mLoadListener.onAdLoadError("", "Yandex error: " + e.getMessage());
                    }
                }
            }

            @Override
            public void onFail(String errorMsg) {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError("", errorMsg);
                }
            }
        });
    }

    @Override
    public boolean setUserDataConsent(Context context, boolean isConsent, boolean isEUTraffic) {
        return YandexATInitManager.getInstance().setUserDataConsent(context, isConsent, isEUTraffic);
    }

    @Override
    public String getNetworkPlacementId() {
        return unitId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return YandexATInitManager.getInstance().getNetworkVersion();
    }

    @Override
    public String getNetworkName() {
        return YandexATInitManager.getInstance().getNetworkName();
    }


    @Override
    public boolean isAdReady() {
        // Requires a stored ad and no show since the last load; after show it stays false until a
        // new load succeeds.
        return rewardedAd != null && adLoaded;
    }

    @Override
    public Map<String, Object> getNetworkInfoMap() {
        return networkInfo;
    }

    @Override
    public void show(Activity context) {
        // Cleared before showing so the same ad is not reported ready again. With no ad stored,
        // nothing is shown and no callback fires.
        adLoaded = false;
        if (rewardedAd != null) {
            // The event listener is attached only at show time, so SDK events before show are not
            // observed.
            rewardedAd.setAdEventListener(adEventListener);
            rewardedAd.show(context);
        }

    }

    RewardedAdEventListener adEventListener = new RewardedAdEventListener() {
        @Override
        public void onAdShown() {
        }

        @Override
        public void onAdDismissed() {
            if (mImpressionListener != null) {
                mImpressionListener.onRewardedVideoAdClosed();
            }
        }

        @Override
        public void onAdFailedToShow(AdError adError) {
            if (mImpressionListener != null) {
                // No error code is passed, only the SDK's description.
                mImpressionListener.onRewardedVideoAdPlayFailed("", adError.getDescription());
            }

        }

        @Override
        public void onAdImpression(ImpressionData impressionData) {
            if (mImpressionListener != null) {
                if (!playStarted) {
                    playStarted = true;
                    mImpressionListener.onRewardedVideoAdPlayStart();
                }

            }
        }

        @Override
        public void onAdClicked() {
            if (mImpressionListener != null) {
                mImpressionListener.onRewardedVideoAdPlayClicked();
            }

        }

        @Override
        public void onRewarded(Reward reward) {
            // Play end is reported before the reward. The reward details are stored in networkInfo
            // before onReward, so a listener reading getNetworkInfoMap at that moment sees them.
            if (mImpressionListener != null) {
                mImpressionListener.onRewardedVideoAdPlayEnd();
            }

            if (reward != null) {
                try {
                    if (networkInfo == null) {
                        networkInfo = new HashMap<>();
                    }
                    // Example: a reward of 10 of type "coins" gives at_reward_info =
                    // {yandex_reward_amount: 10, yandex_reward_type: "coins"}. A later reward
                    // replaces the earlier entry.
                    Map<String, Object> yandexReward = new HashMap<>();
                    yandexReward.put("yandex_reward_amount", reward.getAmount());
                    yandexReward.put("yandex_reward_type", reward.getType());
                    networkInfo.put("at_reward_info", yandexReward);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }

            }

            if (mImpressionListener != null) {
                mImpressionListener.onReward();
            }
        }
    };

    @Override
    public void destory() {
        // Does nothing when neither a loader nor an ad is held.
        if (rewardedAdLoader == null && rewardedAd == null) {
            return;
        }

        // The clean-up runs later on the main thread, so the fields may still be set right after
        // this returns. The listeners are detached there, so no load or show callbacks reach this
        // adapter afterwards.
        postOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (rewardedAdLoader != null) {
                    rewardedAdLoader.setAdLoadListener(null);
                    rewardedAdLoader = null;
                }
                if (rewardedAd != null) {
                    rewardedAd.setAdEventListener(null);
                    rewardedAd = null;
                }
            }
        });
    }
}
