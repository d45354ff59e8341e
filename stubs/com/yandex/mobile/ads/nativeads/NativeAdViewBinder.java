// Stand-in for the ad SDK: the publisher's views that a native ad's assets go into.
package com.yandex.mobile.ads.nativeads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Icon and media views are only made clickable, never filled, whereas the SDK puts the icon image
 * and the media into them.
 */
public final class NativeAdViewBinder {
    final NativeAdView nativeAdView;
    final TextView titleView;
    final TextView bodyView;
    final TextView callToActionView;
    final TextView sponsoredView;
    final TextView domainView;
    final TextView warningView;
    final View[] clickableViews;

    private NativeAdViewBinder(Builder builder) {
        nativeAdView = builder.nativeAdView;
        titleView = builder.titleView;
        bodyView = builder.bodyView;
        callToActionView = builder.callToActionView;
        sponsoredView = builder.sponsoredView;
        domainView = builder.domainView;
        warningView = builder.warningView;
        clickableViews = new View[]{titleView, bodyView, callToActionView, sponsoredView, domainView, warningView,
                builder.iconView, builder.mediaView};
    }

    public static final class Builder {
        private final NativeAdView nativeAdView;
        private TextView titleView;
        private TextView bodyView;
        private TextView callToActionView;
        private TextView sponsoredView;
        private TextView domainView;
        private TextView warningView;
        private ImageView iconView;
        private MediaView mediaView;

        public Builder(NativeAdView nativeAdView) {
            this.nativeAdView = nativeAdView;
        }

        public Builder setTitleView(TextView view) {
            titleView = view;
            return this;
        }

        public Builder setBodyView(TextView view) {
            bodyView = view;
            return this;
        }

        public Builder setCallToActionView(TextView view) {
            callToActionView = view;
            return this;
        }

        public Builder setSponsoredView(TextView view) {
            sponsoredView = view;
            return this;
        }

        public Builder setDomainView(TextView view) {
            domainView = view;
            return this;
        }

        public Builder setWarningView(TextView view) {
            warningView = view;
            return this;
        }

        public Builder setIconView(ImageView view) {
            iconView = view;
            return this;
        }

        public Builder setMediaView(MediaView view) {
            mediaView = view;
            return this;
        }

        /**
         * The feedback view is dropped, whereas the SDK binds it as the ad's feedback control.
         */
        public Builder setFeedbackView(ImageView view) {
            return this;
        }

        public NativeAdViewBinder build() {
            return new NativeAdViewBinder(this);
        }
    }
}
