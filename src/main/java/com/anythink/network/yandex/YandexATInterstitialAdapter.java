/*
 * Loads and shows Yandex interstitials for the mediation layer. loadCustomNetworkAd checks for a
 * unit_id and waits for YandexATInitManager.initSDK. It then loads through an InterstitialAdLoader
 * built on the application context, passing the server payload as bidding data. The loader
 * callbacks store the ad, set adLoaded and notify mLoadListener. show attaches adEventListener and
 * clears adLoaded, and that listener forwards impression, click, close and show failure to
 * mImpressListener. Bidding goes through requestBidToken with the interstitial format, and destory
 * detaches listeners and drops the loader and ad.
 */
package com.anythink.network.yandex;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.ATBidRequestInfoListener;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import java.util.HashMap;
import java.util.Map;

public class YandexATInterstitialAdapter extends CustomInterstitialAdapter {

    InterstitialAdLoader adLoader;
    InterstitialAd interstitialAd;
    String unitId;
    /**
     * Keeps onInterstitialAdShow to at most one report per adapter instance; it is never reset.
     */
    boolean showReported;
    /**
     * Set by the load callback and cleared by show; volatile so the value written in the callback
     * is seen by isAdReady callers.
     */
    private volatile boolean adLoaded;

    /**
     * Bid payload from the server extras; when empty, the load carries no bidding data.
     */
    private String payload = "";

    public YandexATInterstitialAdapter() {
        unitId = "";
        showReported = false;
    }

    @Override
    public void loadCustomNetworkAd(final Context context, Map<String, Object> serviceExtras, Map<String, Object> localExtras) {
        // The application context is used for both init and the loader, so the passed-in context
        // itself is not kept.
        final Context ctx = context.getApplicationContext();
        // A missing map and a missing unit_id report the same load error with an empty code.
        if (serviceExtras == null) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "adUnitId is empty");
            }
            return;
        }
        unitId = ATInitMediation.getStringFromMap(serviceExtras, "unit_id");
        if (TextUtils.isEmpty(unitId)) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "adUnitId is empty");
            }
            return;
        }

        payload = ATInitMediation.getStringFromMap(serviceExtras, "payload");

        YandexATInitManager.getInstance().initSDK(ctx, serviceExtras, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                try {
                    adLoader = new InterstitialAdLoader(ctx);
                    adLoader.setAdLoadListener(new InterstitialAdLoadListener() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // Set before the cache-loaded callback so isAdReady already returns
                            // true when the listener is told.
                            adLoaded = true;
                            YandexATInterstitialAdapter.this.interstitialAd = interstitialAd;
                            if (mLoadListener != null) {
                                mLoadListener.onAdCacheLoaded();
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(AdRequestError adRequestError) {
                            if (mLoadListener != null) {
                                // The numeric Yandex code is turned into a string by
                                // concatenation.
                                mLoadListener.onAdLoadError("" + adRequestError.getCode(), adRequestError.getDescription());
                            }
                        }
                    });
                    adLoader.loadAd(YandexATInitManager.getInstance().createAdRequestConfiguration(unitId, payload));
                } catch (Throwable t) {
                    if (mLoadListener != null) {
                        mLoadListener.onAdLoadError("", "Yandex error: " + t.getMessage());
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
    public void show(final Activity activity) {
        // Cleared first, so isAdReady reports false from here on whether or not the ad actually
        // displays.
        adLoaded = false;
        if (interstitialAd != null) {
            // The event listener is attached only now, so events are forwarded only for shows made
            // through this method.
            interstitialAd.setAdEventListener(adEventListener);
            interstitialAd.show(activity);
        }
    }

    @Override
    public void destory() {
        // Nothing is released when neither a loader nor an ad is held.
        if (adLoader == null && interstitialAd == null) {
            return;
        }
        // Cleanup runs in a Runnable given to postOnMainThread, so the fields may still be set
        // right after destory returns.
        postOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (adLoader != null) {
                    adLoader.setAdLoadListener(null);
                    adLoader = null;
                }
                if (interstitialAd != null) {
                    interstitialAd.setAdEventListener(null);
                    interstitialAd = null;
                }
            }
        });

    }

    @Override
    public String getNetworkPlacementId() {
        return unitId;
    }

    @Override
    public boolean isAdReady() {
        // Needs both a stored ad and a load that show has not yet consumed.
        return interstitialAd != null && adLoaded;
    }

    @Override
    public Map<Integer, Class<? extends ATBaseAdAdapter>> getFormatAdapterMap() {
        Map<Integer, Class<? extends ATBaseAdAdapter>> classMap = new HashMap<>();
        classMap.put(0, YandexATAdapter.class);
        return classMap;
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
    public void getBidRequestInfo(Context context, Map<String, Object> serviceExtras, Map<String, Object> localExtras, ATBidRequestInfoListener listener) {
        // Recorded here too, so getNetworkPlacementId has a value on the bidding path before any
        // load.
        unitId = ATInitMediation.getStringFromMap(serviceExtras, "unit_id");
        YandexATInitManager.getInstance().requestBidToken(context, serviceExtras, localExtras, YandexATInitManager.INTERSTITIAL_TYPE, listener);
    }

    @Override
    public boolean setUserDataConsent(Context context, boolean isConsent, boolean isEUTraffic) {
        return YandexATInitManager.getInstance().setUserDataConsent(context, isConsent, isEUTraffic);
    }

    InterstitialAdEventListener adEventListener = new InterstitialAdEventListener() {
        // Left empty; the show is reported from onAdImpression instead.
        @Override
        public void onAdShown() {

        }

        @Override
        public void onAdFailedToShow(AdError adError) {
            if (mImpressListener != null) {
                mImpressListener.onInterstitialAdVideoError("", adError.getDescription());
            }
        }

        @Override
        public void onAdDismissed() {
            if (mImpressListener != null) {
                mImpressListener.onInterstitialAdClose();
            }
        }

        @Override
        public void onAdClicked() {
            if (mImpressListener != null) {
                mImpressListener.onInterstitialAdClicked();
            }
        }

        @Override
        public void onAdImpression(ImpressionData impressionData) {
            // Repeated impression callbacks report only the first show.
            if (mImpressListener != null && !showReported) {
                showReported = true;
                mImpressListener.onInterstitialAdShow();
            }
        }

    };
}
