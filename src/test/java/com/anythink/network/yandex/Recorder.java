/*
 * Stands in for all the host listeners at once, so a test can pass one object for load, bid, init,
 * show and native events, then compare events with an expected list. Callbacks that carry data
 * also keep it: the ads of the last cache load and the last bid info. Interstitial and rewarded
 * close and click write the same strings, so a list alone doesn't tell which format produced them.
 */
package com.anythink.network.yandex;

import com.anythink.core.api.ATBidRequestInfo;
import com.anythink.core.api.ATBidRequestInfoListener;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays the host's listeners in tests: every callback is written down, in order, as one string.
 */
class Recorder implements ATCustomLoadListener, ATBidRequestInfoListener, MediationInitCallback,
        CustomInterstitialAdapter.CustomInterstitialEventListener,
        CustomRewardVideoAdapter.CustomRewardedVideoEventListener, CustomNativeAd.NativeEventListener {
    /**
     * Tests clear it between steps to compare only the latest calls.
     */
    final List<String> events = new ArrayList<>();
    /**
     * Replaced, not appended, on each cache load.
     */
    Object[] ads;
    ATBidRequestInfo bidRequestInfo;
    /**
     * Null means onReward only records.
     */
    Runnable onRewardHook;

    /**
     * Alternating keys and values, with later duplicates winning: map("unit_id", "app",
     * "unit_type", "1") gives two entries. An odd count throws ArrayIndexOutOfBoundsException, and
     * a non-String key throws ClassCastException.
     */
    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    @Override
    public void onAdCacheLoaded(Object... ads) {
        this.ads = ads;
        events.add("loaded");
    }

    @Override
    public void onAdLoadError(String errorCode, String errorMsg) {
        // An empty code reads as "load error : adUnitId is empty".
        events.add("load error " + errorCode + ": " + errorMsg);
    }

    /**
     * The bid listener's onSuccess; the one without arguments below is the init callback.
     */
    @Override
    public void onSuccess(ATBidRequestInfo bidRequestInfo) {
        this.bidRequestInfo = bidRequestInfo;
        events.add("bid");
    }

    @Override
    public void onFailed(String errorMsg) {
        events.add("bid failed: " + errorMsg);
    }

    @Override
    public void onSuccess() {
        events.add("init");
    }

    @Override
    public void onFail(String errorMsg) {
        events.add("init failed: " + errorMsg);
    }

    @Override
    public void onInterstitialAdShow() {
        events.add("show");
    }

    @Override
    public void onInterstitialAdClose() {
        events.add("close");
    }

    @Override
    public void onInterstitialAdClicked() {
        events.add("click");
    }

    @Override
    public void onInterstitialAdVideoError(String errorCode, String errorMsg) {
        events.add("show error " + errorCode + ": " + errorMsg);
    }

    @Override
    public void onRewardedVideoAdPlayStart() {
        events.add("play start");
    }

    @Override
    public void onRewardedVideoAdPlayEnd() {
        events.add("play end");
    }

    @Override
    public void onRewardedVideoAdPlayFailed(String errorCode, String errorMsg) {
        events.add("play failed " + errorCode + ": " + errorMsg);
    }

    @Override
    public void onRewardedVideoAdClosed() {
        events.add("close");
    }

    @Override
    public void onRewardedVideoAdPlayClicked() {
        events.add("click");
    }

    @Override
    public void onReward() {
        // The hook runs before "reward" is recorded, so anything it records lands ahead of it.
        if (onRewardHook != null) {
            onRewardHook.run();
        }
        events.add("reward");
    }

    @Override
    public void onAdClicked() {
        events.add("click");
    }

    @Override
    public void onAdImpressed() {
        events.add("impression");
    }
}
