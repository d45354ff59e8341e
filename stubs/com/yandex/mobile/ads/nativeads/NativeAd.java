// Stand-in for the ad SDK: a loaded native ad. Binding puts the assets' texts into the bound
// views, makes a click on any bound view report onAdClicked, and reports onImpression once.
package com.yandex.mobile.ads.nativeads;

import android.view.View;
import android.widget.TextView;

import com.yandex.mobile.ads.common.ImpressionData;

import org.json.JSONObject;

/**
 * Binding reports the impression at once, only once and only if a listener is already set, where
 * the SDK waits for the ad to become visible.
 */
public class NativeAd {
    private final NativeAdAssets assets;
    private final NativeAdType adType;
    private NativeAdEventListener listener;
    private boolean impressionReported;

    NativeAd(JSONObject content) {
        assets = new NativeAdAssets(content);
        adType = NativeAdType.valueOf(content.optString("native_type", NativeAdType.CONTENT.name()));
    }

    public NativeAdAssets getAdAssets() {
        return assets;
    }

    public NativeAdType getAdType() {
        return adType;
    }

    public void setNativeAdEventListener(NativeAdEventListener listener) {
        this.listener = listener;
    }

    public void bindNativeAd(NativeAdViewBinder binder) {
        setText(binder.titleView, assets.getTitle());
        setText(binder.bodyView, assets.getBody());
        setText(binder.callToActionView, assets.getCallToAction());
        setText(binder.sponsoredView, assets.getSponsored());
        setText(binder.domainView, assets.getDomain());
        setText(binder.warningView, assets.getWarning());
        for (View view : binder.clickableViews) {
            if (view != null) {
                view.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                });
            }
        }
        if (!impressionReported && listener != null) {
            impressionReported = true;
            listener.onImpression(new ImpressionData());
        }
    }

    private static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }
}
