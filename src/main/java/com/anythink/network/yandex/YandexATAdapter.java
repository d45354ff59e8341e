/*
 * Loads one native ad for the host. loadCustomNetworkAd checks the unit, reads payload, unit type
 * and requested size, and asks the shared init manager to start the SDK. Only the init success
 * callback creates the loader and requests the ad, and every failure path reports through
 * mLoadListener. unitId is written by both loads and bid requests, so getNetworkPlacementId
 * returns whichever ran last. Version, name, bid tokens and consent are answered by the init
 * manager singleton.
 */
package com.anythink.network.yandex;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATBidRequestInfoListener;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;

import java.util.Map;

/**
 * Native adapter. It loads through NativeAdLoader once YandexATInitManager reports the SDK ready,
 * and hands each ad to the host wrapped in a YandexATNativeAd.
 */
public class YandexATAdapter extends CustomNativeAdapter {

    /**
     * Kept so destory can detach the load listener; a new loader is made on each successful init
     * callback.
     */
    NativeAdLoader nativeAdLoader;
    /**
     * Empty until a load or bid request sets it.
     */
    String unitId = "";
    /**
     * Goes into the ad request as bidding data; the init manager test shows a null payload gives a
     * request without bidding data.
     */
    private String payload = "";

    @Override
    public void loadCustomNetworkAd(final Context context, Map<String, Object> serviceExtras, Map<String, Object> localExtras) {
        // The loader and SDK init receive the application context; the ad keeps the caller's.
        final Context appContext = context.getApplicationContext();

        // unit_id is required. A missing or empty value fails the load before any SDK work.
        unitId = ATInitMediation.getStringFromMap(serviceExtras, "unit_id");
        if (TextUtils.isEmpty(unitId)) {
            if (mLoadListener != null) {
                // The error code is empty because no SDK error exists yet; a unit_id of "" is
                // recorded as "load error : adUnitId is empty".
                mLoadListener.onAdLoadError("", "adUnitId is empty");
            }
            return;
        }

        payload = ATInitMediation.getStringFromMap(serviceExtras, "payload");
        // Custom mode unless the unit asks for the express template.
        final String unitType = ATInitMediation.getStringFromMap(serviceExtras, "unit_type", YandexATNativeAd.NATIVE_CUSTOM_TYPE);
        // A missing key gives 0. In express mode a width of 0 yields a banner as wide as the
        // screen's shorter side, as the adapter test checks.
        final int width = ATInitMediation.getIntFromMap(localExtras, "key_width", 0);
        final int height = ATInitMediation.getIntFromMap(localExtras, "key_height", 0);

        // All SDK objects are created inside onSuccess, so a failed init never touches
        // NativeAdLoader; onFail passes the init message straight through, e.g. "Yandex init
        // fail:context is null".
        YandexATInitManager.getInstance().initSDK(appContext, serviceExtras, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                // Any throwable from creating the loader or starting the load becomes a load error
                // instead of escaping into the init callback.
                try {
                    nativeAdLoader = new NativeAdLoader(appContext);
                    nativeAdLoader.setNativeAdLoadListener(new NativeAdLoadListener() {
                        @Override
                        public void onAdLoaded(NativeAd nativeAd) {
                            // The wrapper gets the caller's context plus the unit type and size
                            // captured before init started.
                            YandexATNativeAd yandexATNativeAd = new YandexATNativeAd(context, nativeAd, unitType, width, height);
                            if (mLoadListener != null) {
                                mLoadListener.onAdCacheLoaded(yandexATNativeAd);
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(AdRequestError adRequestError) {
                            if (mLoadListener != null) {
                                // The SDK's numeric code becomes the string code; code 4 gives
                                // "4", as in the test's no-fill case.
                                mLoadListener.onAdLoadError("" + adRequestError.getCode(), adRequestError.getDescription());
                            }
                        }
                    });
                    // unitId and payload are read from the fields at the moment init succeeds.
                    nativeAdLoader.loadAd(YandexATInitManager.getInstance().createAdRequestConfiguration(unitId, payload));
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
    public void destory() {
        // Nothing to release when no load got as far as creating a loader.
        if (nativeAdLoader == null) {
            return;
        }
        // The null check is repeated inside because two destory calls can both post; the second
        // run then finds the field already cleared.
        postOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (nativeAdLoader != null) {
                    nativeAdLoader.setNativeAdLoadListener(null);
                    nativeAdLoader = null;
                }
            }
        });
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
    public void getBidRequestInfo(Context context, Map<String, Object> serviceExtras, Map<String, Object> localExtras, ATBidRequestInfoListener listener) {
        // Recorded so getNetworkPlacementId answers for a bid made without a load, as the init
        // manager test checks with "unit-7".
        unitId = ATInitMediation.getStringFromMap(serviceExtras, "unit_id");
        YandexATInitManager.getInstance().requestBidToken(context, serviceExtras, localExtras, YandexATInitManager.NATIVE_TYPE, listener);
    }

    @Override
    public boolean setUserDataConsent(Context context, boolean isConsent, boolean isEUTraffic) {
        return YandexATInitManager.getInstance().setUserDataConsent(context, isConsent, isEUTraffic);
    }
}
