/*
 * Shares one Yandex Mobile Ads setup among the mediation adapters. A lazily created singleton
 * holds adapter metadata: network name, adapter version and mediation SDK version. That metadata
 * is attached as parameters to every ad request, request configuration and bidder-token request
 * this class builds. initSDK skips Yandex initialization once a volatile flag records completion,
 * and callers such as requestBidToken do their Yandex work only from its success callback.
 * requestBidToken maps a format constant to a Yandex ad type and sizes banners through
 * createBannerSize. It then wraps the loaded token in a YandexBidRequestInfo for the listener.
 */
package com.anythink.network.yandex;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.anythink.core.api.ATBidRequestInfoListener;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.MediationInitCallback;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdType;
import com.yandex.mobile.ads.common.BidderTokenLoadListener;
import com.yandex.mobile.ads.common.BidderTokenLoader;
import com.yandex.mobile.ads.common.BidderTokenRequestConfiguration;
import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.common.MobileAds;

import java.util.HashMap;
import java.util.Map;

public class YandexATInitManager extends ATInitMediation {
    /**
     * Format codes passed to requestBidToken; any value other than 1, 2 or 3 is handled as
     * rewarded.
     */
    public static final int NATIVE_TYPE = 1;
    public static final int BANNER_TYPE = 2;
    public static final int INTERSTITIAL_TYPE = 3;
    public static final int REWARD_VIDEO_TYPE = 4;
    final String logTag = YandexATInitManager.class.getSimpleName();
    /**
     * Volatile together with the double-checked lock in getInstance, so other threads see a fully
     * constructed instance.
     */
    private static volatile YandexATInitManager instance = null;
    private volatile boolean initialized = false;
    /**
     * Filled in the constructor and shared by every request, configuration and token request this
     * class builds.
     */
    private final Map<String, String> params = new HashMap<>();

    private YandexATInitManager() {
        // These three entries travel as Yandex request parameters and are also copied into caller
        // maps by addParams.
        params.put("adapter_network_name", "topon");
        params.put("adapter_version", getAdapterVersion());
        params.put("adapter_network_sdk_version", ATSDK.getSDKVersionName());
    }

    public static YandexATInitManager getInstance() {
        // The first check avoids locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each constructing one.
        if (instance == null) {
            synchronized (YandexATInitManager.class) {
                if (instance == null) {
                    instance = new YandexATInitManager();
                }
            }
        }
        return instance;
    }

    /**
     * Copies the metadata into the caller's map, overwriting entries with the same keys; since
     * params always holds three entries, extra must not be null.
     */
    public final void addParams(Map<String, String> extra) {
        if (params.size() > 0) {
            extra.putAll(params);
        }
    }

    /**
     * Bidding data is set only when rqId is non-null and non-empty, because TextUtils.isEmpty
     * treats both alike.
     */
    public final AdRequest createAdRequest(String rqId) {
        AdRequest.Builder builder;
        if (TextUtils.isEmpty(rqId)) {
            builder = new AdRequest.Builder().setParameters(params);
        } else {
            builder = new AdRequest.Builder().setParameters(params).setBiddingData(rqId);
        }
        return builder.build();
    }

    /**
     * Same rule as createAdRequest, for the configuration-based API that also binds the ad unit
     * id; the interstitial adapter passes its bid payload as rqId.
     */
    public final AdRequestConfiguration createAdRequestConfiguration(String adUnitId, String rqId) {

        AdRequestConfiguration.Builder builder = new AdRequestConfiguration.Builder(adUnitId);
        if (params != null) {
            builder.setParameters(params);
        }
        if (!TextUtils.isEmpty(rqId)) {
            builder.setBiddingData(rqId);
        }
        return builder.build();
    }

    @Override
    public String getNetworkName() {
        return "Yandex";
    }

    @Override
    public String getNetworkVersion() {
        return MobileAds.getLibraryVersion();
    }

    @Override
    public String getAdapterVersion() {
        return "UA_6.4.12.2";
    }

    @Override
    public String getNetworkSDKClass() {
        return "com.yandex.mobile.ads.common.MobileAds";
    }

    /**
     * Overload with no callback, so the outcome of initialization is reported to no one.
     */
    public void initSDK(Context context, Map<String, Object> serviceExtras) {
        initSDK(context, serviceExtras, null);
    }

    @Override
    synchronized public void initSDK(Context context, Map<String, Object> serviceExtras, MediationInitCallback callback) {
        // The flag check and the Yandex call run inside the Runnable handed to runOnMainThread,
        // not directly under this method's lock.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Once initialization has completed, each later caller gets onSuccess at once
                // without calling Yandex again.
                if (initialized) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    return;
                }

                try {
                    MobileAds.enableDebugErrorIndicator(false);
                    MobileAds.initialize(context, new InitializationListener() {
                        @Override
                        public void onInitializationCompleted() {
                            // Only the completion callback sets the flag, so a call that throws
                            // leaves it false and a later initSDK tries again.
                            initialized = true;
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }
                    });
                } catch (Throwable initE) {
                    // Throwable is caught, so Errors as well as exceptions are reported through
                    // onFail with their message.
                    if (callback != null) {
                        callback.onFail("Yandex init fail:" + initE.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Fetches a Yandex bidder token after init succeeds; init failures and token failures both
     * reach listener.onFailed.
     */
    public final void requestBidToken(final Context context, final Map<String, Object> params, final Map<String, Object> extras, final int format, final ATBidRequestInfoListener listener) {
        initSDK(context, params, new MediationInitCallback() {
            @Override
            public void onSuccess() {

                AdType adType;
                BannerAdSize bannerAdSize = null;
                switch (format) {

                    case NATIVE_TYPE:
                        adType = AdType.NATIVE;
                        break;
                    case BANNER_TYPE:
                        adType = AdType.BANNER;

                        break;
                    case INTERSTITIAL_TYPE:
                        adType = AdType.INTERSTITIAL;
                        break;
                    // REWARD_VIDEO_TYPE and any unknown format code both land here.
                    default:
                        adType = AdType.REWARDED;
                }

                BidderTokenRequestConfiguration.Builder bidderTokenRequestConfigurationBuilder =
                        new BidderTokenRequestConfiguration.Builder(adType);
                // Inside this method the plain name params means the caller's server map, which
                // shadows the field, so the metadata field is reached through
                // YandexATInitManager.this.
                if (YandexATInitManager.this.params != null) {
                    bidderTokenRequestConfigurationBuilder.setParameters(YandexATInitManager.this.params);
                }
                // Only banners carry a size; for other formats bannerAdSize stays null and no
                // width or height is set on the bid info.
                if (format == BANNER_TYPE && params != null) {
                    bannerAdSize = createBannerSize(context, params, extras);
                    bidderTokenRequestConfigurationBuilder.setBannerAdSize(bannerAdSize);
                }
                // Effectively final copy so the anonymous listener can capture it.
                final BannerAdSize finalBannerAdSize = bannerAdSize;
                BidderTokenLoadListener bidderTokenLoadListener = new BidderTokenLoadListener() {

                    @Override
                    public void onBidderTokenLoaded(String bidderToken) {

                        // A null or empty token counts as a failure even though Yandex reported a
                        // load.
                        if (!TextUtils.isEmpty(bidderToken)) {
                            YandexBidRequestInfo bidRequestInfo = new YandexBidRequestInfo(params, bidderToken);
                            if (finalBannerAdSize != null) {
                                bidRequestInfo.setAdWidthHeight(finalBannerAdSize.getWidth(), finalBannerAdSize.getHeight());
                            }
                            if (listener != null) {
                                listener.onSuccess(bidRequestInfo);
                            }
                        } else {
                            if (listener != null) {
                                listener.onFailed("get bidderToken failed");
                            }
                        }

                    }

                    @Override
                    public void onBidderTokenFailedToLoad(String error) {
                        if (listener != null) {
                            listener.onFailed(error);
                        }
                    }
                };
                BidderTokenLoader.loadBidderToken(context, bidderTokenRequestConfigurationBuilder.build(), bidderTokenLoadListener);
            }

            @Override
            public void onFail(String errorCode) {
                if (listener != null) {
                    listener.onFailed(errorCode);
                }
            }
        });
    }

    /**
     * Picks a size from the server "size" code, then lets local extras override it. A positive
     * banner_sticky_width wins; otherwise key_width and key_height must both be positive. Extras
     * values are converted from pixels to dp, while the preset sizes go to inlineSize unconverted.
     */
    public static BannerAdSize createBannerSize(Context context, Map<String, Object> params, Map<String, Object> extras) {
        String bannerSize = getStringFromMap(params, "size", "");
        BannerAdSize size;
        switch (bannerSize) {

            case "1":
                size = BannerAdSize.inlineSize(context, 240, 400);
                break;
            case "2":
                size = BannerAdSize.inlineSize(context, 320, 250);
                break;
            case "3":
                size = BannerAdSize.inlineSize(context, 300, 300);
                break;
            case "4":
                size = BannerAdSize.inlineSize(context, 320, 100);
                break;
            case "5":
                size = BannerAdSize.inlineSize(context, 320, 50);
                break;
            case "6":
                size = BannerAdSize.inlineSize(context, 400, 240);
                break;
            case "7":
                size = BannerAdSize.inlineSize(context, 728, 90);
                break;
            case "8":
            default:
                // Code 8 and any unlisted code give a sticky banner as wide as the screen, e.g.
                // 1080 px at density 3.0 becomes 360 dp.
                size = BannerAdSize.stickySize(context, pxToDp(context, context.getResources().getDisplayMetrics().widthPixels));
                break;

        }
        if (extras != null) {
            int width = getIntFromMap(extras, "banner_sticky_width", -1);
            if (width > 0) {
                size = BannerAdSize.stickySize(context, pxToDp(context, width));
            } else {
                int inlineWidth = getIntFromMap(extras, "key_width", -1);
                int inlineHeight = getIntFromMap(extras, "key_height", -1);
                if (inlineWidth > 0 && inlineHeight > 0) {
                    size = BannerAdSize.inlineSize(context, pxToDp(context, inlineWidth), pxToDp(context, inlineHeight));
                }
            }

        }
        return size;
    }

    /**
     * Rounds to nearest by adding 0.5 before truncating: 1081 px at density 2.0 gives 540.5 + 0.5
     * = 541. A non-positive density is treated as 1 so the division never fails or flips sign.
     */
    private static int pxToDp(Context context, float px) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        if (density <= 0) {
            density = 1.0f;
        }
        return (int) (px / density + 0.5F);
    }

    @Override
    public boolean setUserDataConsent(Context context, final boolean result, boolean isEUTraffic) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Only the consent flag is forwarded; isEUTraffic is not used, and true is
                // returned whenever the Runnable runs.
                MobileAds.setUserConsent(result);
            }
        });
        return true;
    }
}
