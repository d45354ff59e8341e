/*
 * Wraps a loaded Yandex NativeAd as a CustomNativeAd in one of two modes chosen by the type
 * string. In express mode (type "1") the SDK's NativeBannerView template renders the ad. For any
 * other type the ad's text and image assets are copied into the base class and the host's views
 * are bound to the SDK. The constructor runs setupAd, which forwards clicks and impressions to the
 * base notify methods and fills the assets. In custom mode the host calls getCustomAdContainer,
 * then getAdMediaView, then prepare, which binds everything into that container; destroy detaches
 * the listener and releases the views and context.
 */
package com.anythink.network.yandex;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.core.api.ATSDKUtils;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.nativeads.MediaView;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdAssets;
import com.yandex.mobile.ads.nativeads.NativeAdEventListener;
import com.yandex.mobile.ads.nativeads.NativeAdImage;
import com.yandex.mobile.ads.nativeads.NativeAdType;
import com.yandex.mobile.ads.nativeads.NativeAdView;
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

import java.util.Map;

public class YandexATNativeAd extends CustomNativeAd {

    public static final String NATIVE_CUSTOM_TYPE = "0";
    public static final String NATIVE_EXPRESS_TYPE = "1";
    private static final String logTag = YandexATNativeAd.class.getSimpleName();
    /**
     * Fixed at construction: true only when the type argument equals "1". It decides which path
     * every view method takes.
     */
    private final boolean nativeExpress;
    private final NativeAd nativeAd;
    /**
     * Width in pixels for the express banner; zero or a negative value means getAdMediaView falls
     * back to the shorter screen side.
     */
    private int bannerWidth;
    private int bannerHeight;
    private NativeAdType adType;
    private ImageView iconView;
    private NativeBannerView bannerView;
    private MediaView mediaView;
    private NativeAdView nativeAdView;
    /**
     * Optional placement for the feedback icon, supplied through setDevParams; when it is null,
     * prepare builds a default.
     */
    private FrameLayout.LayoutParams feedbackLayoutParams;

    private Context context;

    public YandexATNativeAd(Context context, NativeAd ad, String type, int bannerWidth, int bannerHeight) {
        this.context = context;
        nativeAd = ad;
        nativeExpress = type.equals(NATIVE_EXPRESS_TYPE);
        this.bannerWidth = bannerWidth;
        this.bannerHeight = bannerHeight;
        setupAd();
    }

    /**
     * Returns early with nothing set when the ad is null. Otherwise the event listener and
     * interaction type are set in both modes, but the express path returns before the text, image
     * size, rating and price assets are copied.
     */
    private void setupAd() {
        if (nativeAd == null) {
            return;
        }

        // Forwards SDK clicks and impressions to the base class; leaving and returning to the app
        // are not reported.
        nativeAd.setNativeAdEventListener(new NativeAdEventListener() {
            @Override
            public void onAdClicked() {
                notifyAdClicked();
            }

            @Override
            public void onLeftApplication() {

            }

            @Override
            public void onReturnedToApplication() {

            }

            @Override
            public void onImpression(ImpressionData impressionData) {
                notifyAdImpression();
            }
        });

        NativeAdAssets adAssets = nativeAd.getAdAssets();
        // Set to "1" when the assets carry media and to "2" otherwise.
        mAdSourceType = adAssets.getMedia() != null ? "1" : "2";
        adType = nativeAd.getAdType();

        // APP_INSTALL maps to 1 and CONTENT to 2; any other ad type stays 0.
        int interactType = 0;
        switch (adType) {
            case APP_INSTALL:
                interactType = 1;
                break;
            case CONTENT:
                interactType = 2;
                break;
        }

        setNativeInteractionType(interactType);

        if (nativeExpress) {
            return;
        }

        setTitle(adAssets.getTitle());
        setDescriptionText(adAssets.getBody());
        setDomain(adAssets.getDomain());
        setWarning(adAssets.getWarning());
        // Created here only in custom mode; getAdIconView hands it out just for app-install ads.
        iconView = new ImageView(context);
        NativeAdImage mainImage = adAssets.getImage();
        // The main image size is recorded only when the assets include an image; otherwise it is
        // not set here.
        if (mainImage != null) {
            setMainImageHeight(mainImage.getHeight());
            setMainImageWidth(mainImage.getWidth());
        }
        setCallToActionText(adAssets.getCallToAction());
        // A missing rating is reported as 5.0 rather than left empty.
        setStarRating(adAssets.getRating() == null ? 5.0d : adAssets.getRating().doubleValue());
        setAdFrom(adAssets.getSponsored());
        String price = adAssets.getPrice();
        // The SDK gives the price as a string, so "0.99" becomes 0.99. An empty value is skipped,
        // and a non-numeric one such as "free" is swallowed by the catch, leaving the app price
        // unset.
        if (!TextUtils.isEmpty(price)) {
            try {
                setAppPrice(Double.parseDouble(price));
            } catch (NumberFormatException ignored) {

            }
        }
    }

    /**
     * Detaches the event listener so no click or impression reaches the base class after teardown,
     * then empties and drops each view this object created. Clearing context makes a later express
     * getAdMediaView return null.
     */
    @Override
    public void destroy() {
        super.destroy();

        if (nativeAd != null) {
            nativeAd.setNativeAdEventListener(null);
        }

        if (nativeAdView != null) {
            nativeAdView.removeAllViews();
            nativeAdView = null;
        }

        if (mediaView != null) {
            mediaView.removeAllViews();
            mediaView = null;
        }

        if (bannerView != null) {
            bannerView.removeAllViews();
            bannerView = null;
        }

        iconView = null;
        context = null;
    }

    @Override
    public View getAdIconView() {
        // Only app-install ads expose the icon. In express mode iconView is never created, so the
        // result is null there too.
        if (adType == NativeAdType.APP_INSTALL) {
            return iconView;
        }
        return null;
    }

    /**
     * In express mode this builds the template banner once and reuses it on later calls, returning
     * null if the ad or context is gone. In custom mode it returns a lazily created MediaView,
     * which prepare binds only if it exists.
     */
    @Override
    public View getAdMediaView(Object... objects) {
        if (nativeExpress) {
            if (nativeAd == null || context == null) {
                return null;
            }

            if (bannerView == null) {
                bannerView = new NativeBannerView(context.getApplicationContext());
                bannerView.setAd(nativeAd);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Example: with bannerWidth 0 on a 1080x2400 screen the width becomes 1080. It is
                // also 1080 in landscape (2400x1080), since the shorter side is taken; the height
                // stays wrap_content.
                layoutParams.width = bannerWidth > 0 ? bannerWidth : Math.min(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
                bannerView.setLayoutParams(layoutParams);
            }
            // Visibility is reset on every call, so a banner the caller hid is shown again when
            // fetched.
            bannerView.setVisibility(View.VISIBLE);
            return bannerView;
        }

        if (mediaView == null) {
            mediaView = new MediaView(context.getApplicationContext());
        }

        return mediaView;
    }

    /**
     * Custom mode only: each call creates a fresh NativeAdView and keeps it in nativeAdView.
     * prepare binds into that field, so this must be called before prepare, and the returned
     * container is the one that must hold the ad's views.
     */
    @Override
    public ViewGroup getCustomAdContainer() {
        if (nativeExpress) {
            return null;
        }
        nativeAdView = new NativeAdView(context);
        return nativeAdView;
    }

    @Override
    public boolean isNativeExpress() {
        return nativeExpress;
    }

    /**
     * Binds the host's views to the ad in custom mode. A view from the prepare info goes to the
     * binder only when it has the type the SDK expects (TextView or ImageView); views of other
     * types are skipped without error.
     */
    @Override
    public void prepare(View view, ATNativePrepareInfo nativePrepareInfo) {
        if (nativeExpress) {
            return;
        }
        if (nativeAd == null || context == null || nativePrepareInfo == null) {
            return;
        }

        NativeAdViewBinder.Builder viewBinder = new NativeAdViewBinder.Builder(nativeAdView);
        View titleView = nativePrepareInfo.getTitleView();
        View adIconView = nativePrepareInfo.getIconView();
        View descTextView = nativePrepareInfo.getDescView();
        View callToAction = nativePrepareInfo.getCtaView();
        View sponsoredView = nativePrepareInfo.getAdFromView();
        View domainView = nativePrepareInfo.getDomainView();
        View warningView = nativePrepareInfo.getWarningView();
        if (titleView instanceof TextView) {
            viewBinder.setTitleView((TextView) titleView);
        }
        if (adIconView instanceof ImageView) {
            viewBinder.setIconView((ImageView) adIconView);
        }
        if (descTextView instanceof TextView) {
            viewBinder.setBodyView((TextView) descTextView);
        }
        if (callToAction instanceof TextView) {
            viewBinder.setCallToActionView((TextView) callToAction);
        }
        if (sponsoredView instanceof TextView) {
            viewBinder.setSponsoredView((TextView) sponsoredView);
        }
        // The media view is bound only if getAdMediaView was called earlier to create it.
        if (mediaView != null) {
            viewBinder.setMediaView(mediaView);
        }
        if (domainView instanceof TextView) {
            viewBinder.setDomainView((TextView) domainView);
        }
        if (warningView instanceof TextView) {
            viewBinder.setWarningView((TextView) warningView);
        }

        // Any exception from adding the feedback icon or binding is logged and swallowed; the
        // container is made visible only after a successful bind.
        try {
            // A local copy is used, so the default built below is never stored in the field and is
            // rebuilt on each prepare call without dev params.
            FrameLayout.LayoutParams feedbackLayoutParams = this.feedbackLayoutParams;
            if (feedbackLayoutParams == null) {
                // Default feedback icon: 15dp square in the bottom-right corner
                int adChoiceWidthHeight = ATSDKUtils.dip2px(context, 15);
                int adChoiceMargin = ATSDKUtils.dip2px(context, 2);
                feedbackLayoutParams = new FrameLayout.LayoutParams(adChoiceWidthHeight, adChoiceWidthHeight);
                feedbackLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                feedbackLayoutParams.rightMargin = adChoiceMargin;
                feedbackLayoutParams.bottomMargin = adChoiceMargin;
            }

            // A new feedback icon view is added to the container on every prepare call and
            // registered with the binder as the SDK's feedback view.
            ImageView adChoiceIconView = new ImageView(context);
            nativeAdView.addView(adChoiceIconView, feedbackLayoutParams);

            viewBinder.setFeedbackView(adChoiceIconView);

            nativeAd.bindNativeAd(viewBinder.build());
            nativeAdView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Log.e(logTag, "Yandex NativeAd bindNativeAd with exception: " + e.getMessage());
        }
    }

    /**
     * Accepts a FrameLayout.LayoutParams under "feedback_frame_layout_params" to place the
     * feedback icon; values of any other type are ignored. It affects only prepare calls made
     * after it.
     */
    @Override
    public void setDevParams(Map<String, Object> params) {
        super.setDevParams(params);
        Object object = params.get("feedback_frame_layout_params");
        if (object instanceof FrameLayout.LayoutParams) {
            feedbackLayoutParams = (FrameLayout.LayoutParams) object;
        }
    }

}
